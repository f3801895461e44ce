/*
 * Account-and-security menu for the master role: each of the four rows first requires a logged-in
 * user through LoginCheckUtils, which may show a dialog, and then opens the matching screen. The
 * password and phone rows pass an int "selectType" in a Bundle, where 1 is the login password, 2
 * the payment password and 3 the phone number, and the next screen reads it to choose its title
 * and verification flow.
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

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.utils.LoginCheckUtils;

/**
 * 账户与安全-大师
 */
public class MasterAccountActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_update_pwd)
    TextView tvUpdatePwd;
    @BindView(R.id.tv_update_pay)
    TextView tvUpdatePay;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_account;
    }

    @Override
    protected void initData() {
        initTitle("账户与安全");
    }


    @OnClick({R.id.tv_update_pay, R.id.tv_update_phone, R.id.tv_update_pwd, R.id.tv_exit})
    public void onClick(View view) {
        // A fresh Bundle for each click; only the three update rows put a value in it, and the
        // exit row opens its screen without extras.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_update_pay: //修改支付密码
                // When checkLoginShowDialog returns false the click is dropped and no screen
                // opens.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                mBundle.putInt("selectType", 2);
                MyApplication.openActivity(mContext, UpdatePayPwdSelectActivity.class, mBundle);
                break;
            case R.id.tv_update_phone: //修改手机号
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                mBundle.putInt("selectType", 3);
                // selectType 3 goes straight to the phone-verification screen, which titles itself
                // for changing the bound phone and checks the SMS code against the stored mobile
                // before opening UpdatePhoneActivity.
                MyApplication.openActivity(mContext, MasterCheckPhoneActivity.class, mBundle);
                break;
            case R.id.tv_update_pwd: //修改登录密码
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                mBundle.putInt("selectType", 1);
                MyApplication.openActivity(mContext, UpdatePayPwdSelectActivity.class, mBundle);
                break;
            case R.id.tv_exit: //退出
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, ExitActivity1.class);
                break;
        }
    }
}
