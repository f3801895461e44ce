/*
 * Lists provinces by name and highlights each one whose select flag is set, so the highlight
 * follows flags the owner changes on the items.
 */
package master.ppk.pop.adapter;

import android.app.Activity;

import master.ppk.ui.mine.bean.JsonBean;

public class CityLeftAdapter extends SelectTextAdapter<JsonBean> {
    public CityLeftAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(JsonBean item) {
        return item.getName();
    }

    @Override
    protected boolean selected(JsonBean item, int position) {
        return item.isSelect();
    }
}
