/*
 * Drives the trucking screens against the test server from AppTest. It covers taking an open order
 * as a member or non-member, the my-orders list and its paging, the detail page through each
 * status, cancelling, and completing with photos. Tests set an order's status straight in the
 * server's record, then either open a screen or post 2305 on RxBus so that an open screen reloads.
 * They then wait for the text that status should bring. Outcomes are checked on screen and in the
 * stored record: masterId, status, refundReason or masterPicture.
 */
package master.ppk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.ui.trucking.activity.CompleteTruckingOrderActivity;
import master.ppk.ui.trucking.activity.TruckingDetailActivity;
import master.ppk.ui.trucking.activity.TruckingOrderDetailActivity;
import master.ppk.ui.trucking.fragment.TruckingOrderFragment;

public class TruckingTest extends AppTest {

    /**
     * Opens the detail page and waits until a status is shown or the page is finishing, since a
     * failed load closes it. Callers tell the two cases apart themselves.
     */
    private TruckingOrderDetailActivity detail(String orderId) {
        TruckingOrderDetailActivity activity = open(TruckingOrderDetailActivity.class, "id", orderId);
        waitFor(() -> !text(activity, R.id.tv_status).isEmpty() || activity.isFinishing());
        return activity;
    }

    @Test
    public void aMemberTakesAnOpenOrder() throws Exception {
        // With the trucking membership granted, the two taps take the order. The record must then
        // get this master's id 1 and status 3.
        makeMember("13800000001", "货运月卡会员", 30);
        signIn("13800000001");
        TruckingDetailActivity activity = open(TruckingDetailActivity.class, "id", "T0001");
        waitFor(() -> text(activity, R.id.tv_number).equals("T0001"));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow() != null);
        answer(R.id.tv_submit);
        waitFor(activity::isFinishing);
        JSONObject order = item("truckOrders", "orderId", "T0001");
        assertEquals("1", order.getString("masterId"));
        assertEquals(3, order.getIntValue("status"));
    }

    @Test
    public void aNonMemberIsOfferedTheMembershipInstead() throws Exception {
        signIn("13800000004");
        TruckingDetailActivity activity = open(TruckingDetailActivity.class, "id", "T0001");
        waitFor(() -> text(activity, R.id.tv_number).equals("T0001"));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow() != null);
        answer(R.id.tv_submit);
        // Without membership the confirmed tap starts the membership page instead, and the order
        // stays untaken with no masterId.
        assertEquals(MasterVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(item("truckOrders", "orderId", "T0001").getString("masterId"));
    }

    @Test
    public void myOrdersByStatusAndSettingOffFromARow() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(master.ppk.ui.trucking.MainTruckingActivity.class).setup().get();
        click(main.rbMainDiscount);
        TruckingOrderFragment orders = (TruckingOrderFragment) main.getSupportFragmentManager().getFragments().get(1);
        // Tab index 1 is the one expected to list T0004 alone. The looper is idled so that this
        // tab's child fragment is resumed before its list is read.
        orders.vpContent.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = orders.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed())
                .findFirst().get().getView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list);
        // The row's tv_delete button, once confirmed, sets the order off. The record must reach
        // status 4 and the row must leave this tab's list.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        answer(R.id.tv_submit);
        waitFor(() -> item("truckOrders", "orderId", "T0004").getIntValue("status") == 4);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myOrdersAskAgainForAFailedPageAndStopReloadingOnceClosed() throws Exception {
        signIn("13800000001");
        ActivityController<MainTruckingActivity> main = Robolectric.buildActivity(MainTruckingActivity.class).setup();
        RecyclerView list = myOrdersPastAPage(main.get(), "truckOrders", "T0004", 1);
        // As called, the helpers leave 11 rows. Unlike RepairTest, nothing here posts a reload.
        loadMoreAfterAFailure((SmartRefreshLayout) list.getParent(), list, 11);

        ActivityController<TruckingOrderDetailActivity> page = Robolectric.buildActivity(TruckingOrderDetailActivity.class,
                new Intent(getApplication(), TruckingOrderDetailActivity.class).putExtra("id", "T0004")).setup();
        waitFor(() -> text(page.get(), R.id.tv_status).equals("待出发"));
        // The record is changed and both screens are closed. Afterwards the detail status must
        // stay 待出发 and the list must keep its 11 rows, which shows that closed screens stop
        // reloading.
        server.db.getJSONArray("truckOrders").removeIf(o -> ((JSONObject) o).getString("orderId").matches("T0004."));
        item("truckOrders", "orderId", "T0004").put("status", 5);
        main.pause().stop().destroy();
        reloadAfterClosing(page);
        assertEquals("待出发", text(page.get(), R.id.tv_status));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void theStatusPanelFollowsTheOrder() throws Exception {
        signIn("13800000001");
        JSONObject order = item("truckOrders", "orderId", "T0004");
        TruckingOrderDetailActivity activity = detail("T0004");
        // From here each step edits the record, posts 2305 and waits on tv_tips or tv_status.
        // Unchanged, the page shows the set-off tips. At status 4 it asks for photos. With
        // pictures it waits for the customer. Status 5 means done, and status 7 with a reason
        // opens the cancel panel.
        assertEquals("和客户确认后再出发", text(activity, R.id.tv_tips));
        assertEquals("开始出发", text(activity, R.id.tv_delete));
        order.put("status", 4);
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_tips).equals("请上传现场照片"));
        assertEquals("上传照片", text(activity, R.id.tv_delete));
        // Status is still 4 here and only masterPicture changes. The tips therefore depend on
        // whether site pictures exist, not on status alone.
        order.put("masterPicture", "files/a.png,files/b.png");
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_tips).equals("等待客户确认到达"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_sure_pic).getVisibility());
        order.put("status", 5);
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_status).equals("已完成"));
        assertEquals("删除订单", text(activity, R.id.tv_complete));
        // A hidden panel hides what it holds: the customer's phone, then the order's pictures.
        assertFalse(activity.findViewById(R.id.tv_phone).isShown());
        order.put("status", 7);
        order.put("refundReason", "临时有事无法前往");
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_status).equals("订单已取消"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_cancel).getVisibility());
        assertFalse(activity.findViewById(R.id.ninegridview).isShown());
    }

    @Test
    public void cancellingWithAReason() throws Exception {
        signIn("13800000001");
        TruckingOrderDetailActivity activity = detail("T0004");
        // On a set-off order, tv_complete starts cancelling. After the confirm, a second popup
        // lists reasons, and the second one (index 1) is picked and submitted. The record must
        // then hold status 6 and that reason's text.
        click(activity.findViewById(R.id.tv_complete));
        answer(R.id.tv_submit);
        // Waits until the reasons popup has replaced the confirm dialog as the latest popup before
        // reading its list.
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list) != null);
        RecyclerView reasons = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        laidOut(reasons);
        click(reasons.getChildAt(1));
        answer(R.id.tv_submit);
        waitFor(activity::isFinishing);
        JSONObject order = item("truckOrders", "orderId", "T0004");
        assertEquals(6, order.getIntValue("status"));
        assertEquals("与客户协商一致取消", order.getString("refundReason"));
    }

    @Test
    public void anOrderThatFailsToLoadClosesItsPage() throws Exception {
        signIn("13800000001");
        // Loading T0001 as this account is expected to fail, and the page must close because of
        // it.
        assertTrue(detail("T0001").isFinishing());
    }

    @Test
    public void completingNeedsSitePhotosThenKeepsThem() throws Exception {
        signIn("13800000001");
        item("truckOrders", "orderId", "T0004").put("status", 4);
        // A one-element array lets the lambda count the 2305 events posted on RxBus. It subscribes
        // before the page opens, and completion must post exactly one.
        int[] reloads = {0};
        RxBus.getInstance().toObservable(Integer.class).subscribe(event -> reloads[0] += event == 2305 ? 1 : 0);
        CompleteTruckingOrderActivity activity = open(CompleteTruckingOrderActivity.class, "key_order_id", "T0004");
        click(activity.findViewById(R.id.tv_confirm));
        answer(R.id.tv_submit);
        // Confirming with no photo must be refused with a toast, and the page stays open for the
        // retry below.
        assertEquals("请上传图片", toast());

        pickPhoto(activity, laidOut(activity.findViewById(R.id.rv_photo)).getChildAt(0));
        click(activity.findViewById(R.id.tv_confirm));
        answer(R.id.tv_submit);
        waitFor(activity::isFinishing);
        String sitePhotos = item("truckOrders", "orderId", "T0004").getString("masterPicture");
        // The server's file store must hold the bytes 1, 2, 3 under the path saved as
        // masterPicture.
        assertArrayEquals(new byte[]{1, 2, 3}, server.files.get(sitePhotos));
        assertEquals(1, reloads[0]);
    }
}
