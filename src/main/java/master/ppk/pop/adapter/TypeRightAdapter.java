/*
 * Lists sub work types by workName and highlights those whose select flag is set; the owner of the
 * list decides which ones are set.
 */
package master.ppk.pop.adapter;

import android.app.Activity;

import master.ppk.pop.bean.TypeRightBean;

public class TypeRightAdapter extends SelectTextAdapter<TypeRightBean> {
    public TypeRightAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(TypeRightBean item) {
        return item.getWorkName();
    }

    @Override
    protected boolean selected(TypeRightBean item, int position) {
        return item.isSelect();
    }
}
