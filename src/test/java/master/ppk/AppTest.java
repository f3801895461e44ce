package master.ppk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Runs the main thread until the condition holds, as the app's requests come back. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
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

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
