/*
 * Fills the address-list activity's list, add card and empty view from its window, or from a given
 * view. A debounced click on the add card calls the activity's no-argument onViewClicked. unbind
 * reverses all of this once: it clears the fields and removes the listener.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;
import master.ppk.widget.CustomRecyclerView;

public class AddressActivity_ViewBinding implements Unbinder {

    private AddressActivity target;

    private View gvAddressAddView;

    public AddressActivity_ViewBinding(AddressActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        target.rlvAddress = (CustomRecyclerView) Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'rlvAddress'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.gv_address_add, "field 'gvAddressAdd' and method 'onViewClicked'");
        target.gvAddressAdd = (CardView) Utils.castView(view, R.id.gv_address_add, "field 'gvAddressAdd'", CardView.class);
        gvAddressAddView = view;
        // The listener ignores clicks that come too quickly after one another, so the add action
        // is not started twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llytNull = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llyt_null, "field 'llytNull'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second call to unbind throws, because `target` has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvAddress = null;
        target.gvAddressAdd = null;
        target.llytNull = null;

        // The card's listener is removed through the kept view reference, because the field that
        // also pointed to the card has just been cleared.
        gvAddressAddView.setOnClickListener(null);
        gvAddressAddView = null;
    }
}
