package master.ppk.ui.repair.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class GetOrderRepairActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
