/*
 * Shows the launch screen and decides where the app goes next. A signed-in user is sent straight
 * on. Otherwise, after a 2-second pause, the user is asked once for consent, and after consent the
 * SDK starts and the home banner is fetched and shown for 5 seconds before moving on. Navigation
 * goes through goMainMaster, which picks the main screen from the stored authorisation status and
 * type or falls back to login, and each of these routes finishes this activity. All delayed work
 * sits on one handler that onDestroy clears.
 */
package master.ppk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.ScreenUtils;
import com.uni.commoncore.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.WornPopup;
import master.ppk.ui.home.bean.HomeBannerBean;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.widget.progressbar.CircleProgressbar;

import okhttp3.Call;

public class Splash2Activity extends BaseActivity {
    /**
     * 到主页
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                toMainPager();
            }
        }
    };
    private ImageView mIvSplash;
    private WornPopup mWornPopup;
    @BindView(R.id.banner_home)
    Banner bannerHome;

    private CircleProgressbar mCircleProgressbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    protected void initData() {
        mIvSplash = findViewById(R.id.iv_splash);
        mCircleProgressbar = findViewById(R.id.circle_progress_bar);
        // This is checked before the banner is set up, so a signed-in user never sees the banner
        // or the consent popup.
        if (LoginCheckUtils.checkUserIsLogin(this)) {
            goMainMaster();
            return;
        }
        initBanner();
        if (!StringUtils.isEmpty("")) {
            final Bitmap b = ImageUtils.getImageThumbnail("",
                    ScreenUtils.getScreenWidth(mContext),
                    ScreenUtils.getScreenHeight(mContext));
            if (b != null && mIvSplash != null) {
                mIvSplash.setImageBitmap(b);
            }
            mCircleProgressbar.setVisibility(View.VISIBLE);
            mCircleProgressbar.setTimeMillis(5000L);
            mCircleProgressbar.reStart();
        } else {
            handler.postDelayed(() -> {
                // A stored "1" means consent was already given, and any other value shows the
                // popup.
                if (!"1".equals(MyApplication.mPreferenceProvider.getIsAgree())) {
                    try {
                        mWornPopup = new WornPopup(
                                mContext,
                                new WornPopup.OnWornCallback() {
                                    @Override
                                    public void submit() {
                                        mWornPopup.dismiss();
                                        // The SDK starts only after consent, and the flag is saved
                                        // so the popup is not shown on later launches.
                                        MyApplication.getInstance().initSDK();
                                        MyApplication.mPreferenceProvider.setIsAgree("1");
                                        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                                            goMainMaster();
                                        } else {
                                            goLoginPage();
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                        mWornPopup.dismiss();
                                    }
                                }
                        );
                        mWornPopup.setTitle("");
                        mWornPopup.showAtLocation(mIvSplash, Gravity.CENTER, 0,
                                0);
                        // Inside this lambda, this is the activity, so closing the popup for any
                        // reason, including cancel, finishes the splash. After submit, the
                        // navigation methods have already started the next screen.
                        mWornPopup.setOnDismissListener(this::finish);
                    } catch (Exception e) {
                        // Without the popup there is no consent, so nothing starts; the splash
                        // closes as on declining.
                        e.printStackTrace();
                        finish();
                    }
                } else {
                    // Consent was given on an earlier launch, so SDK setup runs here instead of in
                    // the popup callback.
                    MyApplication.getInstance().initSDK();
                    getData();
                }
            }, 2000L);
        }
    }

    private void goLoginPage() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void goMainMaster() {
        // Example: status 1 with type 2 opens MainRepairActivity. Status 0 with a signed-in user
        // opens MainTruckingActivity, and without one it opens the login page.
        if (MyApplication.mPreferenceProvider.getAuthMasterStatus() != 0) {
            if (MyApplication.mPreferenceProvider.getAuthMasterType() == 1) {
                MyApplication.openActivity(mContext, MainTruckingActivity.class);
            } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 2) {
                MyApplication.openActivity(mContext, MainRepairActivity.class);
            } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 3) {
                MyApplication.openActivity(mContext, MainMasterActivity.class);
            }
        } else {
            if (LoginCheckUtils.checkUserIsLogin(mContext))
                MyApplication.openActivity(mContext, MainTruckingActivity.class);
            else {
                goLoginPage();
            }
        }
        // Finishes the splash on every branch, after the chosen screen has been started.
        finish();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.homeBanner(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null or empty list skips the banner and navigates at once.
                List<HomeBannerBean> list = JSONUtils.jsonString2Beans(data, HomeBannerBean.class);
                if (list != null && list.size() > 0) {
                    bannerHome.setImages(list);
                    bannerHome.start();
                    // The banner stays up for 5 seconds. The delayed post then queues message 1,
                    // which the handler turns into toMainPager.
                    handler.postDelayed(() -> handler.sendEmptyMessage(1), 5000L);
                } else goMainMaster();
            }

            @Override
            public void onError(String msg, int errCode) {
                // Server errors and network failures are not shown to the user, and the app moves
                // on as if there were no banner.
                goMainMaster();
            }

            @Override
            public void onFail(Call call, IOException e) {
                goMainMaster();
            }
        });
    }

    /**
     * 到主页
     */
    private void toMainPager() {
        // goMainMaster also sends a signed-out user to login, so both branches end on a screen
        // chosen by login state.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) goMainMaster();
        else {
            goLoginPage();
        }
        finish();
    }

    //Banner
    private void initBanner() {
        bannerHome.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds only because getData passes a list of HomeBannerBean to
                // setImages.
                HomeBannerBean homeBannerBean = (HomeBannerBean) path;
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(homeBannerBean.getPicture()), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        bannerHome.setBannerStyle(6);
        // Each slide stays for 3000 ms before the banner moves on.
        bannerHome.setDelayTime(3000);
        bannerHome.setOnBannerListener(position -> {

        });
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the window goes away, and the reference is dropped.
        if (null != mWornPopup) {
            mWornPopup.dismiss();
            mWornPopup = null;
        }
        super.onDestroy();
        // Removing all callbacks and messages cancels the pending 2-second consent check and the
        // 5-second navigation, so neither runs after the activity is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
