/*
 * Looks up the four TextViews of one purchase-record row by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind.
 */
package master.ppk.ui.master.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class WithdrawRecordAdapter$PurchaseRecordViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.PurchaseRecordViewHolder target;

  public WithdrawRecordAdapter$PurchaseRecordViewHolder_ViewBinding(
      WithdrawRecordAdapter.PurchaseRecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordAdapter.PurchaseRecordViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
