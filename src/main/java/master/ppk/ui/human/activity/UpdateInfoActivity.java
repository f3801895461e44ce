/*
 * Shows the signed-in user's profile and lets them change nickname and avatar, read the policy and
 * agreement pages, sign out, or cancel the account. On start it loads the profile from the server
 * and fills the fields. Picking a header photo shows it at once and starts an upload. A save then
 * sends the nickname plus the avatar path held in mHeader, which is shared between load, upload
 * and save. The mUploading flag is set before each upload and cleared in every upload callback, so
 * a save is refused until the new server path has replaced the old one. Sign-out and account
 * cancellation both end on the login screen.
 */
package master.ppk.ui.human.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;
import com.uni.commoncore.widget.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.NormalWebViewActivity;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.utils.TipsUtils;

import okhttp3.Call;

public class UpdateInfoActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;

    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.tv_auth_type)
    TextView tvAuthType;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * Server-side avatar path, not a display URL. getData fills it from the profile, uploadImg
     * replaces it with the upload result, and submit sends it. It stays empty until one of these
     * succeeds.
     */
    private String mHeader = "";
    /** True while a picked avatar is uploading, so that a save waits for its server path. */
    private boolean mUploading;

    /**
     * Holds the last picker result. It is passed back to the picker on each header click and
     * handed whole to uploadPhoto.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initData() {
        initTitle("我的资料");

        // The request runs asynchronously, so the fields fill in only when it returns; until then
        // they show the layout defaults.
        getData();

        // The title bar's right-hand text serves as the save button. It is wired here in code
        // because it is not in the @OnClick list.
        rightTitle.setText("保存");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void getData() {

        HashMap<String, Object> map = new HashMap<>();

        // Sends an empty parameter map.
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {

                LoginBean bean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // A body that doesn't parse into LoginBean leaves the screen as it was.
                if (bean == null) return;

                edtName.setText("" + bean.getNickname());
                // createPhotoUrl builds only the display URL. mHeader keeps the raw path, so a
                // save sends back the same form the server returned.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), ivHeader,
                        mContext, R.mipmap.ic_default_header);
                mHeader = bean.getAvatar();
                tvMobile.setText(bean.getMobile());

                // Master types 1, 2 and 3 each get a label. Any other value, including 0, leaves
                // the layout's text.
                if (bean.getAuthMasterType() == 1) {

                    tvAuthType.setText("货运师傅");

                } else if (bean.getAuthMasterType() == 2) {

                    tvAuthType.setText("维修师傅");

                } else if (bean.getAuthMasterType() == 3) {

                    tvAuthType.setText("废品回收师傅");

                }
            }

            // On a load error the fields keep their layout defaults and the message is shown.
            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                // A network failure shows the generic service_error string rather than a server
                // message.
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled pick, is ignored, so the
        // preview and mHeader stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    if (mSelectList.size() > 0) {
                        // The preview comes from the local pick straight away, before the upload
                        // finishes.
                        ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)),
                                ivHeader, mContext, R.mipmap.ic_default_header);
                    }
                    // The upload starts at once and sets mUploading until the server answers.
                    uploadImg();
                    break;
            }
        }
    }

    /**
     * Checks the input, then sends the profile update. On success it shows the server's message
     * and closes the screen; on an error or failure it stays open so the user can retry.
     */
    private void submit() {

        String name = edtName.getText().toString();
        // TextUtils.isEmpty checks only for null or zero length, so a nickname of spaces passes.
        if (TextUtils.isEmpty(name)) {
            toast("请输入昵称");
            return;
        }
        // Without this wait, a save made mid-upload would send the old avatar path.
        if (mUploading) {
            toast("头像上传中，请稍后");
            return;
        }

        Map map = new HashMap<String, String>();
        map.put("nickname", "" + name);
        // An avatar that never loaded is not sent, so the saved one stays.
        if (!TextUtils.isEmpty(mHeader)) map.put("avatar", "" + mHeader);
        HttpUtils.updateData(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String url, String msg) {

                ToastUtils.show(mContext, msg);

                // Closing happens only after the server accepts the change.
                finish();

            }

            @Override
            public void onError(String msg, int code) {

                ToastUtils.show(mContext, msg);

            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }

    /**
     * Uploads the current mSelectList and puts the returned data string into mHeader, which the
     * next save sends. Every callback clears mUploading, so a failed upload never blocks saving.
     * After a failure, mHeader keeps the previous path while the preview already shows the new
     * picture.
     */
    private void uploadImg() {
        mUploading = true;
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                mUploading = false;

                mHeader = data;

            }

            @Override
            public void onError(String msg, int code) {
                mUploading = false;
                ToastUtils.show(mContext, msg);

            }

            @Override
            public void onFail(Call call, IOException e) {
                mUploading = false;
                ToastUtils.show(mContext, getString(R.string.service_error));

            }
        });
    }

    /**
     * The policy and agreement rows share getAgree with different config names. The sign-out row
     * and the cancel-account row differ in whether the server is called.
     */
    @OnClick({R.id.rl_header, R.id.tv_logout, R.id.tv_private, R.id.tv_user, R.id.tv_exit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_header:

                // The pick comes back through onActivityResult under CHOOSE_REQUEST.
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, mSelectList, PictureConfig.CHOOSE_REQUEST);

                break;

            case R.id.tv_exit:

                // Ask for confirmation before cancelling the account
                TipsUtils.show(mContext, tvLogout, "温馨提示", "您确定要注销账号吗？",
                        new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // Only confirming reaches logout(); cancel does nothing and the
                                // popup just closes.
                                logout();
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                break;

            case R.id.tv_private:

                getAgree("policyUrl", "隐私政策");

                break;

            case R.id.tv_user:

                getAgree("xyUrl", "用户协议");

                break;

            case R.id.tv_logout:

                // Sign-out is local only. Stored user info is cleared and the login screen opened
                // without any server request.
                LoginCheckUtils.clearUserInfo(mContext);

                MyApplication.openActivity(mContext, LoginActivity.class);

                // Finishing removes this screen, so back does not return to a profile that is no
                // longer signed in.
                finish();
                break;
        }
    }

    /**
     * Asks the server for a config value by name and opens the returned URL in
     * NormalWebViewActivity under the given title. For example, "policyUrl" with the
     * privacy-policy title opens that URL. An empty value shows a "no such config item" toast
     * instead of opening an empty page.
     */
    private void getAgree(String configName, final String title) {

        Map map = new HashMap<String, String>();
        map.put("configName", "" + configName);

        HttpUtils.getAgreeInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String url, String msg) {

                if (StringUtils.isEmpty(url)) {
                    ToastUtils.show(mContext, "无此配置项");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("title", "" + title);
                bundle.putString("url", "" + url);
                bundle.putBoolean("isHtmlText", false);
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);

            }

            @Override
            public void onFail(Call call, IOException e) {

                ToastUtils.show(mContext, mContext.getResources().getString(R.string.service_error));
            }
        });

    }

    /**
     * Asks the server to cancel the account. Only on success does it clear local user info, open
     * the login screen and finish. On an error or failure the user stays signed in here and sees a
     * toast.
     */
    private void logout() {

        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.logout(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {

                LoginCheckUtils.clearUserInfo(mContext);

                MyApplication.openActivity(mContext, LoginActivity.class);

                finish();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.service_error));
            }
        });
    }

}
