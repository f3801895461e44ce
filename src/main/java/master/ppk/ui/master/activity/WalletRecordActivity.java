/*
 * Builds three AllRecordFragment pages, each told its tab position through the "index" argument.
 * It shows them in a ViewPager whose tabs are linked to the XTabLayout. The tab titles are listed
 * in the same order as the pages, so title i labels page i.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.ui.master.fragment.AllRecordFragment;
import master.ppk.ui.mine.adapter.HomeTabViewPagerAdapter;

/**
 * 余额记录: all of the wallet's records, in tabs by bill type: all, income and spending.
 */
public class WalletRecordActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected int getLayoutId() {
        // Reuses the tab-and-pager layout of another screen, which supplies the two views bound
        // above.
        return R.layout.frag_appoint_order;
    }

    @Override
    protected void initData() {
        initTitle("余额记录");
        List<AllRecordFragment> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            AllRecordFragment page = new AllRecordFragment();
            page.setArguments(bundle);
            pages.add(page);
        }
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), Arrays.asList("全部", "收入", "支出"), pages));
        xTablayout.setupWithViewPager(vpContent);
    }
}
