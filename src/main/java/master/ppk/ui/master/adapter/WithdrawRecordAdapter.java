/*
 * Turns a list of PurchaseRecordBean items into RecyclerView rows. Each row is inflated from
 * item_purchase_record and wrapped in a holder whose TextViews ButterKnife binds. The holder is
 * then filled from the item at its position. The amount is shown as sign, yen mark and changed
 * amount, and its color depends on whether the sign is "+".
 */
package master.ppk.ui.master.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.ui.human.bean.PurchaseRecordBean;

/**
 * 余额记录适配器
 */

public class WithdrawRecordAdapter extends AFinalRecyclerViewAdapter<PurchaseRecordBean> {
    public WithdrawRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it, since the RecyclerView attaches rows itself.
        View rootView = mInflater.inflate(R.layout.item_purchase_record, parent, false);
        return new PurchaseRecordViewHolder(rootView);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((PurchaseRecordViewHolder) viewHolder).setContent(position, getItem(position));
    }

    protected class PurchaseRecordViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public PurchaseRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(int position, PurchaseRecordBean item) {
            // The status view is hidden in every row of this list.
            tvStatus.setVisibility(View.GONE);
            // Example: sign "-" and changeMoney 12.5 produce the text "-¥12.5".
            tvMoney.setText(item.getSign() + "¥" + item.getChangeMoney());
            tvTitle.setText(item.getTitle());
            // Appending an empty string turns createTime into text whatever its type.
            tvTime.setText(item.getCreateTime() + "");

            // Only a literal "+" gets color_FE4918; any other sign, null included, gets
            // color_333333.
            if ("+".equals(item.getSign())) {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_FE4918));
            } else {
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }
}
