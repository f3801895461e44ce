package master.ppk.ui.human.adapter;

import android.app.Activity;

/**
 * The work types of a post, as labels like a worker card's keywords.
 */
public class WorkTypeAdapter extends PersonLabelAdapter {
    public WorkTypeAdapter(Activity context) {
        super(context);
    }
}
