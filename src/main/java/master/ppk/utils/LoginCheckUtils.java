package master.ppk.utils;

import android.content.Context;

import com.uni.commoncore.utils.StringUtils;

import master.ppk.MyApplication;

public class LoginCheckUtils {
    /** Signed in means a session token is stored. */
    public static boolean checkUserIsLogin(Context context) {
        return !StringUtils.isEmpty(MyApplication.mPreferenceProvider.getToken());
    }
}
