/*
 * Robolectric tests of the membership centre, buying a membership, purchase records, the wallet
 * and its withdrawal dialog, and binding a payout account. All run against the test server from
 * AppTest, whose db, smsCodes and files are read directly to check what the app sent. buy is
 * shared by the purchase tests: it opens the purchase popup, waits for its two membership types
 * and picks the first. Some tests keep an ActivityController and call pause then resume so a page
 * reloads after the signed-in user changes. Screens started from another page are built from
 * nextStarted so they receive that intent.
 */
package master.ppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import master.ppk.pop.PurchaseVipPopup;
import master.ppk.ui.human.activity.PurchaseRecordActivity;
import master.ppk.ui.master.activity.BindAlipayActivity;
import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.master.activity.MasterWalletActivity;
import master.ppk.ui.master.activity.WalletRecordActivity;
import master.ppk.ui.repair.activity.PaySuccessNewActivity;
import master.ppk.wxapi.WXPayEntryActivity;

public class MembershipTest extends AppTest {

    @Test
    public void theMembershipCentreShowsTheMemberOrThatNoOneIsSignedIn() throws Exception {
        // The controller is kept, not just the activity, so the page can be paused and resumed
        // after signing in.
        ActivityController<MasterVipActivity> centre = Robolectric.buildActivity(MasterVipActivity.class).setup();
        MasterVipActivity in = centre.get();
        // With no one signed in, the name line shows the not-signed-in text.
        assertEquals("未登录", text(in, R.id.tv_name));
        // Signed in on another screen, the member's lines show on return.
        makeMember("13800000001", "货运月卡会员", 30);
        signIn("13800000001");
        // Resuming makes the centre fetch the new member; the wait covers the server reply.
        centre.pause().resume();
        waitFor(() -> text(in, R.id.tv_time).equals("货运月卡会员"));
        // The 30 days given to makeMember come back in the remaining-days line.
        assertEquals("当前剩余：30天免费接单", text(in, R.id.tv_vip));
        assertEquals(View.VISIBLE, in.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, in.findViewById(R.id.tv_vip).getVisibility());
    }

    /** Opens the purchase popup from the membership centre and picks the first type. */
    private PurchaseVipPopup buy(MasterVipActivity centre) {
        click(centre.findViewById(R.id.tv_open));
        // The popup isn't reached through the activity, so it is taken as the application's latest
        // popup window.
        PurchaseVipPopup popup = (PurchaseVipPopup) shadowOf(getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_list);
        // The two membership types load from the server; clicking before they arrive would find no
        // row.
        waitFor(() -> types.getAdapter().getItemCount() == 2);
        click(laidOut(types).getChildAt(0));
        return popup;
    }

    @Test
    public void neitherPaymentWayPaysHereSoTheUserStaysANonMember() throws Exception {
        // This number is expected to start as a non-member, so the later isMasterVip check of 0
        // means no purchase went through.
        signIn("13800000004");
        MasterVipActivity centre = Robolectric.buildActivity(MasterVipActivity.class).setup().get();
        PurchaseVipPopup popup = buy(centre);
        // Submitting with the default way chosen ends in the payment-cancelled toast, yet leaves a
        // pending payment on the user record.
        click(popup.getContentView().findViewById(R.id.tv_submit));
        waitFor(() -> "支付取消！".equals(toast()));
        // Saved so the WeChat attempt can be detected by pendingPayment changing to a new value.
        String alipayOrder = item("users", "mobile", "13800000004").getString("pendingPayment");
        click(popup.getContentView().findViewById(R.id.tv_wx));
        click(popup.getContentView().findViewById(R.id.tv_submit));
        waitFor(() -> !alipayOrder.equals(item("users", "mobile", "13800000004").getString("pendingPayment")));
        // Neither attempt made the user a member, and no result page was started.
        assertEquals(0, item("users", "mobile", "13800000004").getIntValue("isMasterVip"));
        assertNull(nextStarted());
    }

