/*
 * Shows the user's job posting records in two swipeable tabs, in progress and taken down. Each
 * page is a WordRecordFragment that receives its tab number as the "index" argument. A pager
 * adapter holds the tab names and fragments in matching order, and the tab bar is linked to that
 * pager.
 */
package master.ppk.ui.human.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.human.fragment.WordRecordFragment;
import master.ppk.ui.mine.adapter.HomeTabViewPagerAdapter;

/**
 * 零工 工作发布记录
 */
public class HumanWorkRecordActivity extends BaseActivity {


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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private HomeTabViewPagerAdapter mPagerAdapter;
    /**
     * Filled in the same loop as the fragments, so each name sits at the same position as its
     * page.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_work_record;
    }

    @Override
    protected void initData() {
        initTitle("工作发布记录");

        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        // i takes only the values 1 and 2. Page 0 is named 进行中 and gets index 1; page 1 is named
        // 已下架 and gets index 2.
        for (int i = 1; i < 3; i++) {
            if (i == 1) {
                mTabNames.add("进行中");
            } else if (i == 2) {
                mTabNames.add("已下架");
            }
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            WordRecordFragment workBriefFragment = new WordRecordFragment();
            workBriefFragment.setArguments(bundle);
            fragments.add(workBriefFragment);
        }

        mPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, fragments);
        vpContent.setAdapter(mPagerAdapter);

        // Links the tab bar to the pager so that choosing a tab and swiping a page keep each other
        // in step.
        xTablayout.setupWithViewPager(vpContent);

    }
}
