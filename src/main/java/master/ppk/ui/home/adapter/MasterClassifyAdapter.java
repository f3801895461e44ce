package master.ppk.ui.home.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

public class MasterClassifyAdapter extends AFinalRecyclerViewAdapter<master.ppk.ui.master.bean.AppointClassifyFirstBean> {
    public MasterClassifyAdapter(Activity context) {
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
