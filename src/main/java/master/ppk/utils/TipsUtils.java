/*
 * Opens a TipsPopup centered in the anchor's window. The short form supplies default cancel and
 * confirm labels and calls the full form.
 */
package master.ppk.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import master.ppk.pop.TipsPopup;

public class TipsUtils {
    public static void show(Context context, View anchor, String title, String content, TipsPopup.OnTipsCallback callback) {
        show(context, anchor, title, content, "取消", "确定", callback);
    }

    public static void show(Context context, View anchor, String title, String content, String cancelText, String submitText, TipsPopup.OnTipsCallback callback) {
        new TipsPopup(context, title, content, cancelText, submitText, callback).showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
