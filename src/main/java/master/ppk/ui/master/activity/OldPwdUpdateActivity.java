package master.ppk.ui.master.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class OldPwdUpdateActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
