/*
 * Tests the recruiting side of the app: job posts ("jobs"), worker cards ("workers"), work types,
 * favourites, search history, pinning, the profile and company verification. Each test seeds or
 * edits the server's JSON records and signs in as one of the users 13800000001 to 13800000004. It
 * then drives the screens by taps, answers for the pickers they start, and checks both the screens
 * and the server's records. The private helpers wrap recurring steps, and signing in again partway
 * through a test switches the stored session to another user.
 */
package master.ppk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.ppk.api.NetUrlUtils;
import master.ppk.ui.human.activity.AddWorkTypeActivity;
import master.ppk.ui.human.activity.AuthCompanyActivity;
import master.ppk.ui.human.activity.AuthPersonActivity;
import master.ppk.ui.human.activity.AuthSelectActivity;
import master.ppk.ui.human.activity.HumanCollectionActivity;
import master.ppk.ui.human.activity.HumanPersonDetailActivity;
import master.ppk.ui.human.activity.HumanPersonRecordActivity;
import master.ppk.ui.human.activity.HumanWorkDetailActivity;
import master.ppk.ui.human.activity.HumanWorkRecordActivity;
import master.ppk.ui.human.activity.PublicPersonActivity;
import master.ppk.ui.human.activity.PublicWorkActivity;
import master.ppk.ui.human.activity.SearchWorkActivity;
import master.ppk.ui.human.activity.UpdateInfoActivity;
import master.ppk.ui.human.bean.AddressSelectBeans;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.utils.SpSaveListUtils2;

public class HumanTest extends AppTest {

