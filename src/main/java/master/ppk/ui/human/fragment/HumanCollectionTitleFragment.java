/*
 * Hosts two HumanCollectionFragment tabs in a ViewPager below a title bar, one created with index
 * 1 and one with index 2, with tab names added in the same loop. The right title acts as an edit
 * toggle: its current text decides whether both tab fragments are switched into or out of edit
 * mode through setEdit. The click handler reads the fragments from the pager adapter by position,
 * so it relies on the adapter built at the end of initView.
 */
package master.ppk.ui.human.fragment;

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
 * 我的收藏
 */

public class HumanCollectionTitleFragment extends LazyBaseFragments {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private HomeTabViewPagerAdapter mPagerAdapter;
    private List<String> mTabNames = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_human_collection_title, null);
        return mRootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rlBack.setVisibility(View.GONE);
        // Sizes the top spacer to the status bar height so the title bar sits below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        centerTitle.setText("我的收藏");

        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit state lives only in the label text: "返回" means edit mode is on, so tapping
                // it turns editing off in both tabs.
                if ("返回".equals(rightTitle.getText().toString().trim())) {
                    rightTitle.setText("编辑");
                    ((HumanCollectionFragment) mPagerAdapter.getItem(0)).setEdit(false);
                    ((HumanCollectionFragment) mPagerAdapter.getItem(1)).setEdit(false);
                } else {
                    rightTitle.setText("返回");
                    ((HumanCollectionFragment) mPagerAdapter.getItem(0)).setEdit(true);
                    ((HumanCollectionFragment) mPagerAdapter.getItem(1)).setEdit(true);
                }
            }
        });

        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        // i takes the values 1 and 2; each becomes the child's "index" argument, which it sends as
        // the list type, so tab 0 gets 1 and tab 1 gets 2.
        for (int i = 1; i < 3; i++) {
            if (i == 1) {
                mTabNames.add("工作收藏");
            } else if (i == 2) {
                mTabNames.add("工人收藏");
            }
            Bundle intent = new Bundle();
            intent.putInt("index", i);
            HumanCollectionFragment fragment = new HumanCollectionFragment();
            fragment.setArguments(intent);
            fragments.add(fragment);
        }
        mPagerAdapter = new HomeTabViewPagerAdapter(
                getChildFragmentManager(), mTabNames, fragments);
        vpContent.setAdapter(mPagerAdapter);
        xTablayout.setupWithViewPager(vpContent);
    }

}
