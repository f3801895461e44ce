package master.ppk.ui.master;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class MainMasterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
