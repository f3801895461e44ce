/*
 * Connects the views of one repair-order list row to the fields of
 * RepairOrderHomeAdapter.TruckingOrderViewHolder, and later drops them. The constructor looks up
 * each view by id inside the inflated row and casts it to the field's declared type. unbind()
 * clears those same fields and may run only once. The holder's constructor creates this binding
 * through ButterKnife.bind, so the fields are filled before any row content is set.
 */
package master.ppk.ui.repair.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;

public class RepairOrderHomeAdapter$TruckingOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private RepairOrderHomeAdapter.TruckingOrderViewHolder target;

  public RepairOrderHomeAdapter$TruckingOrderViewHolder_ViewBinding(
      RepairOrderHomeAdapter.TruckingOrderViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required. If the layout lacks one of these ids, or the view has another
    // type, Utils throws while the binding is being built, and the quoted field name appears in
    // that error. Adding a @BindView field to the holder needs a matching line here and a matching
    // line in unbind().
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgNavigation = Utils.findRequiredViewAsType(source, R.id.img_navigation, "field 'imgNavigation'", ImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    target.listCountDown = Utils.findRequiredViewAsType(source, R.id.list_count_down, "field 'listCountDown'", CountDownInList.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairOrderHomeAdapter.TruckingOrderViewHolder target = this.target;
    // A second call finds target already null and fails at once, so bindings are never cleared
    // twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields. After that the binding keeps no link to the
    // holder, and the lines below drop the holder's references to the row's views.
    this.target = null;

    target.tvStatus2 = null;
    target.tvDingdanbianhao = null;
    target.tvNumber2 = null;
    target.rl1 = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.rl2 = null;
    target.tvName = null;
    target.rlName = null;
    target.tvClassify = null;
    target.rlContent = null;
    target.tvAppointTime = null;
    target.tvAddress = null;
    target.imgNavigation = null;
    target.tvCreateTime = null;
    target.rlCreateTime = null;
    target.listCountDown = null;
    target.tvComplete = null;
    target.tvDelete = null;
  }
}
