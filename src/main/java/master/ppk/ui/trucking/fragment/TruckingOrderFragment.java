/*
 * Shows the orders as tabs, one per status, each tab holding its own list page inside a ViewPager.
 * The layout is inflated first, then initView sets up the title bar, then initData builds the five
 * pages and joins the tabs to the pager. Each page comes from newPage(i), which a subclass
 * overrides to show other orders in the same tabs.
 */
package master.ppk.ui.trucking.fragment;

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
 * 订单: one tab per status, each a TruckingOrderListFragment.
 */
public class TruckingOrderFragment extends LazyBaseFragments {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.center_title)
    public TextView centerTitle;
    @BindView(R.id.right_title)
    public TextView rightTitle;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.llyt_title)
    public LinearLayout llytTitle;
    @BindView(R.id.view_top)
    public View viewTop;
    @BindView(R.id.xTablayout)
    public XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;
    private final String[] mNames = {"全部", "待出发", "已出发", "已完成", "已取消"};
    /**
     * Filled by initData in the same order as the pages, because the adapter titles page i with
     * entry i.
     */
    private final List<String> mTabNames = new ArrayList<>();//标题

    /** The list of tab i, which shows trucking orders of the status the tab names. */
    protected LazyBaseFragments newPage(int i) {
        Bundle bundle = new Bundle();
        // Here "index" is the tab's position, 0 to 4; RepairOrderFragment's override sends a
        // status code instead.
        bundle.putInt("index", i);
        TruckingOrderListFragment listFragment = new TruckingOrderListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The top spacer takes the status bar's height, so the title bar sits just below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        imgBack.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        centerTitle.setText("订单");
        ArrayList<LazyBaseFragments> mFragmentList = new ArrayList<>();
        for (int i = 0; i < mNames.length; i++) {
            mTabNames.add(mNames[i]);
            mFragmentList.add(newPage(i));
        }

        // The child fragment manager is used because the pages live inside this fragment.
        HomeTabViewPagerAdapter adapter = new HomeTabViewPagerAdapter(getChildFragmentManager(),
                mTabNames, mFragmentList);
        vpContent.setAdapter(adapter);
        // The tabs take their titles from the adapter's getPageTitle, so the adapter must be set
        // first.
        xTablayout.setupWithViewPager(vpContent);
    }
}
