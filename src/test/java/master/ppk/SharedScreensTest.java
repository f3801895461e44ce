/*
 * Checks screens reached from both work sides: the web page, the video player, the picture preview
 * and map navigation. Each is reached from a real tap and judged by the intent it starts or the
 * view it builds. Trucking order T0002 is loaded through openTruckingOrder after its record is
 * edited, so the detail page has pictures, a video or an address to act on. The last test builds
 * screens that no tap here opens, and uses reflection to check that each of their @BindView fields
 * was filled.
 */
package master.ppk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.previewlibrary.GPreviewActivity;
import com.uni.commoncore.widget.TopProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import master.ppk.pop.AddressSearchPopup;
import master.ppk.pop.AddressSelectPopup;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.community.activity.CommunityDetailActivity;
import master.ppk.ui.home.activity.OrderInvestActivity;
import master.ppk.ui.home.activity.OrderLawsuitActivity;
import master.ppk.ui.home.activity.VideoPlayActivity;
import master.ppk.ui.master.activity.MasterSettingActivity;
import master.ppk.ui.mine.activity.AddAddressActivity;
import master.ppk.ui.mine.activity.AddressActivity;
import master.ppk.ui.mine.activity.NoticeActivity;
import master.ppk.ui.mine.bean.JsonBean;
import master.ppk.ui.trucking.activity.TruckingDetailActivity;

public class SharedScreensTest extends AppTest {

    /**
     * Signs in and gives T0002 two pictures as one comma-separated string before opening it. It
     * then waits until the order number is rendered, which marks the load as done.
     */
    private TruckingDetailActivity openTruckingOrder() throws Exception {
        signIn("13800000001");
        item("truckOrders", "orderId", "T0002").put("picture", "files/a.png,files/b.png");
        TruckingDetailActivity activity = open(TruckingDetailActivity.class, "id", "T0002");
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_number)).getText().length() > 0);
        return activity;
    }

    @Test
    public void theWebPageShowsTheAddressItIsOpenedWith() {
        MasterSettingActivity settings = Robolectric.buildActivity(MasterSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_private));
        // The intent started by the privacy tap is built into the web page, which must show its
        // title and load the privacy address.
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, nextStarted()).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        TopProgressWebView web = page.findViewById(R.id.webVi_message_details);
        assertEquals("https://app.example/master_xieyi/policy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aVideoPlaysFromItsOrder() throws Exception {
        // The video fields are set before openTruckingOrder so that the page loads them with the
        // order. resourceType 2 is the value under which the test expects the page to offer the
        // video.
        item("truckOrders", "orderId", "T0002").put("resourceType", 2);
        item("truckOrders", "orderId", "T0002").put("video", "files/v.mp4");
        item("truckOrders", "orderId", "T0002").put("videoPicture", "files/v.png");
        TruckingDetailActivity activity = openTruckingOrder();
        click(activity.findViewById(R.id.iv_video));
        VideoPlayerAvtivity player = Robolectric.buildActivity(VideoPlayerAvtivity.class, nextStarted()).setup().get();
        JzvdStd video = player.findViewById(R.id.item_main_jzvd);
        // The player is expected to get the record's relative path joined to the server's base
        // url.
        assertEquals(server.url() + "files/v.mp4", video.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void aTappedPictureOpensFullScreenAtItsPlace() throws Exception {
        TruckingDetailActivity activity = openTruckingOrder();
        View grid = activity.findViewById(R.id.ninegridview);
        // The grid is given an exact width of 900 and laid out before the tap, so that its cells
        // have a size and place to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 900, 300);
        click(((android.view.ViewGroup) grid).getChildAt(1));
        Intent preview = nextStarted();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping child 1 must open the preview at position 1 with both pictures, not with just
        // the tapped one.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(2, preview.getParcelableArrayListExtra("imagePaths").size());
    }

    @Test
    public void navigationStartsTheMapAppToTheLoadingAddress() throws Exception {
        TruckingDetailActivity activity = openTruckingOrder();
        ComponentName map = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("amapuri");
        // A map app's component and a VIEW filter for the amapuri scheme are registered with the
        // package manager, so that the navigation choice can resolve to an app and start it.
        shadowOf(getApplication().getPackageManager()).addActivityIfNotPresent(map);
        shadowOf(getApplication().getPackageManager()).addIntentFilterForActivity(map, filter);
        click(activity.findViewById(R.id.img_navigation_1));
        // The uri started after answer(R.id.tv_gaode) must carry the loading address's latitude as
        // dlat and its name as dname.
        answer(R.id.tv_gaode);
        Uri route = nextStarted().getData();
        assertEquals("22.54", route.getQueryParameter("dlat"));
        assertEquals("科技园2号", route.getQueryParameter("dname"));
    }

    @Test
    public void theBindingsOfScreensNothingOpensBindTheirViews() throws Exception {
        Class<?>[] screens = {MainActivity.class, CommunityDetailActivity.class, OrderInvestActivity.class, OrderLawsuitActivity.class,
                VideoPlayActivity.class, AddAddressActivity.class, AddressActivity.class, NoticeActivity.class};
        // Each screen only needs setup(), which runs create and resume so that its binding has
        // happened.
        for (Class<?> screen : screens) {
            assertBound(Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get());
        }
        // The two popups need a host activity, and AddressSelectPopup also needs the data that
        // JsonBean.fromAssets reads through it.
        Activity host = Robolectric.buildActivity(AddressActivity.class).setup().get();
        assertBound(new AddressSearchPopup(host));
        assertBound(new AddressSelectPopup(host, JsonBean.fromAssets(host)));
    }

    private static void assertBound(Object target) throws IllegalAccessException {
        for (Field field : target.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(butterknife.BindView.class)) {
                field.setAccessible(true);
                assertNotNull(target.getClass().getSimpleName() + "." + field.getName(), field.get(target));
            }
        }
    }
}
