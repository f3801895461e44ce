/*
 * Binds MessageCenterBean rows for a list. The base adapter supplies the items and the inflater;
 * this class inflates item_message and copies the title, time and content into a holder whose
 * views ButterKnife binds in its constructor.
 */
package master.ppk.ui.message.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.ui.message.bean.MessageCenterBean;

/**
 * The messages: title, time and the start of the text; a tap opens the message.
 */
public class MessageAdapter extends AFinalRecyclerViewAdapter<MessageCenterBean> {
    public MessageAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself while the row still gets
        // the parent's layout params.
        return new MessageViewHolder(mInflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        MessageCenterBean bean = getItem(position);
        // The cast holds because onCreateCustomerViewHolder only ever creates MessageViewHolder.
        MessageViewHolder row = (MessageViewHolder) holder;
        row.tvTitle.setText(bean.getTitle());
        row.tvTime.setText(bean.getCreateTime());
        // The full content is set, so any shortening to the start of the text comes from the row
        // layout.
        row.tvContent.setText(bean.getContent());
    }

    protected class MessageViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
