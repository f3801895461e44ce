/*
 * Lists city names and highlights the single row whose position equals mIndex; the owner sets
 * mIndex, and -1 highlights none.
 */
package master.ppk.pop.adapter;

import android.app.Activity;

public class CityCenterAdapter extends SelectTextAdapter<String> {
    /**
     * Starts at 0, so the first row is highlighted until setmIndex is called.
     */
    private int mIndex = 0;

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int index) {
        mIndex = index;
    }

    public CityCenterAdapter(Activity context) {
        super(context);
    }

    @Override
    protected String text(String item) {
        return item;
    }

    @Override
    protected boolean selected(String item, int position) {
        return position == mIndex;
    }
}
