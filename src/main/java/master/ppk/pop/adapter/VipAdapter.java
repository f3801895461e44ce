/*
 * Shows each membership plan as its name, its days followed by 天, and its price after ¥,
 * highlighting plans whose select is set. For example, name Gold, days 30 and price 98 give "Gold
 * 30天  ¥98".
 */
package master.ppk.pop.adapter;

import android.app.Activity;

import master.ppk.pop.bean.VipBean;

public class VipAdapter extends SelectTextAdapter<VipBean> {
    public VipAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(VipBean item) {
        return item.getName() + "  " + item.getDays() + "天  ¥" + item.getPrice();
    }

    @Override
    protected boolean selected(VipBean item, int position) {
        return item.isSelect();
    }
}
