/*
 * Collects a new password twice and checks that it is non-empty and that both entries match after
 * trimming. It then sends the password with a proof of identity and closes on success. The proof
 * comes from putProof, which subclasses can override; the old-password field is hidden here, and a
 * subclass can show it.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;

/**
 * 修改登录密码 after the phone's SMS code ("code"): the new password twice. Signing in then takes
 * it beside the SMS code.
 */
public class UpdateLoginPwdActivity extends BaseActivity {
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_login_pwd;
    }

    @Override
    protected void initData() {
        initTitle("修改登录密码");
        // Hidden because this path proves the user with the code from the intent, not with the old
        // password.
        etOldPwd.setVisibility(View.GONE);
    }

    /** The proof of the user that the change goes with: the SMS code. */
    protected void putProof(Map<String, String> map) {
        // Read from the intent extra "code"; if the extra is absent, null is put under the key.
        map.put("code", getIntent().getStringExtra("code"));
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        String pwd = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            toast("请输入新密码");
            return;
        }
        // Both fields are compared after trimming, so " abc" and "abc" count as the same password.
        if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
            toast("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The proof goes in first and the password second, so a subclass only adds its own key
        // here.
        putProof(map);
        map.put("password", pwd);
        HttpUtils.updateLoginPwd(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }
        });
    }
}
