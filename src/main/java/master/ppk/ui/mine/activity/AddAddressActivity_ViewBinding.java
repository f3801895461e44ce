/*
 * Fills the address-form activity's fields from its window, or from a given view, and makes the
 * "right_title" and "tv_select_address" views clickable. Both click listeners call the same
 * onViewClicked with the clicked view, so the activity has to tell them apart by the view it
 * receives. unbind nulls every field, detaches both listeners and can run only once.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class AddAddressActivity_ViewBinding implements Unbinder {

    private AddAddressActivity target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View rightTitleView;
    private View tvSelectAddressView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view, so the activity's content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = (TextView) Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleView = view;
        // The debouncing listener ignores clicks that follow too quickly after one another, so a
        // double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectId = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_select_id, "field 'tvSelectId'", TextView.class);
        target.edtAddId = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_add_id, "field 'edtAddId'", EditText.class);
        target.edtAddName = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_add_name, "field 'edtAddName'", EditText.class);
        target.edtAddPhone = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_add_phone, "field 'edtAddPhone'", EditText.class);
        target.stOpen = (Switch) Utils.findRequiredViewAsType(source, R.id.st_open, "field 'stOpen'", Switch.class);
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
        target.tvSelectAddress = (TextView) Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        tvSelectAddressView = view;
        // The same handler as for the title view; only the view passed in differs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightTitle = null;
        target.tvSelectId = null;
        target.edtAddId = null;
        target.edtAddName = null;
        target.edtAddPhone = null;
        target.stOpen = null;
        target.tvSelectAddress = null;

        // Listeners are removed after the fields are nulled; the views are reached through the
        // kept references, not through the cleared fields.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        tvSelectAddressView.setOnClickListener(null);
        tvSelectAddressView = null;
    }
}