    /**
     * The latest popup's list, laid out so that its rows exist as child views to tap.
     */
    private static RecyclerView popupList(int id) {
        return laidOut(shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** Picks a work type's child in the work-type popup, as a user taps it. */
    private static void pickWorkType(int parent, int child) {
        // The seeded data gives three parent work types, and waiting for them keeps the tap from
        // landing before the popup's request returns. As the tests below show, pickWorkType(1, 1)
        // is stored as workTypeIds "w11" and pickWorkType(2, 2) as "w22".
        RecyclerView left = popupList(R.id.rv_left);
        waitFor(() -> left.getAdapter().getItemCount() == 3);
        click(left.getChildAt(parent));
        // The right list is read only after the parent is tapped, because it holds that parent's
        // children.
        click(popupList(R.id.rv_right).getChildAt(child));
        answer(R.id.tv_submit);
    }

    /** The listed tab of the signed-in user's posts (job posts or worker cards), loaded with its rows. */
    private static RecyclerView myListedPosts(Class<? extends Activity> records, int rows) {
        // Built with no extras. The first resumed fragment is the records screen's first tab, the
        // listed posts.
        Activity activity = Robolectric.buildActivity(records).setup().get();
        Fragment up = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().get();
        RecyclerView listed = up.getView().findViewById(R.id.rv_list);
        // rows is the count expected on the first page, so the list has loaded before it is laid
        // out.
        waitFor(() -> listed.getAdapter().getItemCount() == rows);
        return laidOut(listed);
    }

    /** Fills in the rest of a worker card, as the address picker answers, and publishes it. */
    private static void submitCard(PublicWorkActivity form, String introduction, String city, String address) {
        type(form, R.id.et_content, introduction);
        // tv_city starts the address picker for a result. The test answers in the picker's place
        // with an AddressSelectBeans under "bean", the extra the form reads it from.
        click(form.findViewById(R.id.tv_city));
        AddressSelectBeans place = new AddressSelectBeans();
        place.setCity(city);
        place.setAddress(address);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bean", place));
        click(form.findViewById(R.id.tv_submit));
        // The form closes after the server accepts the card, so after this wait the server's
        // records hold it.
        waitFor(form::isFinishing);
    }

    private static RecyclerView resumedList(Fragment host) {
        // Among the pager's pages, the resumed child fragment is taken as the page on screen.
        Fragment page = host.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        return page.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void theRecruitingHomeListsWorkerCardsByWorkType() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        click(main.rbMainTea);
        // On the trucking main page, rbMainTea opens the recruiting tab, the activity's third
        // fragment.
        View page = main.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView cards = page.findViewById(R.id.rv_list);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        // Both rows are on the screen, and another user's card offers none of the owner's buttons.
        assertEquals(2, laidOut(cards).getChildCount());
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.rl_record).getVisibility());
        assertEquals("4000000000", ((TextView) page.findViewById(R.id.ll_bottom).findViewById(R.id.tv_phone)).getText().toString());
        // The first laidOut only sizes the still-empty list. It is laid out again once both
        // shortcuts have arrived, so their rows exist. Tapping the second shortcut filters the
        // cards down to one, and the header's tv_type then names that work type.
        RecyclerView shortcuts = laidOut(page.findViewById(R.id.rv_classify));
        waitFor(() -> shortcuts.getAdapter().getItemCount() == 2);
        click(laidOut(shortcuts).getChildAt(1));
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && "搬运".equals(((TextView) page.findViewById(R.id.tv_type)).getText().toString()));
    }

    /** Drawn for real, so that the advert's picture can be told from the grey dot it replaces. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherUsersJobPostIsFoundFromTheRecruitingTabKeptAsAFavouriteAndDeleted() throws Exception {
        // Set before the main page loads, so the list's response carries the picture.
        item("jobs", "id", "j2").put("adPicture", "files/banner.png");
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainTruckingActivity.class).setup().get();
        click(main.rbMainTea);
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        // rb_job switches the tab's list to job posts, which load into the same rv_list.
        tab.findViewById(R.id.rb_job).performClick();
        RecyclerView posts = tab.findViewById(R.id.rv_list);
        waitFor(() -> posts.getAdapter().getItemCount() == 2);
        click(tab.findViewById(R.id.tv_search));
        // The search screen is started with home set, the extra the search test below also passes.
        assertTrue(nextStarted().getBooleanExtra("home", false));
        // The other user's post, found by its work type, as the tab's filter gives it.
        click(laidOut(tab.findViewById(R.id.rv_classify)).getChildAt(1));
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        // Its advert shows its picture, the seeded banner's blue.
        ImageView advert = laidOut(posts).getChildAt(0).findViewById(R.id.iv_advert);
        // The bitmap takes the laid-out advert's size. Drawing is repeated inside the wait because
        // the picture arrives asynchronously, and until then the centre pixel shows something
        // else.
        Bitmap shown = Bitmap.createBitmap(advert.getWidth(), advert.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            advert.draw(new Canvas(shown));
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xff3a7bd5;
        });
        click(posts.getChildAt(0));
        HumanWorkDetailActivity detail = Robolectric.buildActivity(HumanWorkDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(detail, R.id.tv_title).equals("招装卸工 广州市"));
        // The post belongs to another user, so the detail hides its owner's take-down button
        // (tv_upload).
        assertEquals(View.GONE, detail.findViewById(R.id.tv_upload).getVisibility());
        click(detail.findViewById(R.id.tv_collection));
        // The favourite lands on user 1's server record as a map whose key "1" lists job ids. The
        // map is absent before the first favourite, hence the null check.
        waitFor(() -> item("users", "id", "1").getJSONObject("collections") != null
                && item("users", "id", "1").getJSONObject("collections").getJSONArray("1").contains("j2"));

        HumanCollectionActivity favourites = Robolectric.buildActivity(HumanCollectionActivity.class).setup().get();
        Fragment title = favourites.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = resumedList(title);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // right_title puts the resumed page into editing. tv_select then tv_delete remove the one
        // favourite, from the list and from the server's record.
        click(title.getView().findViewById(R.id.right_title));
        View page = title.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get().getView();
        click(page.findViewById(R.id.tv_select));
        click(page.findViewById(R.id.tv_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(item("users", "id", "1").getJSONObject("collections").getJSONArray("1").isEmpty());
    }

    /** Adds copies of a seeded post, under new ids and for the user given, and returns their ids. */
    private List<String> copies(String collection, String id, String userId, int count) {
        // Each copy is a clone of the seeded record with the id suffixed by "c" and its index. For
        // example, copies("jobs", "j1", "1", 10) adds j1c0 to j1c9, owned by user "1".
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JSONObject copy = (JSONObject) item(collection, "id", id).clone();
            copy.put("id", id + "c" + i);
            copy.put("userId", userId);
            server.db.getJSONArray(collection).add(copy);
            ids.add(copy.getString("id"));
        }
        return ids;
    }

    @Test
    public void myPostsCardsAndFavouritesAskAgainForAPageThatFailed() throws Exception {
        // User 1 ends with 11 listed jobs (seeded j1 plus ten copies), 11 cards (copies of k1
        // given to user 1) and 11 favourites (copies of j2 owned by user 4). Each list first shows
        // a page of 10, and loadMoreAfterAFailure expects 11 once the failed page is asked for
        // again.
        copies("jobs", "j1", "1", 10);
        copies("workers", "k1", "1", 11);
        item("users", "id", "1").put("collections", new JSONObject().fluentPut("1", copies("jobs", "j2", "4", 11)));
        signIn("13800000001");
        RecyclerView jobs = myListedPosts(HumanWorkRecordActivity.class, 10);
        loadMoreAfterAFailure((SmartRefreshLayout) jobs.getParent(), jobs, 11);
        RecyclerView cards = myListedPosts(HumanPersonRecordActivity.class, 10);
        loadMoreAfterAFailure((SmartRefreshLayout) cards.getParent(), cards, 11);
        HumanCollectionActivity favourites = Robolectric.buildActivity(HumanCollectionActivity.class).setup().get();
        RecyclerView kept = resumedList(favourites.getSupportFragmentManager().getFragments().get(0));
        waitFor(() -> kept.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure((SmartRefreshLayout) kept.getParent(), kept, 11);
    }

    @Test
    public void twoCardsTakenDownAtOnceBothLeaveTheList() throws Exception {
        // One copy gives user 3 two listed cards. Both row buttons are fetched before any tap,
        // since the first removal changes the rows. The second tap comes before the first request
        // returns.
        copies("workers", "k1", "3", 1);
        signIn("13800000003");
        RecyclerView listed = myListedPosts(HumanPersonRecordActivity.class, 2);
        View first = listed.getChildAt(0).findViewById(R.id.tv_charge);
        View second = listed.getChildAt(1).findViewById(R.id.tv_charge);
        click(first);
        click(second);
        waitFor(() -> listed.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theOwnerTakesAWorkerCardDown() throws Exception {
        signIn("13800000003");
        // isUpdate opens the owner's view, where tv_upload takes the card down. The server then
        // records the status as the string "0".
        Intent intent = new Intent(getApplication(), HumanPersonDetailActivity.class).putExtra("id", "k1").putExtra("isUpdate", true);
        HumanPersonDetailActivity detail = Robolectric.buildActivity(HumanPersonDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_introduce).equals("十年油漆经验，活细。"));
        click(detail.findViewById(R.id.tv_upload));
        waitFor(detail::isFinishing);
        assertEquals("0", item("workers", "id", "k1").getString("status"));
    }

    @Test
    public void publishingAJobPostChecksTheFormInOrder() throws Exception {
        signIn("13800000001");
        PublicPersonActivity form = Robolectric.buildActivity(PublicPersonActivity.class).setup().get();
        // Each toast is read straight after its tap with no waiting, so the checks run before any
        // request is sent. They report, in order, a missing work type, city and picture.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择招工工种", toast());
        click(form.findViewById(R.id.tv_type));
        pickWorkType(1, 1);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择招工城市", toast());
        click(form.findViewById(R.id.tv_city));
        AddressSelectBeans place = new AddressSelectBeans();
        place.setProvince("广东省");
        place.setCity("深圳市");
        place.setArea("福田区");
        place.setAddress("华强北1号");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bean", place));
        type(form, R.id.et_content, "招瓦工一名，三天工期");
        type(form, R.id.et_name, "张先生");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择图片或者视频", toast());
        // tv_photo is the popup's choice of a picture; the video test below chooses tv_video
        // instead.
        pickPhoto(form, laidOut(form.findViewById(R.id.rv_photo)).getChildAt(0), R.id.tv_photo);
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        // Index 2 is the new post, after the two seeded posts j1 and j2.
        JSONObject post = server.db.getJSONArray("jobs").getJSONObject(2);
        assertEquals("w11", post.getString("workTypeIds"));
        assertEquals("华强北1号", post.getString("workDetailAddress"));
    }

    @Test
    public void aWorkerCardIsPublished() throws Exception {
        signIn("13800000002");
        PublicWorkActivity form = Robolectric.buildActivity(PublicWorkActivity.class).setup().get();
        click(form.findViewById(R.id.tv_type));
        pickWorkType(2, 2);
        submitCard(form, "熟练司机，可长途", "广州市", "天河路9号");
        // Index 2 is the new card, after the two seeded cards.
        JSONObject card = server.db.getJSONArray("workers").getJSONObject(2);
        assertEquals("w22", card.getString("workTypeIds"));
        assertEquals("2", card.getString("userId"));
        // Another user sees the card with the picked work type as its label, and calls its contact.
        signIn("13800000001");
        HumanPersonDetailActivity detail = open(HumanPersonDetailActivity.class, "id", card.getString("id"));
        RecyclerView labels = detail.findViewById(R.id.rv_label);
        waitFor(() -> labels.getAdapter().getItemCount() == 1);
        assertEquals("司机", ((TextView) laidOut(labels).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("拨打", text(detail, R.id.iv_phone));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_upload).getVisibility());
        click(detail.findViewById(R.id.iv_phone));
        assertEquals("tel:13800000002", nextStarted().getDataString());
    }

    @Test
    public void searchFindsJobPostsAndKeepsTenHistoryTermsWithoutRepeats() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(getApplication(), SearchWorkActivity.class).putExtra("home", true);
        SearchWorkActivity search = Robolectric.buildActivity(SearchWorkActivity.class, intent).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        // Twelve searches are traced. After a to j, the history holds j down to a. Then 瓦工 pushes
        // a out, leaving 瓦工, j, i … b. The repeated j neither moves to the front nor adds a second
        // entry, so the list stays 10 long with 瓦工 first and b last.
        for (String term : Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "瓦工", "j")) {
            type(search, R.id.et_search, term);
            click(search.findViewById(R.id.iv_search));
        }
        List<String> history = new SpSaveListUtils2(search, "history").getDataList("history");
        assertEquals(10, history.size());
        assertEquals("瓦工", history.get(0));
        assertEquals("b", history.get(9));
        // A new screen with the same intent runs the search and finds the one matching post.
        SearchWorkActivity again = Robolectric.buildActivity(SearchWorkActivity.class, intent).setup().get();
        type(again, R.id.et_search, "瓦工");
        click(again.findViewById(R.id.iv_search));
        RecyclerView results = again.findViewById(R.id.rv_result);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editingKeepsWhatWasPublished() throws Exception {
        signIn("13800000001");
        // The row's tv_update opens the detail, and the detail's tv_update opens the form filled
        // with the post. tv_type reading 瓦工 shows that the post has loaded.
        click(myListedPosts(HumanWorkRecordActivity.class, 1).getChildAt(0).findViewById(R.id.tv_update));
        click(Robolectric.buildActivity(HumanWorkDetailActivity.class, nextStarted()).setup().get().findViewById(R.id.tv_update));
        PublicPersonActivity job = Robolectric.buildActivity(PublicPersonActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(job, R.id.tv_type).equals("瓦工"));
        type(job, R.id.et_content, "招瓦工两名，包午饭");
        click(job.findViewById(R.id.tv_submit));
        waitFor(job::isFinishing);
        assertEquals("招瓦工两名，包午饭", item("jobs", "id", "j1").getString("workContent"));
        // Only the content was changed, and the work type the form loaded is sent back unchanged.
        assertEquals("w11", item("jobs", "id", "j1").getString("workTypeIds"));

        signIn("13800000003");
        click(myListedPosts(HumanPersonRecordActivity.class, 1).getChildAt(0).findViewById(R.id.tv_update));
        click(Robolectric.buildActivity(HumanPersonDetailActivity.class, nextStarted()).setup().get().findViewById(R.id.tv_update));
        PublicWorkActivity card = Robolectric.buildActivity(PublicWorkActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(card, R.id.et_content).equals("十年油漆经验，活细。"));
        // The card is submitted untouched and keeps its work type w12.
        click(card.findViewById(R.id.tv_submit));
        waitFor(card::isFinishing);
        assertEquals("w12", item("workers", "id", "k1").getString("workTypeIds"));
    }

    /** The edit form of the trucking master's job post j1, as its detail's 修改 opens it. */
    private static PublicPersonActivity editJobPost() {
        // The id and update extras make the form load j1 for editing. The wait ends once its work
        // type has been shown.
        Intent intent = new Intent(getApplication(), PublicPersonActivity.class).putExtra("id", "j1").putExtra("update", true);
        PublicPersonActivity job = Robolectric.buildActivity(PublicPersonActivity.class, intent).setup().get();
        waitFor(() -> text(job, R.id.tv_type).equals("瓦工"));
        return job;
    }

    @Test
    public void anEditedPostKeepsOnlyThePicturesLeftInIt() throws Exception {
        item("jobs", "id", "j1").put("picture", "files/order.png,files/banner.png");
        signIn("13800000001");
        PublicPersonActivity job = editJobPost();
        // The first cell holds files/order.png. Deleting it leaves only the banner, and only the
        // banner is stored.
        click(laidOut(job.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.iv_del));
        click(job.findViewById(R.id.tv_submit));
        waitFor(job::isFinishing);
        assertEquals("files/banner.png", item("jobs", "id", "j1").getString("picture"));
    }

    @Test
    public void anEditedVideoPostKeepsItsVideoOnARetryAndSendsANewOneOnce() throws Exception {
        JSONObject post = item("jobs", "id", "j1");
        post.put("isVideo", 1);
        post.put("videoPath", "files/old.mp4");
        post.put("videoPicture", "files/order.png");
        signIn("13800000001");
        PublicPersonActivity job = editJobPost();
        String url = NetUrlUtils.BASE_URL;
        // Port 1 on the loopback address is out of reach, so the first submit fails with
        // service_error. The retry succeeds without changing the stored video path.
        NetUrlUtils.BASE_URL = "http://127.0.0.1:1/";
        click(job.findViewById(R.id.tv_submit));
        waitFor(() -> job.getString(R.string.service_error).equals(toast()));
        NetUrlUtils.BASE_URL = url;
        click(job.findViewById(R.id.tv_submit));
        waitFor(job::isFinishing);
        assertEquals("files/old.mp4", post.getString("videoPath"));

        PublicPersonActivity again = editJobPost();
        // Deleting the old video frees the first cell, which then opens the picker, where tv_video
        // chooses a video. The uploaded file is stored under a new files/ path.
        click(laidOut(again.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.iv_del));
        pickPhoto(again, laidOut(again.findViewById(R.id.rv_photo)).getChildAt(0), R.id.tv_video);
        click(again.findViewById(R.id.tv_submit));
        waitFor(again::isFinishing);
        assertTrue(post.getString("videoPath").startsWith("files/") && !post.getString("videoPath").equals("files/old.mp4"));
    }

    @Test
    public void aWorkTypeTheUserAddsIsPickedAsAWhole() throws Exception {
        signIn("13800000004");
        AddWorkTypeActivity add = Robolectric.buildActivity(AddWorkTypeActivity.class).setup().get();
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入工种名称", toast());
        type(add, R.id.et_name, "水电工");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        PublicWorkActivity form = Robolectric.buildActivity(PublicWorkActivity.class).setup().get();
        click(form.findViewById(R.id.tv_type));
        RecyclerView left = popupList(R.id.rv_left);
        // The type user 4 added appears as a fourth parent after the three seeded ones. Its server
        // id then becomes the card's workTypeIds.
        waitFor(() -> left.getAdapter().getItemCount() == 4);
        // Its only child is "全部", picked as it opens.
        click(left.getChildAt(3));
        answer(R.id.tv_submit);
        submitCard(form, "水电安装维修", "深圳市", "南山路2号");
        JSONObject card = server.db.getJSONArray("workers").getJSONObject(2);
        assertEquals(item("workTypes", "workName", "水电工").getString("id"), card.getString("workTypeIds"));
    }

    @Test
    public void takingAPostDownMovesItToTheOtherTab() throws Exception {
        signIn("13800000001");
        HumanWorkRecordActivity records = Robolectric.buildActivity(HumanWorkRecordActivity.class).setup().get();
        // The first resumed fragment is the listed tab.
        Fragment up = records.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView listed = up.getView().findViewById(R.id.rv_list);
        waitFor(() -> listed.getAdapter().getItemCount() == 1);
        click(laidOut(listed).getChildAt(0).findViewById(R.id.tv_charge));
        waitFor(() -> listed.getAdapter().getItemCount() == 0);
        ((ViewPager) records.findViewById(R.id.vp_content)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        Fragment down = records.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView unlisted = down.getView().findViewById(R.id.rv_list);
        // The other tab shows the post once it is pulled to refresh.
        ((SmartRefreshLayout) down.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> unlisted.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pinningMyPostNeedsATopCountAndSpendsOne() throws Exception {
        signIn("13800000001");
        RecyclerView listed = myListedPosts(HumanWorkRecordActivity.class, 1);
        TextView pin = listed.getChildAt(0).findViewById(R.id.tv_top);
        assertTrue(pin.isShown() && pin.getText().toString().equals("置顶"));
        click(pin);
        // Without a top count, the tap only shows the toast and isTop stays 0.
        waitFor(() -> "请先开通置顶卡".equals(toast()));
        assertEquals(0, item("jobs", "id", "j1").getIntValue("isTop"));
        // Nothing in the app or the stand-in grants pins: only a test does.
        item("users", "id", "1").put("topNumber", 1);
        // The row is looked up again after relayout, instead of reusing the TextView taken before
        // the first tap.
        click(laidOut(listed).getChildAt(0).findViewById(R.id.tv_top));
        waitFor(() -> "置顶成功".equals(toast()));
        assertEquals(1, item("jobs", "id", "j1").getIntValue("isTop"));
        // One successful pin sets isTop to 1 and spends the single count, bringing topNumber from
        // 1 to 0.
        assertEquals(0, item("users", "id", "1").getIntValue("topNumber"));
    }

    @Test
    public void theProfileAndBothVerificationsAreSaved() throws Exception {
        signIn("13800000002");
        UpdateInfoActivity profile = Robolectric.buildActivity(UpdateInfoActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.edt_name).equals("李师傅"));
        type(profile, R.id.edt_name, "李大师傅");
        // A save tapped before the picked avatar's upload is back waits for it.
        pickPhoto(profile, profile.findViewById(R.id.rl_header));
        click(profile.findViewById(R.id.right_title));
        // The save is tapped before the avatar upload has answered, so it is refused with this
        // toast.
        assertEquals("头像上传中，请稍后", toast());
        waitFor(() -> server.files.size() == 1);
        // The wait runs the main looper in 10 ms steps for 300 ms of real time, so the upload's
        // answer reaches the screen before the second save.
        long uploaded = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > uploaded);
        click(profile.findViewById(R.id.right_title));
        waitFor(profile::isFinishing);
        assertEquals("李大师傅", item("users", "id", "2").getString("nickname"));
        assertEquals(server.files.keySet().iterator().next(), item("users", "id", "2").getString("avatar"));
        // Cleared so that the next size check counts only the licence upload.
        server.files.clear();

        AuthCompanyActivity company = Robolectric.buildActivity(AuthCompanyActivity.class).setup().get();
        type(company, R.id.et_company, "深圳李记维修有限公司");
        type(company, R.id.et_credit, "91440300MA5ABCDE1X");
        pickPhoto(company, company.findViewById(R.id.iv_license));
        waitFor(() -> server.files.size() == 1);
        long end = System.currentTimeMillis() + 200;
        waitFor(() -> System.currentTimeMillis() > end);
        click(company.findViewById(R.id.tv_submit));
        waitFor(company::isFinishing);
        assertEquals(1, item("users", "id", "2").getIntValue("authTypeCompany"));

        // Verified as a company, the company form is closed to the user and the personal one open.
        AuthSelectActivity select = Robolectric.buildActivity(AuthSelectActivity.class).setup().get();
        // Gives the screen 300 ms to load the user's verification status before the taps are
        // checked.
        long loaded = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > loaded);
        click(select.findViewById(R.id.tv_company));
        assertEquals("您已认证", toast());
        click(select.findViewById(R.id.tv_person));
        assertEquals(AuthPersonActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
