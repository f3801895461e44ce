package master.ppk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.uni.commoncore.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import master.ppk.api.NetUrlUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** Runs the app in Robolectric against a fresh stand-in server for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        NetUrlUtils.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main thread until the condition holds, as the app's requests come back; its clock
     * moves on 10 ms a turn, for animations such as a list's refresh.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps a view; idling after it lets ButterKnife's click debouncing take the next tap. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as a seeded user by password, as LoginActivity stores the session. */
    protected void signIn(String mobile) throws Exception {
        RequestBody body = new FormBody.Builder().add("mobile", mobile).add("captcha", "123456").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/login").post(body).build()).execute()) {
            JSONObject user = JSON.parseObject(response.body().string()).getJSONObject("data");
            MyApplication.mPreferenceProvider.setToken(user.getString("token"));
            MyApplication.mPreferenceProvider.setMobile(mobile);
            MyApplication.mPreferenceProvider.setAuthMasterStatus(user.getIntValue("authMasterStatus"));
            MyApplication.mPreferenceProvider.setAuthMasterType(user.getIntValue("authMasterType"));
        }
    }

    /**
     * Makes a seeded user a member, as a confirmed payment would; nothing in the app or the
     * stand-in server confirms one, so only a test can.
     */
    protected void makeMember(String mobile, String typeName, int days) {
        JSONObject user = item("users", "mobile", mobile);
        user.put("isMasterVip", 1);
        user.put("vipTypeName", typeName);
        user.put("vipLastDay", days);
    }

    /** An item of the stand-in server's state. */
    protected JSONObject item(String collection, String key, String value) {
        return server.db.getJSONArray(collection).stream().map(o -> (JSONObject) o)
                .filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
    }

    /** Answers the popup the app shows last (a TipsPopup's confirm, by default). */
    protected static void answer(int button) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(button));
    }

    protected static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the latest toast, also of one shown with its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the view that opens PictureSelector (through the popup choices given) and answers it
     * with one new picture file.
     * PictureSelector ignores a tap soon after its last one, which it keeps across tests while the
     * test clock starts again, so that is forgotten first.
     */
    protected static void pickPhoto(Activity activity, View opener, int... choices) throws Exception {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(opener);
        for (int choice : choices) {
            answer(choice);
        }
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg"));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
    }

    /** A list laid out on a phone's screen, so that its rows are there to tap. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Asks a list for its next page, as pulling it up does, once while the server is out of reach
     * and once more after, and waits until the list holds the given count: the page that failed is
     * asked for again.
     */
    protected static void loadMoreAfterAFailure(SmartRefreshLayout refresh, RecyclerView list, int count) throws Exception {
        Method loadMore = SmartRefreshLayout.class.getDeclaredMethod("setStateDirectLoading", boolean.class);
        loadMore.setAccessible(true);
        String url = NetUrlUtils.BASE_URL;
        NetUrlUtils.BASE_URL = "http://127.0.0.1:1/";
        loadMore.invoke(refresh, true);
        waitFor(() -> refresh.getState() != RefreshState.Loading);
        NetUrlUtils.BASE_URL = url;
        loadMore.invoke(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    /**
     * Copies an order of the given collection ten times, so that its master's list runs past a
     * page, and returns the list of my orders on the tab given of the main page's orders.
     */
    protected RecyclerView myOrdersPastAPage(MainActivity main, String collection, String orderId, int tab) {
        for (int i = 0; i < 10; i++) {
            server.db.getJSONArray(collection).add(((JSONObject) item(collection, "orderId", orderId).clone()).fluentPut("orderId", orderId + i));
        }
        click(main.rbMainDiscount);
        Fragment orders = main.getSupportFragmentManager().getFragments().get(1);
        ((ViewPager) orders.getView().findViewById(R.id.vp_content)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = orders.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed)
                .findFirst().get().getView().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /** Closes a screen, posts the reload that order screens listen for, and gives it time to land. */
    protected static void reloadAfterClosing(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        RxBus.getInstance().post(2305);
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
