/*
 * Shows appointment orders as RecyclerView rows on top of AFinalRecyclerViewAdapter. Each row is
 * inflated from item_appoint_order into an AppointOrderViewHolder whose views ButterKnife binds,
 * and every bind calls setContent with the position and the bean from getItem. setContent writes
 * the text fields and resets visibility to a base state, then reshapes the row by the bean's
 * status code: which sections show, the status label, the look of the two buttons and whether the
 * countdown runs. Clicks on the row and on both buttons all go to the same mOnItemClickListener
 * with the clicked view, position and bean.
 */
package master.ppk.ui.master.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.ui.master.bean.AppointOrderBean;
import master.ppk.utils.ArithUtils;

/**
 * 预约订单
 */

public class AppointOrderAdapter extends AFinalRecyclerViewAdapter<AppointOrderBean> {

    public AppointOrderAdapter(Activity mContext) {
        super(mContext);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; the parent is
     * still passed so the layout params from item_appoint_order apply.
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new AppointOrderViewHolder(mInflater.inflate(R.layout.item_appoint_order, viewGroup, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only creates AppointOrderViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        ((AppointOrderViewHolder) holder).setContent(position, getItem(position));
    }


    /*订单*/
    protected class AppointOrderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_status2)
        TextView tvStatus2;
        @BindView(R.id.tv_dingdanbianhao)
        TextView tvDingdanbianhao;
        @BindView(R.id.tv_number2)
        TextView tvNumber2;
        @BindView(R.id.rl_1)
        RelativeLayout rl1;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rl_2)
        RelativeLayout rl2;
        @BindView(R.id.tv_classify)
        TextView tvClassify;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.rl_create_time)
        RelativeLayout rlCreateTime;
        @BindView(R.id.tv_complete)
        TextView tvComplete;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.list_count_down)
        CountDownInList countDownInList;

        /**
         * Binding here fills all annotated fields once per holder; recycled holders keep them and
         * only setContent runs again.
         */
        public AppointOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so each call sets every view it touches and nothing from an
         * earlier bean survives. Province, city, area and street are joined with no separator. A
         * null part shows as the text null, as do the + "" conversions below.
         */
        private void setContent(final int position, final AppointOrderBean mBean) {
            tvAddress.setText(mBean.getProvince()
                    + mBean.getCity()
                    + mBean.getArea()
                    + mBean.getStreet());
            // The "" prefix turns whatever saveDistance returns into a String for setText.
            tvNumber.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
            tvNumber2.setText(mBean.getOrderId());
            tvAppointTime.setText(mBean.getReserveTime() + "");
            tvClassify.setText(mBean.getFirstClassify() + "  " + mBean.getSecondClassify());
            tvCreateTime.setText(mBean.getCreateTime() + "");
            // Base state for any status: both buttons hidden, only the rl1 section shown. Status
            // 2, 3, 4 and 5 keep this section layout and only change labels and buttons. A status
            // outside 0 to 5 matches no case and keeps this base state with the text set above.
            tvDelete.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            rlCreateTime.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
            // The three listeners are rebuilt on each bind so they carry this call's position and
            // mBean; the receiver can tell them apart only by the view v it gets.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            // Status 0 and 1 share a branch, as do 4 and 5. Every case sets tvStatus and tvStatus2
            // to the same label, since which one is visible depends on whether rl1 or rl2 shows.
            switch (mBean.getStatus()) {
                case 0://预约中
                case 1:
                    // Only status 0 and 1 swap rl1 for rl2 and also show the create time and
                    // content sections.
                    rl1.setVisibility(View.GONE);
                    rl2.setVisibility(View.VISIBLE);
                    rlCreateTime.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    tvStatus.setText("预约中");
                    tvStatus2.setText("预约中");
                    tvDelete.setText("查看详情");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Stopping the timer here, and in cases 3, 4 and 5, keeps a countdown started
                    // for an earlier bean in a recycled holder from running on this row.
                    countDownInList.stopTimer();
                    countDownInList.setVisibility(View.GONE);
                    break;
                // Status 2 shows two buttons: tvDelete in the theme style as the primary action
                // and tvComplete in the grey style.
                case 2://需要回收的状态
                    tvStatus.setText("待回收");
                    tvStatus2.setText("待回收");
                    tvDelete.setText("完成");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));


                    tvComplete.setText("取消接单");
                    tvComplete.setVisibility(View.VISIBLE);
                    tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    // A positive cancelTime starts the countdown; for example 30 is passed as 30
                    // to setCountDownNum along with tvComplete. Zero or a negative value hides
                    // both the countdown and tvComplete.
                    if (mBean.getCancelTime() > 0) {
                        countDownInList.setVisibility(View.VISIBLE);
                        tvComplete.setVisibility(View.VISIBLE);
                        // The old timer is stopped before the new count is set, so two countdowns
                        // never share this widget after recycling.
                        countDownInList.stopTimer();
                        int countDownNum = mBean.getCancelTime();
                        countDownInList.setCountDownNum(countDownNum, tvComplete);
                    } else {
                        countDownInList.stopTimer();
                        tvComplete.setVisibility(View.GONE);
                        countDownInList.setVisibility(View.GONE);
                    }
                    break;
                case 3://已完成
                    tvStatus.setText("已完成");
                    tvStatus2.setText("已完成");
                    tvDelete.setText("删除");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    countDownInList.stopTimer();
                    countDownInList.setVisibility(View.GONE);
                    break;
                // Status 4 and 5 differ from status 3 only in the label; tvDelete keeps the same
                // text and grey style.
                case 4://取消
                case 5:
                    tvStatus.setText("已取消");
                    tvStatus2.setText("已取消");
                    tvDelete.setText("删除");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    countDownInList.stopTimer();
                    countDownInList.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
