package master.ppk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import master.ppk.ui.login.LoginActivity;
import standin.StandInServer;

/**
 * The app in its host: starts the stand-in server where NetUrlUtils points, launches Splash2Activity
 * in Robolectric and follows the app from screen to screen, agreeing where it asks and signing in
 * as a seeded master, saving a PNG of each screen, and of each tab of the main page, into
 * target/screens/. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final File dir = new File("target/screens");
    private int shots;

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(8980);
        dir.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), Splash2Activity.class);
        try {
            for (int screen = 0; next != null && screen < 10; screen++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = follow(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Shows the screen for a while as the app runs, saving what it shows, until it opens another. */
    private Intent follow(Activity activity) throws Exception {
        if (activity instanceof LoginActivity) {
            // Signs in as the seeded trucking master, with its password.
            ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) activity.findViewById(R.id.et_code)).setText("123456");
            save(activity.getWindow().getDecorView(), activity);
            activity.findViewById(R.id.tv_login).performClick();
        }
        if (activity instanceof MainActivity) {
            // Each tab of the main page in turn.
            for (View tab : new View[]{((MainActivity) activity).rbMainDiscount, ((MainActivity) activity).rbMainTea,
                    ((MainActivity) activity).rbMainService, ((MainActivity) activity).rbMainMine, ((MainActivity) activity).rbMainHome}) {
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                save(activity.getWindow().getDecorView(), activity);
                tab.performClick();
            }
            return null;
        }
        for (int second = 0; second < 8; second++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (next == null && popup != null && popup.isShowing()) {
                save(activity.getWindow().getDecorView(), activity);
                save(popup.getContentView(), activity);
                popup.getContentView().findViewById(R.id.tv_submit).performClick();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null || second == 7) {
                save(activity.getWindow().getDecorView(), activity);
                return next;
            }
        }
        return null;
    }

    private void save(View view, Activity activity) throws Exception {
        View root = view.getRootView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screen saved: " + file);
    }
}
