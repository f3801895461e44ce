/*
 * Works as a shell: it uses the generic activity_fragment layout, asks for a transparent status
 * bar colour and puts a HumanCollectionTitleFragment into fl_content with replace, which swaps out
 * whatever is already there.
 */
package master.ppk.ui.human.activity;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.ui.human.fragment.HumanCollectionTitleFragment;

/**
 * 我的收藏: the favourites page, reached from the mine page.
 */
public class HumanCollectionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new HumanCollectionTitleFragment()).commit();
    }
}
