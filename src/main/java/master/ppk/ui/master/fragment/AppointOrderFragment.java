/*
 * Builds the outer order screen: a title bar under a spacer the height of the status bar, and a
 * ViewPager of four AppointOrderListFragment pages linked to an XTabLayout. Each page gets its
 * position as the "index" argument. The tab titles are added in the same loop, so titles and pages
 * stay in the same order.
 */
package master.ppk.ui.master.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.uni.commoncore.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import master.ppk.R;
import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.mine.adapter.HomeTabViewPagerAdapter;

/**
 * 功能描述：订单外层
 */

public class AppointOrderFragment extends LazyBaseFragments {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Filled in initData to the same length and order as the page list built there.
     */
    private final List<String> mTabNames = new ArrayList<>();//标题

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sets the spacer view's height to the status bar height so the title bar starts below the
        // status bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        // This screen shows no back button.
        imgBack.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        centerTitle.setText("订单");
        ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();
        // Four passes, one per title, and i also becomes the page's "index" argument, e.g. i = 2
        // builds the third tab's page with index 2.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                mTabNames.add("全部");
            } else if (i == 1) {
                mTabNames.add("待回收");
            } else if (i == 2) {
                mTabNames.add("已完成");
            } else if (i == 3) {
                mTabNames.add("已取消");
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            AppointOrderListFragment appointOrderFragment = new AppointOrderListFragment();
            appointOrderFragment.setArguments(bundle);
            mFragmentList.add(appointOrderFragment);
        }

        // getChildFragmentManager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        HomeTabViewPagerAdapter adapter = new HomeTabViewPagerAdapter(getChildFragmentManager(),
                mTabNames, mFragmentList);
        vpContent.setAdapter(adapter);
        // Links the tabs to the pages of the adapter set just above, so it must run after
        // setAdapter.
        xTablayout.setupWithViewPager(vpContent);
    }
}
