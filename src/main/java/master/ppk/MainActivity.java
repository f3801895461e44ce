/*
 * Hosts the five-tab main page in a pager, and picks which role's main page to open.
 * BaseActivity's onCreate binds the views and then calls initData, which builds the pages in tab
 * order and hands them to the pager. The two role-specific pages come from createHomePage and
 * createOrderPage, which the subclasses returned by ofRole can override. A tap on a tab button
 * moves the pager to the matching index, while the question icon opens feedback instead. The tab
 * buttons and the pager are tied to each other only by these indices.
 */
package master.ppk;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import master.ppk.base.BaseActivity;
import master.ppk.base.LazyBaseFragments;
import master.ppk.ui.home.fragment.HomeOrderFragment;
import master.ppk.ui.human.fragment.HumanMineFragment;
import master.ppk.ui.human.fragment.HumanPersonFragment;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.master.fragment.AppointOrderFragment;
import master.ppk.ui.message.frag.MessageListFragment;
import master.ppk.ui.mine.activity.FeedbackActivity;
import master.ppk.ui.mine.adapter.HomeTabViewPagerAdapter;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.widget.NoScrollViewPager;

/**
 * The main page: five tabs over the pages, open orders, my orders, recruiting, messages and mine.
 * A master's role decides the first two; these are the appointment master's.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rb_main_home)
    public RadioButton rbMainHome;
    @BindView(R.id.rb_main_discount)
    public RadioButton rbMainDiscount;
    @BindView(R.id.rb_main_tea)
    public RadioButton rbMainTea;
    @BindView(R.id.rb_main_service)
    public RadioButton rbMainService;
    @BindView(R.id.rb_main_mine)
    public RadioButton rbMainMine;
    @BindView(R.id.vp_main)
    public NoScrollViewPager vpMain;
    @BindView(R.id.status_bar_view)
    public View statusBarView;

    /** The main page of the signed-in master's role, as the splash routes: any other opens trucking. */
    public static Class<? extends MainActivity> ofRole() {
        // A master whose auth status is 0 is treated as type 1, whatever type is stored; otherwise
        // the stored type decides. So status 1 with type 3 gives 3 and opens MainMasterActivity,
        // and status 0 with type 2 still gives 1.
        int type = MyApplication.mPreferenceProvider.getAuthMasterStatus() == 0 ? 1 : MyApplication.mPreferenceProvider.getAuthMasterType();
        return type == 2 ? MainRepairActivity.class : type == 3 ? MainMasterActivity.class : MainTruckingActivity.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        MessageListFragment messages = new MessageListFragment();
        Bundle args = new Bundle();
        // The "index" argument is set here, before the pager adds the fragment.
        args.putInt("index", 0);
        messages.setArguments(args);
        // The list order is the tab order: indices 0 to 4 here must match the setCurrentItem
        // indices in onViewClicked.
        List<Fragment> pages = Arrays.asList(createHomePage(), createOrderPage(), new HumanPersonFragment(),
                messages, new HumanMineFragment());
        // A limit equal to the page count keeps all five pages alive, so switching tabs doesn't
        // rebuild them.
        vpMain.setOffscreenPageLimit(pages.size());
        vpMain.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), null, pages));
    }

    /** The open orders a master of this role can take. */
    protected LazyBaseFragments createHomePage() {
        return HomeOrderFragment.newInstance(HomeOrderFragment.TYPE_APPOINT);
    }

    /** This role's orders, by status. */
    protected LazyBaseFragments createOrderPage() {
        return new AppointOrderFragment();
    }

    @OnClick({R.id.rb_main_home, R.id.rb_main_discount, R.id.rb_main_tea, R.id.rb_main_service, R.id.rb_main_mine, R.id.iv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_home:
                // Passing false switches pages without the sliding animation.
                vpMain.setCurrentItem(0, false);
                break;
            case R.id.rb_main_discount:
                vpMain.setCurrentItem(1, false);
                break;
            case R.id.rb_main_tea:
                vpMain.setCurrentItem(2, false);
                break;
            case R.id.rb_main_service:
                vpMain.setCurrentItem(3, false);
                break;
            case R.id.rb_main_mine:
                vpMain.setCurrentItem(4, false);
                break;
            case R.id.iv_question:
                MyApplication.openActivity(mContext, FeedbackActivity.class);
                break;
        }
    }
}