    @Test
    public void aPaidResultOpensThePaySuccessPage() throws Exception {
        signIn("13800000004");
        MasterVipActivity centre = Robolectric.buildActivity(MasterVipActivity.class).setup().get();
        PurchaseVipPopup popup = buy(centre);
        // The popup is told to open the result page; the WeChat response is then fed straight to
        // the entry activity without any submit, with errCode 0 as the paid result.
        popup.setTurnToResultPage(true);
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wechat.onResp(paid);
        assertEquals(PaySuccessNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void purchaseRecordsArePaged() throws Exception {
        // Ten purchase bills for user 1 are added to the server's bills. With a first page of 10
        // rows, the expected total of 11 can only come from loading more.
        for (int i = 0; i < 10; i++) {
            server.db.getJSONArray("bills").add(JSONObject.parseObject("{id:'p" + i + "',userId:'1',billType:'2',title:'购买置顶卡',sign:'-',changeMoney:'10.00',createTime:'2026-11-0" + i + " 10:00:00'}"));
        }
        signIn("13800000001");
        PurchaseRecordActivity records = Robolectric.buildActivity(PurchaseRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first row is a membership purchase the server already held for this user, not one of
        // the added bills.
        assertEquals("购买月卡会员", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Expects 11 rows once loading more succeeds after a failed attempt.
        loadMoreAfterAFailure(records.findViewById(R.id.refresh_layout), list, 11);
    }

    @Test
    public void theWalletRefusesAWithdrawalOverWhatIsWithdrawable() throws Exception {
        signIn("13800000001");
        MasterWalletActivity wallet = Robolectric.buildActivity(MasterWalletActivity.class).setup().get();
        // 560.00 is the withdrawable amount the server holds for this user.
        waitFor(() -> text(wallet, R.id.tv_withdraw_money).equals("560.00"));
        click(wallet.findViewById(R.id.tv_withdraw));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("600");
        // 600 is over the 560 withdrawable, so it is refused.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "提现金额超出可提现金额".equals(toast()));
        // A lone point and an amount with three decimals are each refused with their own toast,
        // each through a fresh dialog.
        for (String[] refused : new String[][]{{".", "请输入正确的提现金额"}, {"1.234", "提现金额最多两位小数"}}) {
            click(wallet.findViewById(R.id.tv_withdraw));
            AlertDialog wrong = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(wrong).getView()).setText(refused[0]);
            click(wrong.getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> refused[1].equals(toast()));
        }
        click(wallet.findViewById(R.id.tv_withdraw));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(again).getView()).setText("60");
        click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        // A withdrawal of 60 leaves 560 - 60 = 500.00 withdrawable.
        waitFor(() -> text(wallet, R.id.tv_withdraw_money).equals("500.00"));
        RecyclerView list = wallet.findViewById(R.id.rv_list);
        // The record list then holds three entries, and all three must also be laid out as child
        // views.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, laidOut(list).getChildCount());

        // All the records, by bill type: the first tab has them all.
        click(wallet.findViewById(R.id.tv_all));
        // The records screen is built from the intent the wallet started, so it gets the same
        // extras.
        WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class, nextStarted()).setup().get();
        // The first tab lists every bill type, so it shows the same three records.
        RecyclerView all = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void thePayoutAccountIsBoundWithTheSmsCodeAndAQrPicture() throws Exception {
        signIn("13800000002");
        MasterWalletActivity wallet = Robolectric.buildActivity(MasterWalletActivity.class).setup().get();
        click(wallet.findViewById(R.id.right_title));
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class, nextStarted()).setup().get();
        click(bind.findViewById(R.id.tv_code));
        // The code for this purpose is stored under phone/verifyPhone; it is read back and typed
        // in.
        waitFor(() -> server.smsCodes.containsKey("13800000002/verifyPhone"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000002/verifyPhone"));
        ((EditText) bind.findViewById(R.id.et_name)).setText("李四");
        pickPhoto(bind, bind.findViewById(R.id.iv_photo));
        // One file on the server means the QR picture upload finished.
        waitFor(() -> server.files.size() == 1);
        // At least 200 ms of real time must pass before submitting.
        long end = System.currentTimeMillis() + 200;
        waitFor(() -> System.currentTimeMillis() > end);
        click(bind.findViewById(R.id.tv_submit));
        waitFor(bind::isFinishing);
        // The server's user record must now hold the typed name and payout type 2.
        assertEquals("李四", item("users", "mobile", "13800000002").getString("payoutName"));
        assertEquals("2", item("users", "mobile", "13800000002").getString("payoutType"));
    }
}
