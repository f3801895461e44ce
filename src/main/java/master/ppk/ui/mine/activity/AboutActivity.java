/*
 * Screen with a fixed layout whose only setup is setting its title text.
 */
package master.ppk.ui.mine.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void initData() {
        initTitle("关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
