/*
 * Turns a list of items into TextView rows. Subclasses give each item's text and say whether it
 * counts as picked, and binding applies both. A picked row gets setSelected(true) and the theme
 * colour, the rest get color_333333, so a subclass changes the look only through these two
 * answers.
 */
package master.ppk.pop.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;

/**
 * A list of names to pick from; the picked ones show in the theme colour.
 */
public abstract class SelectTextAdapter<T> extends AFinalRecyclerViewAdapter<T> {
    public SelectTextAdapter(Activity context) {
        super(context);
    }

    protected abstract String text(T item);

    protected abstract boolean selected(T item, int position);

    /** A TextView row; labels in a flow use R.layout.item_label. */
    protected int layoutId() {
        return R.layout.item_common_select;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(mInflater.inflate(layoutId(), parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast requires the root view of layoutId to be a TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText(text(getItem(position)));
        // Computed on each bind, so after the owner changes flags, a notifyDataSetChanged call is
        // what repaints the rows.
        boolean selected = selected(getItem(position), position);
        // setSelected lets state-list backgrounds in the row layout follow the same flag as the
        // text colour.
        textView.setSelected(selected);
        textView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.theme : R.color.color_333333));
    }
}
