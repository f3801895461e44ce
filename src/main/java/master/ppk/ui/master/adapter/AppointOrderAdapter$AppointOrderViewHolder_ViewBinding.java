/*
 * Fills the AppointOrderViewHolder's view fields from an inflated item_appoint_order row and
 * clears them again. The constructor looks up all sixteen views by id in source, casts each to its
 * field's type, and keeps the holder in target. unbind later nulls the same sixteen fields.
 * ButterKnife.bind(this, itemView) in the holder's constructor creates this binding, so the fields
 * are set before setContent first runs.
 */
package master.ppk.ui.master.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;

public class AppointOrderAdapter$AppointOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null only between construction and the first unbind, which is
   * how a repeated unbind is detected.
   */
  private AppointOrderAdapter.AppointOrderViewHolder target;

  public AppointOrderAdapter$AppointOrderViewHolder_ViewBinding(
      AppointOrderAdapter.AppointOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from source or
    // the view has another type. A layout change that drops or retypes a view therefore fails at
    // bind time rather than later in setContent.
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.rlCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_create_time, "field 'rlCreateTime'", RelativeLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.countDownInList = Utils.findRequiredViewAsType(source, R.id.list_count_down, "field 'countDownInList'", CountDownInList.class);
  }

  @Override
  public void unbind() {
    AppointOrderAdapter.AppointOrderViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; setContent must not
    // run on this holder afterwards or it hits a NullPointerException.
    target.tvStatus2 = null;
    target.tvDingdanbianhao = null;
    target.tvNumber2 = null;
    target.rl1 = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.rl2 = null;
    target.tvClassify = null;
    target.rlContent = null;
    target.tvAppointTime = null;
    target.tvAddress = null;
    target.tvCreateTime = null;
    target.rlCreateTime = null;
    target.tvComplete = null;
    target.tvDelete = null;
    target.countDownInList = null;
  }
}
