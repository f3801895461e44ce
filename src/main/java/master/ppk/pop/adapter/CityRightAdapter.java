/*
 * Lists area names with no highlight, since selected returns false for every row.
 */
package master.ppk.pop.adapter;

import android.app.Activity;

public class CityRightAdapter extends SelectTextAdapter<String> {
    public CityRightAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected boolean selected(String item, int position) {
        return false;
    }
}
