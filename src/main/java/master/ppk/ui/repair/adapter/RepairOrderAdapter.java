package master.ppk.ui.repair.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

public class RepairOrderAdapter extends AFinalRecyclerViewAdapter<master.ppk.ui.repair.bean.RepairOrderBean> {
    public RepairOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
    }
}
