/*
 * Shows each SearchLabelBean as a label in the item_label layout, with getSearch_name as its text
 * and no item ever reported as selected.
 */
package master.ppk.ui.human.adapter;

import android.app.Activity;

import master.ppk.R;
import master.ppk.pop.adapter.SelectTextAdapter;
import master.ppk.ui.human.bean.SearchLabelBean;

/**
 * The search history, as labels.
 */
public class SearchLabelAdapter extends SelectTextAdapter<SearchLabelBean> {
    public SearchLabelAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_label;
    }

    @Override
    protected String text(SearchLabelBean item) {
        return item.getSearch_name();
    }

    @Override
    protected boolean selected(SearchLabelBean item, int position) {
        // Constant false, so the item and position have no effect on selection.
        return false;
    }
}
