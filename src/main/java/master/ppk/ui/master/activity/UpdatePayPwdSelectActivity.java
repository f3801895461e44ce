/*
 * Lets the user choose how to change a password: with the old one or through phone verification.
 * The "selectType" extra, 1 when absent, picks the login password (1) or the pay password and is
 * forwarded unchanged to the phone path. For the pay password with the old-password option, the
 * server is first asked whether a pay password exists, and the answer decides which step of
 * UpdatePayPwdActivity opens first.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.HashMap;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;

import okhttp3.Call;

public class UpdatePayPwdSelectActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_old_pwd)
    TextView tvOldPwd;
    @BindView(R.id.tv_phone_update)
    TextView tvPhoneUpdate;

    /**
     * 1 for the login password, 2 for the pay password; read once in initData and not changed
     * afterwards.
     */
    private int mSelect = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_pwd_select;
    }

    @Override
    protected void initData() {
        mSelect = getIntent().getIntExtra("selectType", 1);

        if (mSelect == 1) {
            initTitle("修改登录密码");

        } else {
            initTitle("修改支付密码");
        }
    }


    @OnClick({R.id.tv_old_pwd, R.id.tv_phone_update})
    public void onClick(View view) {
        // The bundle is filled only on the phone path; the old-password path builds its own or
        // needs none.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_old_pwd:
                if (mSelect == 2) {//判断是否设置过密码
                    isSetting();
                } else {//登录密码
                    MyApplication.openActivity(mContext, OldPwdUpdateActivity.class);
                }
                break;
            case R.id.tv_phone_update:
                // Reads the raw extra again rather than mSelect; both hold the same value, since
                // mSelect is only assigned in initData.
                bundle.putInt("selectType", getIntent().getIntExtra("selectType", 1));
                MyApplication.openActivity(mContext, MasterCheckPhoneActivity.class, bundle);
                break;

        }
    }

    /**
     * 是否设置过密码
     */
    private void isSetting() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.isSettingPayPwd(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // The branch hinges on the exact message text. A match starts at step 2, setting a
                // new password with no old one; any other success message starts at step 1,
                // verifying the current password. The bundle holds only "index", so step 2
                // receives neither a password nor a code.
                if ("未设置支付密码".equals(message)) {
                    toast(message);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 2);
                    MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);
                }
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }


}
