/*
 * Shows a list of RepairOrderBean items as rows inflated from item_repair_order_home. Creating a
 * row wraps it in a TruckingOrderViewHolder, whose constructor binds its view fields. Binding
 * casts the holder and passes the position and item to setContent. setContent fills the text
 * fields, hides every optional section, and attaches click listeners that pass clicks to the base
 * class's mOnItemClickListener. Last, it uses the order's status to choose which sections and
 * buttons to show. The adapter and holder share mInflater, mContext and mOnItemClickListener, all
 * inherited from AFinalRecyclerViewAdapter.
 */
package master.ppk.ui.repair.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.ui.repair.bean.RepairOrderBean;
import master.ppk.utils.ArithUtils;

public class RepairOrderHomeAdapter extends AFinalRecyclerViewAdapter<RepairOrderBean> {
    public RepairOrderHomeAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return new TruckingOrderViewHolder(mInflater.inflate(R.layout.item_repair_order_home, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder returns only TruckingOrderViewHolder. A
     * second view type would need its own branch here.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TruckingOrderViewHolder) holder).setContent(position, getItem(position));
    }

    /**
     * An inner, non-static class, so setContent can read the adapter's mContext and
     * mOnItemClickListener directly.
     */
    protected class TruckingOrderViewHolder extends BaseRecyclerViewHolder {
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_classify)
        TextView tvClassify;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.img_navigation)
        ImageView imgNavigation;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.rl_create_time)
        RelativeLayout rlCreateTime;
        @BindView(R.id.list_count_down)
        CountDownInList listCountDown;
        @BindView(R.id.tv_complete)
        TextView tvComplete;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public TruckingOrderViewHolder(View itemView) {
            super(itemView);
            // This fills every @BindView field, and it must finish before setContent touches any
            // of them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The fields are overwritten on every bind, because the same holder is reused for
         * different items. The status switch at the end relies on everything optional having been
         * hidden just before it.
         */
        private void setContent(final int position, final RepairOrderBean mBean) {
            // The four address parts are joined with no separator. For example, province "A", city
            // "B", area "C" and street "D" give "ABCD".
            tvAddress.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
            // Prefixing "" turns the result of saveDistance into text. A bare int passed to
            // setText would be read as a string resource id.
            tvNumber.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
            tvNumber2.setText(mBean.getOrderId());
            tvAppointTime.setText(mBean.getReserveTime() + "");
            tvClassify.setText(mBean.getFirstClassify() + "  " + mBean.getSecondClassify());
            tvCreateTime.setText(mBean.getCreateTime() + "");

            // Everything optional is hidden first, so a row recycled from another status does not
            // keep its buttons or sections. Each case below shows only what it needs: rl2 heads an
            // open order and rl1, with the number and status, every later one.
            tvDelete.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rlName.setVisibility(View.GONE);
            imgNavigation.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
            rlCreateTime.setVisibility(View.GONE);

            // All three listeners send the same position and bean to one callback. The receiver
            // tells a button press from a row tap only by the View v it gets. The listeners are
            // set again on each bind, so a recycled row reports the item it now shows.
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
            // Statuses 2 through 7 each pick a set of sections. Any other value falls to default,
            // so only the always-shown fields remain and no button is visible. For example, status
            // 3 shows rl1, the name row, the content row, the navigation icon, and both buttons.
            switch (mBean.getStatus()) {
                case 2:
                    // Only status 2 shows rl2 and the creation-time row, and it uses a single
                    // themed button with white text in tvDelete.
                    rl2.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    rlCreateTime.setVisibility(View.VISIBLE);
                    tvStatus.setText("待接单");
                    tvStatus2.setText("待接单");
                    tvDelete.setText("查看详情");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));

                    break;
                case 3:
                    // This is the only case with two buttons: tvDelete in the theme colour and
                    // tvComplete in grey. It is also the only case that shows imgNavigation. It
                    // takes the name from getReceiver, while cases 4 to 7 use getReceiveUserName.
                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("待出发");
                    tvStatus2.setText("待出发");
                    tvDelete.setText("开始出发");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvComplete.setText("联系客户");
                    tvComplete.setVisibility(View.VISIBLE);
                    tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    imgNavigation.setVisibility(View.VISIBLE);
                    tvName.setText(mBean.getReceiver() + "");
                    break;
                // tvDelete stays hidden here, so tvComplete is the row's only button.
                case 4:
                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("待确认");
                    tvStatus2.setText("待确认");
                    tvComplete.setText("联系客户");
                    tvComplete.setVisibility(View.VISIBLE);
                    tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    // imgNavigation is already hidden at the top of setContent, so this line
                    // changes nothing. The same holds in cases 5 and 6/7.
                    imgNavigation.setVisibility(View.GONE);
                    tvName.setText(mBean.getReceiveUserName() + "");
                    break;
                // The tvDelete label is reused with a grey background and dark text, unlike the
                // themed style in cases 2 and 3.
                case 5:
                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    tvStatus2.setText("已完成");
                    tvDelete.setText("删除");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    imgNavigation.setVisibility(View.GONE);
                    tvName.setText(mBean.getReceiveUserName() + "");
                    break;
                // Status 6 falls through to 7, so both show the same label, the same grey tvDelete
                // button and the receiving user's name.
                case 6:
                case 7:
                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("已取消");
                    tvStatus2.setText("已取消");
                    tvDelete.setText("删除");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                    imgNavigation.setVisibility(View.GONE);
                    tvName.setText(mBean.getReceiveUserName() + "");
                    break;
                default:
                    break;
            }
        }
    }
}
