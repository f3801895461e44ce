/*
 * Finds the popup's address list and container layout in the source view and stores them in the
 * target's fields, then clears both fields on unbind.
 */
package master.ppk.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class AddressSearchPopup_ViewBinding implements Unbinder {
  private AddressSearchPopup target;

  public AddressSearchPopup_ViewBinding(AddressSearchPopup target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type.
    target.rlvAddress = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'rlvAddress'", RecyclerView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressSearchPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails the check above.
    this.target = null;

    target.rlvAddress = null;
    target.llytPop = null;
  }
}
