/*
 * Robolectric tests drive the master app's account pages against a test server, whose stored
 * records and sent SMS codes the tests seed and read. They cover master certification, feedback,
 * sign-out and the version check, and changing the login password, phone and pay password through
 * an SMS check. They also cover deleting the account, reviews, wallet records, messages and the
 * update download. Each test signs in where needed, then builds activities directly or from the
 * intent the previous page started. Asynchronous replies are awaited with waitFor conditions.
 */
package master.ppk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;


import master.ppk.api.NetUrlUtils;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.master.activity.AuthMasterActivity;
import master.ppk.ui.master.activity.AuthMasterInfoActivity;
import master.ppk.ui.master.activity.CommentActivity;
import master.ppk.ui.master.activity.ExitActivity2;
import master.ppk.ui.master.activity.ExitActivity3;
import master.ppk.ui.master.activity.FeedbackRecordActivity;
import master.ppk.ui.master.activity.MasterAuthSuccessActivity;
import master.ppk.ui.master.activity.MasterCheckPhoneActivity;
import master.ppk.ui.master.activity.MasterSettingActivity;
import master.ppk.ui.master.activity.UpdateLoginPwdActivity;
import master.ppk.ui.master.activity.UpdatePayPwdActivity;
import master.ppk.ui.master.activity.UpdatePayPwdSelectActivity;
import master.ppk.ui.master.activity.UpdatePhoneActivity;
import master.ppk.ui.master.activity.WalletRecordActivity;
import master.ppk.ui.message.activity.MessageDetailActivity;
import master.ppk.ui.mine.activity.FeedbackActivity;
import master.ppk.ui.mine.activity.NotifySetActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.widget.VerifyEditText;

public class AccountTest extends AppTest {

    /**
     * Taps the row at the given position in rv_list inside the latest popup window. It must follow
     * the click that opened that popup.
     */
    private static void choose(int item) {
        RecyclerView list = shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        click(laidOut(list).getChildAt(item));
    }

