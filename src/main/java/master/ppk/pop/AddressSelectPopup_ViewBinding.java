/*
 * Finds the address picker popup's title, cancel text, two layouts and the province, city and area
 * lists in the source view and assigns them to the target's fields. Unbind nulls every one of
 * them, and it may run only once per binding.
 */
package master.ppk.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class AddressSelectPopup_ViewBinding implements Unbinder {
  private AddressSelectPopup target;

  /**
   * Each of the seven views must exist in source with the stated type, or construction fails at
   * that lookup.
   */
  public AddressSelectPopup_ViewBinding(AddressSelectPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    target.rlvProvince = Utils.findRequiredViewAsType(source, R.id.rlv_province, "field 'rlvProvince'", RecyclerView.class);
    target.rlvCity = Utils.findRequiredViewAsType(source, R.id.rlv_city, "field 'rlvCity'", RecyclerView.class);
    target.rlvArea = Utils.findRequiredViewAsType(source, R.id.rlv_area, "field 'rlvArea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressSelectPopup target = this.target;
    // The check guards against a second unbind, since target is nulled straight after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released along with the popup.
    target.tvTitle = null;
    target.tvCancel = null;
    target.llytBottom = null;
    target.llPop = null;
    target.rlvProvince = null;
    target.rlvCity = null;
    target.rlvArea = null;
  }
}
