package master.ppk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.AppManager;

import cn.jpush.android.api.JPushInterface;
import master.ppk.utils.PreferenceProvider;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static PreferenceProvider mPreferenceProvider;

    static {
        // Every pull-to-refresh list gets the classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mPreferenceProvider = new PreferenceProvider(this);
        // The open screens, for AppManager and for blankj's ActivityUtils, whose own provider the
        // host doesn't start.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        Utils.init(this);
        // A signed-in user skips the splash's consent step, so the SDKs start here once agreed.
        if ("1".equals(mPreferenceProvider.getIsAgree())) {
            initSDK();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Starts the third-party SDKs; called only after the user has agreed to the privacy terms.
     */
    public void initSDK() {
        JPushInterface.init(this);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    /** Opens the dialler with the number filled in. */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** The local path that shows a picked picture or video: the compressed one when there is one. */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        return media.getAvailablePath();
    }
}
