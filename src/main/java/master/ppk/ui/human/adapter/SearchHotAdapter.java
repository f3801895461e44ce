/*
 * Shows each HotBean as a label in the item_label layout, with getName as its text and no item
 * ever reported as selected.
 */
package master.ppk.ui.human.adapter;

import android.app.Activity;

import master.ppk.R;
import master.ppk.pop.adapter.SelectTextAdapter;
import master.ppk.ui.human.bean.HotBean;

/**
 * The hot search terms, as labels.
 */
public class SearchHotAdapter extends SelectTextAdapter<HotBean> {
    public SearchHotAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_label;
    }

    @Override
    protected String text(HotBean item) {
        return item.getName();
    }

    @Override
    protected boolean selected(HotBean item, int position) {
        // Constant false, so the item and position have no effect on selection.
        return false;
    }
}
