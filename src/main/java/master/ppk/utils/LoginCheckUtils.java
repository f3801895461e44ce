/*
 * Decides sign-in by whether the preference provider holds a non-empty token. checkLoginShowDialog
 * guards actions. When signed out it returns false at once and leaves the choice to a tips popup,
 * whose confirm button opens LoginActivity. clearUserInfo hands clearing to the preference
 * provider.
 */
package master.ppk.utils;

import android.app.Activity;
import android.content.Context;

import com.uni.commoncore.utils.StringUtils;

import master.ppk.MyApplication;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.login.LoginActivity;

public class LoginCheckUtils {
    /** Signed in means a session token is stored. */
    public static boolean checkUserIsLogin(Context context) {
        return !StringUtils.isEmpty(MyApplication.mPreferenceProvider.getToken());
    }

    /** True when signed in; otherwise offers the sign-in page and gives false. */
    public static boolean checkLoginShowDialog(Activity activity) {
        if (checkUserIsLogin(activity)) return true;
        // The popup anchors to the activity's decor view, so the activity needs a live window.
        TipsUtils.show(activity, activity.getWindow().getDecorView(), "提示", "您还未登录，请先登录", "取消", "去登录", new TipsPopup.OnTipsCallback() {
            @Override
            public void submit() {
                // Only this button opens the login page. The caller already has false and should
                // stop the guarded action.
                MyApplication.openActivity(activity, LoginActivity.class);
            }

            @Override
            public void cancel() {
            }
        });
        return false;
    }

    public static void clearUserInfo(Context context) {
        MyApplication.mPreferenceProvider.clearUser();
    }
}
