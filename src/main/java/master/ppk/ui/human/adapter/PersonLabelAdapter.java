/*
 * Lists plain keyword strings as simple rows, each inflated from item_person_label with its text
 * in tv_title. HumanPersonAdapter creates one of these for each bound row to fill its label strip
 * under a flow layout.
 */
package master.ppk.ui.human.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

public class PersonLabelAdapter extends AFinalRecyclerViewAdapter<String> {

    public PersonLabelAdapter(Activity act) {
        super(act);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PersonLabelViewHolder(mInflater.inflate(R.layout.item_person_label, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PersonLabelViewHolder) holder).setContent(position, getItem(position));
    }


    protected class PersonLabelViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public PersonLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(int position, String mBean) {
            // Concatenating with an empty string means a null keyword shows as the text null
            // instead of throwing.
            tvTitle.setText("" + mBean);
        }
    }


}
