package master.ppk.ui.mine.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    @Override
    protected void initData() {
    }
}
