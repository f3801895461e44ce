/*
 * Shows trucking orders in a recycler list, one row per TruckingOrderBean. For each inflated
 * item_trucking_order row the adapter creates a TruckingOrderViewHolder, and Butter Knife fills
 * that holder's view fields. On each bind the adapter passes the position and item to setContent.
 * setContent writes the order texts and hides every optional section, then re-shows sections and
 * restyles the two buttons according to the order status. The row, tvDelete and tvComplete all
 * report taps to the same mOnItemClickListener, and the clicked view is what tells the actions
 * apart.
 */
package master.ppk.ui.trucking.adapter;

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
import master.ppk.ui.trucking.bean.TruckingOrderBean;
import master.ppk.utils.ArithUtils;

public class TruckingOrderAdapter extends AFinalRecyclerViewAdapter<TruckingOrderBean> {


    public TruckingOrderAdapter(Activity context) {
        super(context);

    }




    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the row's root layout parameters be resolved against it.
        return  new TruckingOrderViewHolder(mInflater.inflate(R.layout.item_trucking_order,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {

        ((TruckingOrderViewHolder)holder).setContent(position,getItem(position));

    }



    /**
     * This is a non-static inner class so that setContent can use the adapter's mContext and
     * mOnItemClickListener.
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
            // Runs the generated binding, which fills every @BindView field above. A missing or
            // wrongly typed view throws here. The returned unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }

        /**
         * position and mBean are final so that the click listeners created below capture the
         * values of this bind. Each rebind replaces all three listeners with new ones.
         */
        private void setContent(final int position, final TruckingOrderBean mBean) {

            // The parts are joined with no separator. A null part shows as the text "null",
            // because that is how string concatenation renders null.
            tvAddress.setText(mBean.getProvince()
                    +mBean.getCity()
                    +mBean.getArea()
                    +mBean.getStreet());

            // The empty-string prefix turns the argument into a String, so setText takes it as
            // text rather than through its resource-id overload. The same pattern is used for the
            // reserve and create times below.
            tvNumber.setText(""+ ArithUtils.saveDistance(mBean.getDistance()));

            tvNumber2.setText(mBean.getOrderId());

            tvAppointTime.setText(""+mBean.getReserveTime());

            // This is the default classify text, with two spaces between the names. Cases 3 to 7
            // overwrite it with the ...Name values, so only status 2 and unlisted statuses show
            // this version.
            tvClassify.setText(mBean.getFirstClassify()+"  "+mBean.getSecondClassify());

            tvCreateTime.setText(""+mBean.getCreateTime());

            // Rows are recycled, so every optional section and both buttons are hidden first, and
            // each case re-shows only what its status needs. Without this reset, a row that last
            // showed a finished order would keep its delete button when rebound to a pending one.
            tvDelete.setVisibility(View.GONE);//删除
            tvComplete.setVisibility(View.GONE);
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rlName.setVisibility(View.GONE);
            imgNavigation.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
            rlCreateTime.setVisibility(View.GONE);



            // All three listeners forward the same position and bean. The listener can tell
            // delete, complete and row taps apart only by the view argument. The null check lets
            // the list work with no listener set.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });

            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });


            // Statuses 2 to 7 get their own layout, with 6 and 7 sharing one. Each case sets the
            // text, background and colour of every button it shows, because a recycled button
            // keeps the style from its previous bind.
            switch (mBean.getStatus()) {
                case 2:

                    rl2.setVisibility(View.VISIBLE);//倒计时 超时未接:xxxxxxx
                    rlContent.setVisibility(View.VISIBLE);//供应信息
                    rlCreateTime.setVisibility(View.VISIBLE);//创建时间


                    tvStatus.setText("待接单");
                    tvStatus2.setText("待接单");

                    // tvDelete is reused as the details button here. Its tap still reaches the
                    // listener as the tvDelete view, with the same position and bean.
                    tvDelete.setText("查看详情");

                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));


                    break;
                case 3:



                    /**
                     * 待出发 删除：变成：出发
                     * 联系客户
                     * 供应商信息
                     */

                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("待出发");
                    tvStatus2.setText("待出发");
                    // In status 3, tvDelete acts as the start button and tvComplete as the contact
                    // button. This is the only status that shows the navigation icon.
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


                    tvName.setText(""+mBean.getReceiver());

                    tvClassify.setText(mBean.getFirstClassifyName()+"  "+mBean.getSecondClassifyName());


                    break;
                case 4:
                    /**
                     * 待确认 联系客户
                     */

                    rl1.setVisibility(View.VISIBLE);
                    // Status 4 starts with only the contact button. refundStatus can then replace
                    // the status texts, and for value 3 it also swaps the contact button for
                    // delete.
                    tvStatus.setText("待确认");
                    tvStatus2.setText("待确认");

                    tvComplete.setText("联系客户");
                    tvComplete.setVisibility(View.VISIBLE);
                    tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);

                    imgNavigation.setVisibility(View.GONE);


                    tvName.setText(""+mBean.getReceiver());

                    tvClassify.setText(mBean.getFirstClassifyName()+"  "+mBean.getSecondClassifyName());

                    //售后订单展示售后状态，1：申请售后中，3：售后成功
                    if (mBean.getRefundStatus() == 1) {
                        tvStatus.setText("申请售后中");
                        tvStatus2.setText("申请售后中");
                    } else if (mBean.getRefundStatus() == 3) {

                        tvStatus.setText("申请售后成功");
                        tvStatus2.setText("申请售后成功");

                        //删除
                        tvComplete.setVisibility(View.GONE);
                        tvDelete.setText("删除");

                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    }

                    break;
                case 5:
                    /**
                     * 已完成 删除 供应信息
                     */

                    rl1.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    tvStatus2.setText("已完成");

                    // A finished order offers only delete, in the grey style. tvComplete stays
                    // hidden from the reset.
                    tvDelete.setText("删除");

                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);

                    imgNavigation.setVisibility(View.GONE);


                    tvName.setText(""+mBean.getReceiver());

                    tvClassify.setText(mBean.getFirstClassifyName()+"  "+mBean.getSecondClassifyName());

                    break;
                case 6:
                case 7:
                    /**
                     * 已取消 删除 供应信息
                     */
                    rl1.setVisibility(View.VISIBLE);
                    // Status 6 and status 7 render identically: delete only, in grey, with the
                    // receiver and classify names shown.
                    tvStatus.setText("已取消");
                    tvStatus2.setText("已取消");

                    tvDelete.setText("删除");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                    tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    rlName.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);

                    imgNavigation.setVisibility(View.GONE);


                    tvName.setText(""+mBean.getReceiver());

                    tvClassify.setText(mBean.getFirstClassifyName()+"  "+mBean.getSecondClassifyName());

                    break;
                // Any other status keeps only the reset from above, so every optional section and
                // both buttons stay hidden. The status texts are not written during such a bind.
                default:
                    break;
            }




        }
    }
}
