/*
 * Robolectric tests of the sign-in screen, run against the test server inherited from AppTest.
 * open builds a LoginActivity and types a phone number. signIn types a code, taps login and waits
 * until a toast shows or the activity finishes. The tests cover a code sent by SMS and read back
 * from the server's smsCodes map, the refusal of empty fields, and the main page each seeded role
 * opens. Each test also checks what the preference provider stored after signing in.
 */
package master.ppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.trucking.MainTruckingActivity;

public class LoginTest extends AppTest {

    private LoginActivity open(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        return activity;
    }

    private void signIn(LoginActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        click(activity.findViewById(R.id.tv_login));
        // Either outcome ends the wait: a refused code shows a toast and a success finishes the
        // activity, so callers can check both cases with the same helper.
        waitFor(() -> ShadowToast.getLatestToast() != null || activity.isFinishing());
    }

    @Test
    public void smsCodeSignsInANewMasterAndWrongCodeIsRefused() {
        LoginActivity activity = open("13911112222");
        click(activity.findViewById(R.id.tv_code));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Codes are kept under the key phone/purpose, here the login purpose for this number.
        String code = server.smsCodes.get("13911112222/login");
        // The toast from sending the code is cleared so the wait inside signIn can't be met by it.
        ShadowToast.reset();

        // This picks a code that surely differs from the real one: a sent code of 000000 gets
        // 111111 typed, and any other code gets 000000.
        signIn(activity, "000000".equals(code) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ShadowToast.reset();
        signIn(activity, code);
        assertEquals(MainTruckingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13911112222", MyApplication.mPreferenceProvider.getMobile());
        assertTrue(!MyApplication.mPreferenceProvider.getToken().isEmpty());
    }

    @Test
    public void emptyPhoneOrCodeSendsNothing() {
        LoginActivity activity = open("");
        click(activity.findViewById(R.id.tv_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13911112222");
        click(activity.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The server holds no code, so neither tap reached it.
        assertTrue(server.smsCodes.isEmpty());
    }

    @Test
    public void signInOpensThePageOfTheMastersRole() {
        // Each row pairs a seeded phone number with the main page its role must open; all three
        // sign in with 123456.
        String[][] roles = {{"13800000001", MainTruckingActivity.class.getName()},
                {"13800000002", MainRepairActivity.class.getName()}, {"13800000003", MainMasterActivity.class.getName()}};
        for (String[] role : roles) {
            LoginActivity activity = open(role[0]);
            signIn(activity, "123456");
            assertEquals(role[1], nextStarted().getComponent().getClassName());
            // Every role ends with the same stored auth status of 2.
            assertEquals(2, MyApplication.mPreferenceProvider.getAuthMasterStatus());
        }
    }
}
