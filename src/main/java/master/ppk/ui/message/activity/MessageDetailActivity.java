package master.ppk.ui.message.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
