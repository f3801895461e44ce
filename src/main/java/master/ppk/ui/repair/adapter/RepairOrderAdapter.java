package master.ppk.ui.repair.adapter;

import android.app.Activity;
import android.view.View;

import master.ppk.R;
import master.ppk.adapter.BaseRecyclerViewHolder;

/**
 * My repair orders: the rows of the open ones, where a set-off order (status 4) also offers to
 * upload its site photos.
 */
public class RepairOrderAdapter extends RepairOrderHomeAdapter {
    public RepairOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        TruckingOrderViewHolder row = (TruckingOrderViewHolder) holder;
        if (getItem(position).getStatus() == 4) {
            row.tvDelete.setText("上传照片");
            row.tvDelete.setVisibility(View.VISIBLE);
            row.tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
            row.tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
