/*
 * Fills the three hooks of SelectTextAdapter for AppointClassifyFirstBean: each row inflates
 * item_label, shows the bean's name, and counts as selected from the bean's own checked flag.
 */
package master.ppk.ui.home.adapter;

import android.app.Activity;

import master.ppk.R;
import master.ppk.pop.adapter.SelectTextAdapter;
import master.ppk.ui.master.bean.AppointClassifyFirstBean;

/**
 * A master's service categories as labels; the checked ones show in the theme colour.
 */
public class MasterClassifyAdapter extends SelectTextAdapter<AppointClassifyFirstBean> {
    public MasterClassifyAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_label;
    }

    @Override
    protected String text(AppointClassifyFirstBean item) {
        return item.getName();
    }

    /**
     * position is ignored: selection lives only in each bean's checked flag, not in the adapter.
     */
    @Override
    protected boolean selected(AppointClassifyFirstBean item, int position) {
        return item.isChecked();
    }
}
