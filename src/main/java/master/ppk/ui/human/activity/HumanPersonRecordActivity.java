/*
 * Lists the user's job-seeking post records in two swipeable tabs. Each tab is a
 * PersonRecordFragment that is told which tab it is through an "index" argument. initData builds
 * the tab titles and fragments in matching order, gives both lists to the pager adapter, and then
 * links the tab strip to the pager.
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
import master.ppk.ui.human.fragment.PersonRecordFragment;
import master.ppk.ui.mine.adapter.HomeTabViewPagerAdapter;

/**
 * @Name: 找活发布记录
 */
public class HumanPersonRecordActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView                    imgBack;
    @BindView(R.id.center_title)
    TextView                     centerTitle;
    @BindView(R.id.right_title)
    TextView                     rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout               rlBack;
    @BindView(R.id.view_line)
    View                         viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout                 llytTitle;
    @BindView(R.id.xTablayout)
    XTabLayout                   xTablayout;
    @BindView(R.id.vp_content)
    ViewPager                    vpContent;
    private HomeTabViewPagerAdapter mPagerAdapter;
    /**
     * Titles must stay in the same order as the fragments, because the adapter pairs them by
     * position.
     */
    private List<String>            mTabNames = new ArrayList<>();

    @Override
    protected void initData() {
        initTitle("找活发布记录");


        List<LazyBaseFragments> mFragments = new ArrayList<>();

        // Runs for i = 1 and 2 only: index 1 goes with "进行中" in the first tab and index 2 with
        // "已下架" in the second.
        for (int i = 1; i < 3; i++) {
            if (i == 1) {
                mTabNames.add("进行中");
            } else if (i == 2) {
                mTabNames.add("已下架");
            }

            Bundle             bundle   = new Bundle();
            bundle.putInt("index", i);
            PersonRecordFragment fragment = new PersonRecordFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        mPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragments);
        vpContent.setAdapter(mPagerAdapter);
        // The tab strip takes its tab titles and its selection from the pager adapter.
        xTablayout.setupWithViewPager(vpContent);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_work_record;
    }


}
