/*
 * Robolectric tests of the three role main pages and their mine tab, each starting from a user
 * signed in through AppTest. open signs a seeded number in before building the page, and shown
 * finds the fragment now on screen as the first resumed one in the fragment manager. The checks
 * cover the home list and the switch to the orders tab, the mine tab's rows and the screens they
 * start, and signing out. They also check that the membership lines reappear after signing back
 * in, with the same page kept alive across pause and resume.
 */
package master.ppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import master.ppk.ui.home.fragment.HomeOrderFragment;
import master.ppk.ui.human.activity.HumanCollectionActivity;
import master.ppk.ui.human.fragment.HumanMineFragment;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.master.activity.AuthMasterInfoActivity;
import master.ppk.ui.master.activity.CommentActivity;
import master.ppk.ui.master.activity.FeedbackRecordActivity;
import master.ppk.ui.master.activity.MasterSettingActivity;
import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.master.activity.MasterWalletActivity;
import master.ppk.ui.master.fragment.AppointOrderFragment;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.repair.fragment.RepairOrderFragment;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.ui.trucking.fragment.TruckingOrderFragment;

public class MainPagesTest extends AppTest {

    private <T extends MainActivity> T open(Class<T> page, String mobile) throws Exception {
        // Sign-in comes before setup so the page is built with the user's token already stored.
        signIn(mobile);
        return Robolectric.buildActivity(page).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // Gives null when no fragment is resumed; the tests rely on the visible tab being the
        // first resumed fragment found.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().orElse(null);
    }

    private static void homeListsOpenOrdersThenOrdersTabShows(MainActivity activity, Class<?> orders) {
        HomeOrderFragment home = (HomeOrderFragment) shown(activity);
        RecyclerView list = home.getView().findViewById(R.id.rv_list);
        // Each role's home list is expected to fill with three orders from the server before the
        // tab switch.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(activity.rbMainDiscount);
        // The orders tab is pager page 1, and the fragment type shown there tells the three roles
        // apart.
        assertEquals(1, activity.vpMain.getCurrentItem());
        assertTrue(orders.isInstance(shown(activity)));
    }

    @Test
    public void eachMainPageListsItsOpenOrdersAndSwitchesToItsOrders() throws Exception {
        homeListsOpenOrdersThenOrdersTabShows(open(MainTruckingActivity.class, "13800000001"), TruckingOrderFragment.class);
        homeListsOpenOrdersThenOrdersTabShows(open(MainRepairActivity.class, "13800000002"), RepairOrderFragment.class);
        homeListsOpenOrdersThenOrdersTabShows(open(MainMasterActivity.class, "13800000003"), AppointOrderFragment.class);
    }

    @Test
    public void theMinePageLeadsToTheMastersScreens() throws Exception {
        MainActivity activity = open(MainTruckingActivity.class, "13800000001");
        click(activity.rbMainMine);
        View mine = shown(activity).getView();
        int[] rows = {R.id.tv_master_auth, R.id.tv_comment, R.id.tv_wallet, R.id.tv_master_vip, R.id.tv_my_collection,
                R.id.tv_feedback_record, R.id.tv_setting};
        Class<?>[] screens = {AuthMasterInfoActivity.class, CommentActivity.class, MasterWalletActivity.class, MasterVipActivity.class,
                HumanCollectionActivity.class, FeedbackRecordActivity.class, MasterSettingActivity.class};
        // rows and screens are matched by index, so the two arrays must keep the same length and
        // order; each click is checked against the next started activity before the following row.
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void signingOutFromTheMinePageReturnsToSignIn() throws Exception {
        MainActivity activity = open(MainTruckingActivity.class, "13800000001");
        click(activity.rbMainMine);
        HumanMineFragment mine = (HumanMineFragment) shown(activity);
        click(mine.getView().findViewById(R.id.tv_exit));
        // Signing out leaves an empty string as the token rather than removing it.
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theMinePageShowsTheMembershipAgainAfterSigningBackIn() throws Exception {
        signIn("13800000001");
        ActivityController<MainTruckingActivity> main = Robolectric.buildActivity(MainTruckingActivity.class).setup();
        click(main.get().rbMainMine);
        // The view is fetched once and checked across both resumes, so the test needs the same
        // fragment view to stay in place.
        View mine = shown(main.get()).getView();
        // Clearing the token signs the user out behind the page; pausing and resuming makes the
        // mine tab read the new state, and its time line must then hide.
        MyApplication.mPreferenceProvider.setToken("");
        main.pause().resume();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_time).getVisibility());
        signIn("13800000001");
        main.pause().resume();
        // After the second sign-in the lines come back only once the server answers, hence the
        // wait before the vip line is checked.
        waitFor(() -> mine.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_vip).getVisibility());
    }
}
