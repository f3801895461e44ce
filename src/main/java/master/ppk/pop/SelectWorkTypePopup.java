package master.ppk.pop;

import android.app.Activity;

/**
 * 选择工种 for a post: the recruiting filter's work-type popup, whose callback gives the picked
 * type's ids and name.
 */
public class SelectWorkTypePopup extends ScreenWorkTypePopup {
    public SelectWorkTypePopup(Activity context) {
        super(context);
    }
}
