/*
 * Settings screen for the master role: initData fills the title, the installed version name and
 * the current cache size, and one click handler routes each tapped row to logout, cache clearing,
 * another screen, a fixed web page or a version check. The version check asks the update endpoint
 * for a list, compares only its first entry with the installed version code, and offers a download
 * popup when the server entry is higher. Logout clears the stored user info, opens login, then
 * finishes the three role home screens and this one. getAgree fetches a URL by config name and
 * opens it in the same web view screen the fixed pages use.
 */
package master.ppk.ui.master.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.uni.commoncore.utils.AppUtils;
import com.uni.commoncore.utils.DataCleanManager;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.NormalWebViewActivity;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.mine.activity.AboutActivity;
import master.ppk.ui.mine.activity.FeedbackActivity;
import master.ppk.ui.mine.activity.NotifySetActivity;
import master.ppk.ui.mine.bean.VersionBean;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.utils.TipsUtils;

import okhttp3.Call;

/**
 * 大师设置
 */
public class MasterSettingActivity extends BaseActivity {

    /**
     * ButterKnife bindings for the layout from getLayoutId; within this class only tvNowVersion,
     * tvCacheSize and tvVersion are read, the rest exist for the layout and click ids.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_cache_title)
    TextView tvCacheTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_setting;
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.setting) + "");
        // The label is the prefix string resource followed directly by the version name, with no
        // separator added here.
        tvNowVersion.setText(getString(R.string.setting_now_version) + AppUtils.getVerName(this));
        // getTotalCacheSize can throw, so a failure only logs the stack trace and leaves the size
        // label with whatever the layout gave it.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(mContext) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves nine ids; btn_exit and tv_notify_set have no bound fields but are still
     * routed here by id, and tv_now_version starts a network request instead of opening a screen.
     */
    @OnClick({R.id.btn_exit, R.id.tv_about, R.id.tv_feedback, R.id.tv_notify_set,
            R.id.tv_account, R.id.tv_user, R.id.tv_private, R.id.tv_now_version, R.id.rl_delete_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit://退出登录
                // When the login check returns false nothing is cleared or closed and the handler
                // stops here.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // User info is cleared before login opens; finishing the three role home screens
                // and then this activity removes them from the back stack, so Back from login does
                // not return to a logged-in home.
                LoginCheckUtils.clearUserInfo(mContext);
                MyApplication.openActivity(mContext, LoginActivity.class);
                ActivityUtils.finishActivity(MainTruckingActivity.class);
                ActivityUtils.finishActivity(MainRepairActivity.class);
                ActivityUtils.finishActivity(MainMasterActivity.class);
                finish();
                break;
            case R.id.rl_delete_cache://清除缓存
                // The size is measured again after clearing instead of being set to zero, so the
                // label shows whatever the cache measurement reports after deletion.
                DataCleanManager.clearAllCache(mContext);
                ToastUtils.show(mContext, "缓存已清除");
                try {
                    tvCacheSize.setText(DataCleanManager.getTotalCacheSize(mContext) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_about://关于
                MyApplication.openActivity(mContext, AboutActivity.class);
                break;
            case R.id.tv_account://账户管理
                MyApplication.openActivity(mContext, MasterAccountActivity.class);
                break;
            case R.id.tv_feedback://意见反馈
                MyApplication.openActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.tv_notify_set://通知设置
                MyApplication.openActivity(mContext, NotifySetActivity.class);
                break;
            case R.id.tv_now_version://当前版本信息
                getVersion();
                break;
            case R.id.tv_private: //隐私政策
                // Same three extras that getAgree builds: a title, a url and isHtmlText set to
                // false.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("url", "https://app.example/master_xieyi/policy.html");
                bundle1.putBoolean("isHtmlText", false);
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle1);
                break;
            case R.id.tv_user: //用户协议
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "用户协议");
                bundle2.putString("url", "https://app.example/master_xieyi/xy.html");
                bundle2.putBoolean("isHtmlText", false);
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle2);
                break;
        }
    }


    /**
     * 获取版本检测
     */
    private void getVersion() {
        // The type value is sent as the string "2", not as a number.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        HttpUtils.updateVersion(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null result from parsing and an empty list are both treated as being up to
                // date.
                List<VersionBean> versionBeans = JSONUtils.jsonString2Beans(result, VersionBean.class);
                if (versionBeans == null || versionBeans.isEmpty()) {
                    toast("当前为最新版本");
                    return;
                }
                // Only the first list entry counts; e.g. installed code 12 against "13" gives 12
                // >= 13.0, false, so the popup shows, while "12" gives the up-to-date toast. A
                // non-numeric version string makes parseDouble throw NumberFormatException inside
                // this callback.
                if (AppUtils.getVersionCode(mContext) >= Double.parseDouble(versionBeans.get(0).getVersion())) {
                    toast("当前为最新版本");
                    return;
                }
                //有新版本，提示更新
                TipsUtils.show(mContext, tvVersion, "更新提示", versionBeans.get(0).getUpContent(), new TipsPopup.OnTipsCallback() {
                    @Override
                    public void submit() {
                        Intent intent = new Intent();
                        // This action string is the value of Intent.ACTION_VIEW.
                        intent.setAction("android.intent.action.VIEW");
                        // The download URL is opened by a view intent aimed at one fixed browser
                        // component; without that browser, any app that views it opens it.
                        Uri content_url = Uri.parse(versionBeans.get(0).getDownloadUrl());
                        intent.setData(content_url);
                        intent.setClassName("com.android.browser",
                                "com.android.browser.BrowserActivity");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Clearing the component turns the intent into an implicit one; this
                            // second startActivity is not wrapped, so if no app can view the URL
                            // the exception propagates.
                            intent.setComponent(null);
                            startActivity(intent);
                        }
                    }

                    // Declining the update does nothing further.
                    @Override
                    public void cancel() {

                    }
                });
            }

            // onError shows the server's error text as given; onFail, reached on a transport
            // IOException, shows the generic service error string instead.
            @Override
            public void onError(String error, int code) {
                ToastUtils.show(mContext, error);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * 获取协议
     */
    private void getAgree(String configName, String title) {
        // Appending "" turns a null configName into the text "null" rather than sending a null
        // value.
        Map map = new HashMap();
        map.put("configName", configName + "");
        HttpUtils.getAgreeInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String msg) {
                // A non-empty result is used directly as the page URL; an empty one only produces
                // a toast and no screen opens.
                if (!StringUtils.isEmpty(result)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title + "");
                    bundle.putString("url", result + "");
                    bundle.putBoolean("isHtmlText", false);
                    MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
                } else {
                    ToastUtils.show(mContext, "无此配置项");
                }
            }

            @Override
            public void onError(String error, int code) {
                ToastUtils.show(mContext, error);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.service_error));
            }
        });
    }

}
