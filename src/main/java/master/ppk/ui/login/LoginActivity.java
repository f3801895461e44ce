package master.ppk.ui.login;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class LoginActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
