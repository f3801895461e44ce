/*
 * Final screen of account deletion. It only shows its layout under the 注销账号 title.
 */
package master.ppk.ui.master.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class ExitActivity4 extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit4;
    }

    @Override
    protected void initData() {
        initTitle("注销账号");
    }

}
