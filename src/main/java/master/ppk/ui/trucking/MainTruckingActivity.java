package master.ppk.ui.trucking;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class MainTruckingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
