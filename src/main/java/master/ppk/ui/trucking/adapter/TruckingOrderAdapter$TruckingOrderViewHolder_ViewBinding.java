/*
 * Connects the row views of TruckingOrderViewHolder to its fields and later disconnects them. The
 * constructor looks up each of the nineteen views in the inflated row by resource id and stores it
 * in the matching holder field. unbind sets the same fields back to null. Butter Knife finds and
 * runs this class when ButterKnife.bind is called on the holder, so every field name and type here
 * must match a @BindView field in TruckingOrderAdapter.
 */
package master.ppk.ui.trucking.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;

public class TruckingOrderAdapter$TruckingOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is kept so unbind can clear them, and it becomes null
   * once unbind has run.
   */
  private TruckingOrderAdapter.TruckingOrderViewHolder target;

  public TruckingOrderAdapter$TruckingOrderViewHolder_ViewBinding(TruckingOrderAdapter.TruckingOrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the row or the view is not of the given class. A layout change therefore
    // fails while the row is being bound instead of leaving a null field behind.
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
    TruckingOrderAdapter.TruckingOrderViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so the holder no longer
    // keeps that view tree reachable through these fields.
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
