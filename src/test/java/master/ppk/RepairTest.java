/*
 * Drives the repair screens under Robolectric against the test server from AppTest, and checks
 * both what the screens show and what they write back to the server's order records. Each test
 * signs in, edits an order record through item(...) to put it in the wanted status, opens a screen
 * and waits on a condition, because loading runs asynchronously. Posting 2305 on RxBus is how an
 * open screen is made to re-read its order. Started intents are read back with nextStarted() and,
 * where the flow goes on, built into the next activity by hand.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import master.ppk.pop.PurchaseVipPopup;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.repair.activity.CompleteRepairOrderActivity;
import master.ppk.ui.repair.activity.GetOrderRepairActivity;
import master.ppk.ui.repair.activity.RepairDetailActivity;
import master.ppk.ui.repair.activity.RepairOrderDetailActivity;
import master.ppk.ui.repair.fragment.RepairOrderFragment;

public class RepairTest extends AppTest {

    /**
     * Shared by the first two tests. It signs in, opens R0001 and waits until its number is
     * rendered, so that the submit tap acts on a loaded order. It then taps submit and answers the
     * popup that follows. The second waitFor is needed because the popup appears only after the
     * tap is handled. What the answer leads to depends on the account, so each caller checks the
     * outcome itself.
     */
    private RepairDetailActivity openOrder(String mobile) throws Exception {
        signIn(mobile);
        RepairDetailActivity activity = open(RepairDetailActivity.class, "id", "R0001");
        waitFor(() -> text(activity, R.id.tv_number).equals("R0001"));
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow() != null);
        answer(R.id.tv_submit);
        return activity;
    }

    @Test
    public void takingAnOpenOrderLeadsOnToIt() throws Exception {
        // Granting the membership named in the string makes the same two taps take the order,
        // where aNonMemberIsOfferedToBuyAMembership gets a purchase offer instead.
        makeMember("13800000002", "维修月卡会员", 30);
        RepairDetailActivity activity = openOrder("13800000002");
        // The detail page finishes once the order is taken, and only then is the next started
        // intent expected to be the taken-order page.
        waitFor(activity::isFinishing);
        Intent taken = nextStarted();
        assertEquals(GetOrderRepairActivity.class.getName(), taken.getComponent().getClassName());
        // The server record must now carry the signed-in master's id, which the test expects to be
        // 2 for this account.
        assertEquals("2", item("repairOrders", "orderId", "R0001").getString("masterId"));
        // Robolectric records started intents without launching them, so the follow-on page is
        // built from the intent here. This checks that its tv_watch button opens the detail page
        // for the same order id.
        GetOrderRepairActivity page = Robolectric.buildActivity(GetOrderRepairActivity.class, taken).setup().get();
        click(page.findViewById(R.id.tv_watch));
        Intent order = nextStarted();
        assertEquals(RepairOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("R0001", order.getStringExtra("id"));
    }

    @Test
    public void aNonMemberIsOfferedToBuyAMembership() throws Exception {
        // These are the same taps as a member's, but without makeMember the popup left on screen
        // must be the purchase offer.
        openOrder("13800000004");
        assertTrue(shadowOf(getApplication()).getLatestPopupWindow() instanceof PurchaseVipPopup);
    }

    @Test
    public void aSetOffOrderInMyListIsCompletedWithPhotos() throws Exception {
        signIn("13800000002");
        // Status 4 is set before the main screen loads, so that the list on the third tab (index
        // 2) holds R0004 as its only row.
        item("repairOrders", "orderId", "R0004").put("status", 4);
        MainActivity main = Robolectric.buildActivity(MainRepairActivity.class).setup().get();
        click(main.rbMainDiscount);
        // After the rbMainDiscount tap, the order fragment is expected as the second fragment of
        // the activity's manager.
        RepairOrderFragment orders = (RepairOrderFragment) main.getSupportFragmentManager().getFragments().get(1);
        orders.vpContent.setCurrentItem(2);
        // Idling the main looper lets the pager create and resume the selected page first. Only
        // the resumed child fragment belongs to the visible tab, which is why the filter picks its
        // list.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = orders.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed())
                .findFirst().get().getView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out so that the row exists as child 0 before its views are read.
        laidOut(list);
        // The row says which order it is and where it stands.
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_number2).isShown());
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_status).isShown());
        TextView upload = list.getChildAt(0).findViewById(R.id.tv_delete);
        // For this status the row's tv_delete button is expected to be the photo-upload action,
        // and it leads to the completion page.
        assertEquals("上传照片", upload.getText().toString());
        click(upload);
        Intent complete = nextStarted();
        assertEquals(CompleteRepairOrderActivity.class.getName(), complete.getComponent().getClassName());

        CompleteRepairOrderActivity activity = Robolectric.buildActivity(CompleteRepairOrderActivity.class, complete).setup().get();
        // Picks a photo through the first cell of the photo grid, then confirms and answers the
        // dialog. A masterPicture starting with files/ shows that the picture reached the server
        // and its stored path was saved on the order.
        pickPhoto(activity, laidOut(activity.findViewById(R.id.rv_photo)).getChildAt(0));
        click(activity.findViewById(R.id.tv_confirm));
        answer(R.id.tv_submit);
        waitFor(activity::isFinishing);
        assertTrue(item("repairOrders", "orderId", "R0004").getString("masterPicture").startsWith("files/"));
    }

    @Test
    public void myOrdersReloadFromTheFirstPageUntilTheirScreensClose() throws Exception {
        signIn("13800000002");
        ActivityController<MainRepairActivity> main = Robolectric.buildActivity(MainRepairActivity.class).setup();
        // As called here, the helpers leave 11 rows in the list. Posting 2305 must then reload
        // from the first page, so the count falls back to 10.
        RecyclerView list = myOrdersPastAPage(main.get(), "repairOrders", "R0004", 1);
        loadMoreAfterAFailure((SmartRefreshLayout) list.getParent(), list, 11);
        RxBus.getInstance().post(2305);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        ActivityController<RepairOrderDetailActivity> page = Robolectric.buildActivity(RepairOrderDetailActivity.class,
                new Intent(getApplication(), RepairOrderDetailActivity.class).putExtra("id", "R0004")).setup();
        waitFor(() -> text(page.get(), R.id.tv_status).equals("待出发"));
        // Records whose id is R0004 plus one more character are removed and the order's status is
        // changed to 5. Any reload after this point would therefore show different data from what
        // is on screen.
        server.db.getJSONArray("repairOrders").removeIf(o -> ((JSONObject) o).getString("orderId").matches("R0004."));
        item("repairOrders", "orderId", "R0004").put("status", 5);
        // The main screen is destroyed first, and then reloadAfterClosing runs on the detail page.
        // The test expects neither closed screen to re-read: the status still reads 待出发 and the
        // list keeps its 10 rows.
        main.pause().stop().destroy();
        reloadAfterClosing(page);
        assertEquals("待出发", text(page.get(), R.id.tv_status));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theStatusPanelOfADoneAndACancelledOrder() throws Exception {
        signIn("13800000002");
        JSONObject order = item("repairOrders", "orderId", "R0004");
        // Status 5 and a departure time are set before the page opens, so the first render shows
        // the done state, the contact button and that same time.
        order.put("status", 5);
        order.put("departureTime", "2026-12-16 08:00:00");
        RepairOrderDetailActivity activity = open(RepairOrderDetailActivity.class, "id", "R0004");
        waitFor(() -> text(activity, R.id.tv_status).equals("已完成"));
        assertEquals("联系客户", text(activity, R.id.tv_delete));
        assertEquals("2026-12-16 08:00:00", text(activity, R.id.tv_set_off_time));
        // Switching the same record to status 6 with a cancel reason and posting 2305 re-renders
        // the open page. The cancel panel must then show the reason, and the picture grid must not
        // be shown.
        order.put("status", 6);
        order.put("cancelContent", "临时有事无法前往");
        RxBus.getInstance().post(2305);
        waitFor(() -> text(activity, R.id.tv_status).equals("订单已取消"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_cancel).getVisibility());
        assertEquals("临时有事无法前往", text(activity, R.id.tv_cancel_reason));
        assertFalse(activity.findViewById(R.id.ninegridview).isShown());
    }
}
