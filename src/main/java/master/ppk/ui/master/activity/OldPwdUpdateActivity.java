package master.ppk.ui.master.activity;

import android.view.View;

import java.util.Map;

/**
 * 修改登录密码 with the old password: the old one, then the new one twice.
 */
public class OldPwdUpdateActivity extends UpdateLoginPwdActivity {
    @Override
    protected void initData() {
        super.initData();
        etOldPwd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void putProof(Map<String, String> map) {
        map.put("oldPassword", etOldPwd.getText().toString().trim());
    }
}
