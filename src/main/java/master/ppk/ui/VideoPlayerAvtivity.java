/*
 * Plays a video from the intent's videoUrl extra in a JzvdStd view as soon as data is initialised.
 * All players are released when the activity pauses, and the player gets the back key before the
 * activity does.
 */
package master.ppk.ui;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * Plays the video at "videoUrl", a full address.
 */
public class VideoPlayerAvtivity extends BaseActivity {
    @BindView(R.id.item_main_jzvd)
    JzvdStd jzvdStd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData() {
        jzvdStd.setUp(getIntent().getStringExtra("videoUrl"), "");
        jzvdStd.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the key itself, e.g. leaving full screen,
        // and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
