/*
 * Connects the four views that SharePopup declares to the matching ids in its inflated layout, and
 * clears them again on unbind.
 */
package master.ppk.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class SharePopup_ViewBinding implements Unbinder {
  private SharePopup target;

  public SharePopup_ViewBinding(SharePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view isn't of the requested type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SharePopup target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvWx = null;
    target.tvCircle = null;
    target.llPop = null;
  }
}
