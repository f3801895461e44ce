/*
 * Screen that only inflates activity_human_search; initData is empty, so it loads no data.
 */
package master.ppk.ui.human.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;

public class HumanSearchActivity extends BaseActivity {

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_search;
    }
}
