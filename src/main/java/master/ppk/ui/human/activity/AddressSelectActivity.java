package master.ppk.ui.human.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class AddressSelectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
