/*
 * Handles both buttons in one click method. A non-empty trimmed phone number is required first.
 * The code button then asks for an SMS with event login, while the sign-in button also requires
 * the code and sends it as captcha. A successful sign-in writes the token, mobile and master auth
 * status and type to preferences, opens MainActivity.ofRole() and finishes.
 */
package master.ppk.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import master.ppk.MainActivity;
import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.utils.TimerUtil;

/**
 * 登录: a phone number and the SMS code sent to it (or the account's password). Signing in keeps
 * the session and the user's values, then opens the main page of the master's role.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Nothing is loaded before input.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_code, R.id.tv_login})
    void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        // One map serves both requests: mobile is added before the branch, and event or captcha
        // after it.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        if (view.getId() == R.id.tv_code) {
            map.put("event", "login");
            HttpUtils.sendMessage(mContext, map, new ToastCallBack(mContext) {
                @Override
                public void onSuccess(String data, String msg) {
                    toast(msg);
                    // The countdown starts on tvCode itself, and only after the server accepts the
                    // send.
                    new TimerUtil(tvCode).timers();
                }
            });
            return;
        }
        // The code is checked only for sign-in, so the code button works with an empty code field.
        String code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        map.put("captcha", code);
        HttpUtils.login(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                LoginBean bean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // The values are stored before the new page opens, and finish then takes sign-in
                // off the back stack.
                MyApplication.mPreferenceProvider.setToken(bean.getToken());
                MyApplication.mPreferenceProvider.setMobile(bean.getMobile());
                MyApplication.mPreferenceProvider.setAuthMasterStatus(bean.getAuthMasterStatus());
                MyApplication.mPreferenceProvider.setAuthMasterType(bean.getAuthMasterType());
                MyApplication.openActivity(mContext, MainActivity.ofRole());
                finish();
            }
        });
    }
}
