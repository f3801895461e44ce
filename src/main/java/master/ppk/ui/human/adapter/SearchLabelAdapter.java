package master.ppk.ui.human.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

public class SearchLabelAdapter extends AFinalRecyclerViewAdapter<master.ppk.ui.human.bean.SearchLabelBean> {
    public SearchLabelAdapter(Activity context) {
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
