/*
 * Drives the master's recycling-appointment screens against the server's seeded appointOrders,
 * then checks both what the screens show and what the server's records hold. Each test signs in as
 * the seeded user 13800000003, opens one screen directly or through the main page, and taps
 * through its popups with AppTest's helpers. It waits for the requests to come back before
 * asserting. Order A0001 serves as an open order to take, and A0004 as the order already in the
 * user's own list.
 */
package master.ppk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.master.activity.AppointDetailActivity;
import master.ppk.ui.master.activity.AppointOrderDetailActivity;
import master.ppk.ui.master.activity.CompleteAppointOrderActivity;
import master.ppk.ui.master.fragment.AppointOrderFragment;

public class AppointTest extends AppTest {

    @Test
    public void takingAnOpenOrderTellsTheHomeList() throws Exception {
        // Written into the server's user record before sign-in, so every request this test makes
        // finds the user a member with 30 days left.
        makeMember("13800000003", "回收月卡会员", 30);
        signIn("13800000003");
        int[] taken = {0};
        // Subscribed before the screen opens, so an event posted while the order is taken is not
        // missed. Only events equal to 2306 are counted, and the count sits in an array so that
        // the lambda can change it.
        RxBus.getInstance().toObservable(Integer.class).subscribe(event -> taken[0] += event == 2306 ? 1 : 0);
        Intent intent = new Intent(getApplication(), AppointDetailActivity.class).putExtra("id", "A0001").putExtra("isHome", true);
        AppointDetailActivity activity = Robolectric.buildActivity(AppointDetailActivity.class, intent).setup().get();
        // The address is filled only once the order's detail has come back, so the tap below acts
        // on a loaded order.
        waitFor(() -> !text(activity, R.id.tv_address).isEmpty());
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow() != null);
        answer(R.id.tv_submit);
        waitFor(() -> taken[0] == 1);
        // The server's record now names user 3, the signed-in one, as the order's master, with
        // status 2. The later tests read 3 after completion and 4 after cancellation.
        JSONObject order = item("appointOrders", "orderId", "A0001");
        assertEquals("3", order.getString("masterId"));
        assertEquals(2, order.getIntValue("status"));
    }

    @Test
    public void anOrderToRecycleIsCompletedFromMyList() throws Exception {
        signIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainMasterActivity.class).setup().get();
        click(main.rbMainDiscount);
        AppointOrderFragment orders = (AppointOrderFragment) main.getSupportFragmentManager().getFragments().get(1);
        ((androidx.viewpager.widget.ViewPager) orders.getView().findViewById(R.id.vp_content)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = orders.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed())
                .findFirst().get().getView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list);
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        Intent complete = nextStarted();
        assertEquals(CompleteAppointOrderActivity.class.getName(), complete.getComponent().getClassName());

        // Built from the intent the row started, so the screen gets the order's extras as the app
        // passed them.
        CompleteAppointOrderActivity activity = Robolectric.buildActivity(CompleteAppointOrderActivity.class, complete).setup().get();
        pickPhoto(activity, laidOut(activity.findViewById(R.id.rv_photo)).getChildAt(0));
        click(activity.findViewById(R.id.tv_confirm));
        answer(R.id.tv_submit);
        waitFor(activity::isFinishing);
        assertEquals(3, item("appointOrders", "orderId", "A0004").getIntValue("status"));
        // The main page's list is still alive behind the closed screen, and it drops the completed
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aJustTakenOrderCanBeCancelledWithAReasonWhileItsCountdownRuns() throws Exception {
        signIn("13800000003");
        JSONObject order = item("appointOrders", "orderId", "A0004");
        // Setting receiveTime to the current time, as yyyy-MM-dd HH:mm:ss, starts the order's
        // countdown afresh, so the cancel option is open.
        order.put("receiveTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        AppointOrderDetailActivity activity = open(AppointOrderDetailActivity.class, "id", "A0004");
        waitFor(() -> text(activity, R.id.tv_status).equals("待回收"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_count_down).getVisibility());
        click(activity.findViewById(R.id.tv_complete));
        answer(R.id.tv_submit);
        // The reason popup takes the confirm popup's place as the latest one, so the wait is for a
        // latest popup that holds a list.
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list) != null);
        RecyclerView reasons = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        laidOut(reasons);
        click(reasons.getChildAt(0));
        answer(R.id.tv_submit);
        waitFor(() -> order.getIntValue("status") == 4);
        waitFor(() -> text(activity, R.id.tv_status).equals("已取消") || activity.isFinishing());
    }

    @Test
    public void aReloadFollowsTheOrderUntilItsPageCloses() throws Exception {
        signIn("13800000003");
        JSONObject order = item("appointOrders", "orderId", "A0004");
        order.put("receiveTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        ActivityController<AppointOrderDetailActivity> page = Robolectric.buildActivity(AppointOrderDetailActivity.class,
                new Intent(getApplication(), AppointOrderDetailActivity.class).putExtra("id", "A0004")).setup();
        AppointOrderDetailActivity activity = page.get();
        waitFor(() -> text(activity, R.id.tv_status).equals("待回收"));
        // The status changes only on the server. The screen shows it after the 2305 reload is
        // posted, and hides the complete button.
        order.put("status", 4);
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_status).equals("已取消"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_complete).getVisibility());
        order.put("status", 3);
        // After the page is destroyed, a further change and reload leave its last text in place,
        // because a closed page stops following the order.
        reloadAfterClosing(page);
        assertEquals("已取消", text(activity, R.id.tv_status));
    }

    @Test
    public void theCancelOptionEndsWhenItsTimeIsOver() throws Exception {
        signIn("13800000003");
        // receiveTime keeps its seeded value here, so the cancel button (tv_complete) is gone
        // while the completion button (tv_delete) is still shown.
        AppointOrderDetailActivity activity = open(AppointOrderDetailActivity.class, "id", "A0004");
        waitFor(() -> text(activity, R.id.tv_status).equals("待回收"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_complete).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_delete).isShown());
        // Not yet completed: its completion time is hidden with its panel.
        assertFalse(activity.findViewById(R.id.tv_complete_time).isShown());
    }
}
