/*
 * Follows the splash screen through its timed steps by moving the main looper's clock forward. Two
 * seconds after a first launch the consent popup shows, and its buttons and link decide what
 * starts next. With consent already stored as "1" in MyApplication.mPreferenceProvider, the banner
 * shows and sign-in starts only after a later wait. If the server is unreachable, sign-in starts
 * at once.
 */
package master.ppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import master.ppk.api.NetUrlUtils;
import master.ppk.ui.login.LoginActivity;

public class SplashTest extends AppTest {

    /**
     * Creates and resumes the splash page, then moves the clock two seconds ahead so that delayed
     * steps due by then run.
     */
    private Splash2Activity launch() {
        Splash2Activity activity = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Returns the latest popup window the app showed, or null if none was shown.
     */
    private static PopupWindow consentPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndGoesToSignIn() {
        Splash2Activity activity = launch();
        PopupWindow popup = consentPopup();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_submit));
        // Agreeing must store "1", start sign-in and finish the splash page.
        assertEquals("1", MyApplication.mPreferenceProvider.getIsAgree());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchDeclineClosesTheApp() {
        Splash2Activity activity = launch();
        click(consentPopup().getContentView().findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        // Declining finishes the page without starting anything and without storing consent.
        assertNull(nextStarted());
        assertNotEquals("1", MyApplication.mPreferenceProvider.getIsAgree());
    }

    @Test
    public void consentLinkOpensTheAgreement() {
        launch();
        click(consentPopup().getContentView().findViewById(R.id.tv_agreement));
        // The link opens asynchronously, so the test waits for a started activity. Its url is the
        // server's base url joined with pages/xy.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(NormalWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.url() + "pages/xy", intent.getStringExtra("url"));
    }

    /** Drawn for real, so that the seeded banner's blue can be told from the grey placeholder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void laterLaunchShowsTheBannerThenSignIn() {
        MyApplication.mPreferenceProvider.setIsAgree("1");
        Splash2Activity activity = launch();
        waitFor(() -> ((ImageView) activity.bannerHome.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) activity.bannerHome.getChildAt(0)).getDrawable()).getBitmap().getPixel(1, 1) == 0xff3a7bd5);
        // Four more seconds start nothing and one more starts sign-in, which pins the hand-off to
        // that fifth second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheConsentAsksStartsNothing() {
        // Destroying the page within its first two seconds must drop the pending step, so neither
        // the popup nor another screen appears.
        Robolectric.buildActivity(Splash2Activity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(consentPopup());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchWithoutServerGoesOnAtOnce() {
        MyApplication.mPreferenceProvider.setIsAgree("1");
        // With consent stored and the server stopped, the page must finish and start sign-in
        // without waiting out the banner, and without a consent popup left showing.
        server.stop();
        Splash2Activity activity = launch();
        waitFor(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(consentPopup() != null && consentPopup().isShowing());
    }
}
