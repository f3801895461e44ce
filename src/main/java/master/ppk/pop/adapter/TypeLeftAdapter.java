/*
 * Lists work types by workName and highlights those whose select flag is set; which ones are set
 * is up to the owner of the list.
 */
package master.ppk.pop.adapter;

import android.app.Activity;

import master.ppk.pop.bean.TypeLeftBean;

public class TypeLeftAdapter extends SelectTextAdapter<TypeLeftBean> {
    public TypeLeftAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(TypeLeftBean item) {
        return item.getWorkName();
    }

    @Override
    protected boolean selected(TypeLeftBean item, int position) {
        return item.isSelect();
    }
}
