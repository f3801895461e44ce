package master.ppk.ui.message.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

public class MessageAdapter extends AFinalRecyclerViewAdapter<master.ppk.ui.message.bean.MessageCenterBean> {
    public MessageAdapter(Activity context) {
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