    /**
     * An empty submit is refused with the name prompt. The form is then filled, with the first row
     * of the sex picker and the third row of the classification picker, and the classification
     * list must hold two entries.
     */
    @Test
    public void aRecyclingMasterAppliesSeesWhatWasSentAndTakesOrders() throws Exception {
        signIn("13800000005");
        AuthMasterActivity activity = Robolectric.buildActivity(AuthMasterActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", toast());
        type(activity, R.id.et_name, "吴建国");
        click(activity.findViewById(R.id.tv_sex));
        choose(0);
        type(activity, R.id.et_content, "13912345678");
        type(activity, R.id.et_card, "110101199001011111");
        type(activity, R.id.et_work_time, "6");
        type(activity, R.id.et_code, "35");
        click(activity.findViewById(R.id.tv_classify));
        choose(2);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_classify)).getAdapter().getItemCount() == 2);
        // Each photo is uploaded as it is picked; the answer is kept for the photo last tapped.
        int[] photos = {R.id.iv_positive, R.id.iv_side, R.id.iv_hand};
        for (int i = 0; i < photos.length; i++) {
            pickPhoto(activity, activity.findViewById(photos[i]));
            int uploaded = i + 1;
            long[] end = {0};
            // Waits until this photo's upload reaches the server, then 200 ms more. The first poll
            // that sees the upload only stores the deadline in the one-element array, which the
            // lambda can change. Later polls pass once the deadline is behind them, so the next
            // tap does not come before this answer is handled.
            waitFor(() -> server.files.size() == uploaded && (end[0] == 0 ? (end[0] = System.currentTimeMillis() + 200) : end[0]) < System.currentTimeMillis());
        }
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        // The server keeps the chosen classification's name on the user's record.
        assertEquals("废品回收", item("users", "mobile", "13800000005").getString("masterClassifyNames"));

        // The success page is built from the intent certification started. Its watch button opens
        // the stored information, which must match the name, sex and phone entered.
        MasterAuthSuccessActivity success = Robolectric.buildActivity(MasterAuthSuccessActivity.class, nextStarted()).setup().get();
        click(success.findViewById(R.id.tv_watch));
        AuthMasterInfoActivity info = Robolectric.buildActivity(AuthMasterInfoActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(info, R.id.et_name).equals("吴建国"));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("13912345678", text(info, R.id.et_content));
        // The other button on the success page leads to the master main page.
        click(success.findViewById(R.id.tv_receiver));
        assertEquals(MainMasterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A card photo tapped while the information could not be had does nothing.
        NetUrlUtils.BASE_URL = "http://127.0.0.1:1/";
        AuthMasterInfoActivity offline = Robolectric.buildActivity(AuthMasterInfoActivity.class).setup().get();
        click(offline.findViewById(R.id.iv_positive));
    }

    /**
     * Checks the second feedback type and submits the text. That same text must be the only row on
     * the feedback history page.
     */
    @Test
    public void settingsSendFeedbackThatTheHistoryLists() throws Exception {
        signIn("13800000001");
        MasterSettingActivity settings = Robolectric.buildActivity(MasterSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().get();
        ((android.widget.CheckBox) feedback.findViewById(R.id.cb_type2)).setChecked(true);
        type(feedback, R.id.et_content, "列表刷新有点慢");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor(feedback::isFinishing);
        FeedbackRecordActivity history = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("列表刷新有点慢", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * A trucking main page is opened first. With the server's version not newer, the version row
     * toasts that the app is current. Signing out then empties the stored token, starts the login
     * page and finishes that main page.
     */
    @Test
    public void settingsSignOutAndCheckTheVersion() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        MasterSettingActivity settings = Robolectric.buildActivity(MasterSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_now_version));
        waitFor(() -> "当前为最新版本".equals(toast()));
        click(settings.findViewById(R.id.btn_exit));
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Opens the phone check with the given selectType and asks for a code. It returns once the
     * server holds a code under the signed-in phone's verifyPhone key. The tests below show what
     * selectType leads to: 1 to the login password, 2 to the pay password, 3 to a new phone.
     */
    private MasterCheckPhoneActivity checkPhone(int selectType) {
        Intent intent = new Intent(getApplication(), MasterCheckPhoneActivity.class).putExtra("selectType", selectType);
        MasterCheckPhoneActivity activity = Robolectric.buildActivity(MasterCheckPhoneActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.tv_code));
        waitFor(() -> server.smsCodes.containsKey("13800000001/verifyPhone"));
        return activity;
    }

    @Test
    public void aNewLoginPasswordAfterTheSmsCodeSignsIn() throws Exception {
        signIn("13800000001");
        MasterCheckPhoneActivity check = checkPhone(1);
        ((VerifyEditText) check.findViewById(R.id.vet1)).setText("000001".equals(server.smsCodes.get("13800000001/verifyPhone")) ? "000002" : "000001");
        // The code entered above is certain to differ from the one sent: 000002 if 000001 was
        // sent, otherwise 000001. This makes the wrong-code toast appear.
        click(check.findViewById(R.id.tv_submit));
        waitFor(() -> "验证码错误".equals(toast()));
        ((VerifyEditText) check.findViewById(R.id.vet1)).setText(server.smsCodes.get("13800000001/verifyPhone"));
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);
        UpdateLoginPwdActivity update = Robolectric.buildActivity(UpdateLoginPwdActivity.class, nextStarted()).setup().get();
        type(update, R.id.et_pwd, "654321");
        type(update, R.id.et_pwd_again, "654320");
        click(update.findViewById(R.id.tv_submit));
        // The mismatch is refused with a toast straight away, without waiting. The matching entry
        // then finishes the page and becomes the stored password.
        assertEquals("两次输入的密码不一致", toast());
        type(update, R.id.et_pwd_again, "654321");
        click(update.findViewById(R.id.tv_submit));
        waitFor(update::isFinishing);
        assertEquals("654321", item("users", "mobile", "13800000001").getString("password"));
    }

    /**
     * The phone is changed with a code sent to the new number. A fresh phone check then sends its
     * code under the new number, which shows the app uses the changed phone.
     */
    @Test
    public void theNewPhoneIsKeptForTheNextSmsCheck() throws Exception {
        signIn("13800000001");
        MasterCheckPhoneActivity check = checkPhone(3);
        ((VerifyEditText) check.findViewById(R.id.vet1)).setText(server.smsCodes.get("13800000001/verifyPhone"));
        click(check.findViewById(R.id.tv_submit));
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, nextStarted()).setup().get();
        type(update, R.id.et_phone, "13955556666");
        click(update.findViewById(R.id.tv_code));
        waitFor(() -> server.smsCodes.containsKey("13955556666/changePhone"));
        type(update, R.id.et_code, server.smsCodes.get("13955556666/changePhone"));
        click(update.findViewById(R.id.tv_submit));
        waitFor(update::isFinishing);
        MasterCheckPhoneActivity next = Robolectric.buildActivity(MasterCheckPhoneActivity.class).setup().get();
        click(next.findViewById(R.id.tv_code));
        waitFor(() -> server.smsCodes.containsKey("13955556666/verifyPhone"));
    }

    /**
     * Runs without signing in. The switch starts selected, and the current GradientDrawable color
     * differs between the selected and unselected states.
     */
    @Test
    public void theNotificationSwitchShowsItsState() {
        ImageView toggle = Robolectric.buildActivity(NotifySetActivity.class).setup().get().findViewById(R.id.iv_notify_toggle);
        assertTrue(toggle.isSelected());
        int on = ((GradientDrawable) toggle.getDrawable().getCurrent()).getColor().getDefaultColor();
        toggle.setSelected(false);
        assertNotEquals(on, ((GradientDrawable) toggle.getDrawable().getCurrent()).getColor().getDefaultColor());
    }

    /**
     * Builds a pay password page from the extras of the intent the previous step started, so each
     * step passes its data on through extras.
     */
    private UpdatePayPwdActivity payStep(Bundle extras) {
        Intent intent = new Intent(getApplication(), UpdatePayPwdActivity.class).putExtras(extras);
        return Robolectric.buildActivity(UpdatePayPwdActivity.class, intent).setup().get();
    }

    /**
     * After the SMS check, the second page takes the first entry and the third page the
     * confirmation. A mismatch leaves payPwd unset. A match finishes both pages and stores the
     * password.
     */
    @Test
    public void thePayPasswordIsSetInThreeStepsThatMustAgree() throws Exception {
        signIn("13800000001");
        MasterCheckPhoneActivity check = checkPhone(2);
        String code = server.smsCodes.get("13800000001/verifyPhone");
        ((VerifyEditText) check.findViewById(R.id.vet1)).setText(code);
        click(check.findViewById(R.id.tv_submit));
        waitFor(check::isFinishing);
        UpdatePayPwdActivity second = payStep(nextStarted().getExtras());
        ((VerifyEditText) second.findViewById(R.id.vet1)).setText("112233");
        UpdatePayPwdActivity third = payStep(nextStarted().getExtras());
        ((VerifyEditText) third.findViewById(R.id.vet1)).setText("112234");
        // Runs the pending main-looper work so that anything the mismatched entry set off has
        // happened before the assertion.
        shadowOf(getMainLooper()).idle();
        assertNull(item("users", "mobile", "13800000001").getString("payPwd"));
        ((VerifyEditText) third.findViewById(R.id.vet1)).setText("112233");
        // The retry above replaced all six digits, so the completion listener ran again with the
        // matching entry.
        waitFor(third::isFinishing);
        assertTrue(second.isFinishing());
        assertEquals("112233", item("users", "mobile", "13800000001").getString("payPwd"));
    }

    /**
     * A user with no pay password who picks the old-password route gets the not-set toast. That
     * user goes straight to the two entry steps, with no SMS code.
     */
    @Test
    public void theFirstPayPasswordIsSetWithoutACode() throws Exception {
        signIn("13800000002");
        Intent intent = new Intent(getApplication(), UpdatePayPwdSelectActivity.class).putExtra("selectType", 2);
        UpdatePayPwdSelectActivity select = Robolectric.buildActivity(UpdatePayPwdSelectActivity.class, intent).setup().get();
        click(select.findViewById(R.id.tv_old_pwd));
        waitFor(() -> "未设置支付密码".equals(toast()));
        UpdatePayPwdActivity second = payStep(nextStarted().getExtras());
        ((VerifyEditText) second.findViewById(R.id.vet1)).setText("246810");
        UpdatePayPwdActivity third = payStep(nextStarted().getExtras());
        ((VerifyEditText) third.findViewById(R.id.vet1)).setText("246810");
        waitFor(third::isFinishing);
        assertEquals("246810", item("users", "mobile", "13800000002").getString("payPwd"));
    }

    /**
     * An empty reason is refused with a prompt. The second reason plus text leads to the confirm
     * page, and its submit is followed by answer. Afterwards the token is empty, both earlier
     * pages are finishing, the server records delType 2, and a new login with that phone gets the
     * closed-account toast.
     */
    @Test
    public void aDeletedAccountCanNoLongerSignIn() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        ExitActivity2 reason = Robolectric.buildActivity(ExitActivity2.class).setup().get();
        click(reason.findViewById(R.id.tv_submit));
        assertEquals("请输入原因", toast());
        click(reason.findViewById(R.id.rb2));
        type(reason, R.id.et_content, "换了新号码");
        click(reason.findViewById(R.id.tv_submit));
        ExitActivity3 exit = Robolectric.buildActivity(ExitActivity3.class, nextStarted()).setup().get();
        click(exit.findViewById(R.id.tv_submit));
        answer(R.id.tv_submit);
        waitFor(() -> MyApplication.mPreferenceProvider.getToken().isEmpty());
        assertTrue(main.isFinishing() && reason.isFinishing());
        assertEquals("账号重复", text(reason, R.id.rb2));
        assertEquals("2", item("users", "mobile", "13800000001").getString("delType"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "123456");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "该账号已注销".equals(toast()));
    }

    @Test
    public void myReviewsShowTheMastersScoreAndComments() throws Exception {
        // A third trucking review, and one of a repair order that the trucking master's list leaves out.
        server.db.getJSONArray("comments").add(JSONObject.parseObject("{id:'c3',userId:'1',type:'2',starNum:5,createTime:'2026-12-13 18:00:00'}"));
        server.db.getJSONArray("comments").add(JSONObject.parseObject("{id:'c4',userId:'1',type:'3',starNum:1,createTime:'2026-12-14 18:00:00'}"));
        signIn("13800000001");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Only the three trucking reviews are listed, and the score must read 4.7 points. So the
        // repair review's single star is not counted toward it.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_score)).getText().toString().equals("4.7分"));
    }

    @Test
    public void aPageOfReviewsOrWalletRecordsThatFailedIsAskedForAgain() throws Exception {
        // Nine reviews and nine wallet records are added so that the first page of each list shows
        // ten. loadMoreAfterAFailure then expects eleven rows once a failed load is asked for
        // again.
        for (int i = 0; i < 9; i++) {
            server.db.getJSONArray("comments").add(JSONObject.parseObject("{id:'r" + i + "',userId:'1',type:'2',starNum:4,createTime:'2026-11-0" + (i + 1) + " 18:00:00'}"));
            server.db.getJSONArray("bills").add(JSONObject.parseObject("{id:'w" + i + "',userId:'1',billType:'1',title:'订单收入',sign:'+',changeMoney:'50.00',createTime:'2026-11-0" + (i + 1) + " 18:00:00'}"));
        }
        signIn("13800000001");
        CommentActivity reviews = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure(reviews.findViewById(R.id.refresh_layout), list, 11);
        WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class).setup().get();
        // The wallet page's first fragment holds the full record list, and that list's direct
        // parent is its refresh layout.
        RecyclerView all = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure((SmartRefreshLayout) all.getParent(), all, 11);
    }

    @Test
    public void aNewerVersionIsDownloadedInAnyBrowserWithoutTheStockOne() throws Exception {
        // A version string of all nines makes the server's version newer, so the version tap shows
        // the update popup.
        server.db.getJSONArray("versions").getJSONObject(0).put("version", "99999999");
        signIn("13800000001");
        MasterSettingActivity settings = Robolectric.buildActivity(MasterSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_now_version));
        waitFor(() -> shadowOf(getApplication()).getLatestPopupWindow() != null);
        String url = server.db.getJSONArray("versions").getJSONObject(0).getString("downloadUrl");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "some.browser";
        browser.activityInfo.name = "some.browser.Main";
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        // An activity is registered for a view intent of the download URL, and activity checks are
        // turned on. Starting the intent therefore succeeds only because something can open it,
        // and the started intent must carry that URL.
        shadowOf(getApplication()).checkActivities(true);
        answer(R.id.tv_submit);
        assertEquals(url, nextStarted().getDataString());
    }

    /**
     * One more message is added for user 3. The message tab, the main page's fourth fragment,
     * still shows two rows, and its first row opens the order-taking reminder rather than the
     * added message.
     */
    @Test
    public void aMastersMessagesNewestFirstOpenTheirDetail() throws Exception {
        server.db.getJSONArray("messages").add(JSONObject.parseObject("{id:'m3',userId:'3',type:'0',title:'预约提醒',createTime:'2026-12-16 09:00:00'}"));
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        click(main.rbMainService);
        View page = main.getSupportFragmentManager().getFragments().get(3).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(laidOut(list).getChildAt(0));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted()).setup().get();
        assertEquals("接单提醒", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Nine messages with no userId are added so the tab's first page shows ten. The helper then
     * expects an eleventh row after a failed page is asked for again.
     */
    @Test
    public void aMessagePageThatFailedToLoadIsAskedForAgain() throws Exception {
        for (int i = 0; i < 9; i++) {
            server.db.getJSONArray("messages").add(JSONObject.parseObject("{id:'n" + i + "',type:'0',title:'通知" + i + "',createTime:'2026-11-0" + (i + 1) + " 09:00:00'}"));
        }
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        click(main.rbMainService);
        View page = main.getSupportFragmentManager().getFragments().get(3).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure(page.findViewById(R.id.refresh_layout), list, 11);
    }
}
