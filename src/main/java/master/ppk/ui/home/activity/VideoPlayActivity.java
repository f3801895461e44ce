/*
 * Binds the views of activity_video_play: a SuperPlayerView inside a video container, a cover and
 * a start image, a seek bar with a progress-time text, a full-screen icon, a back icon and a top
 * view.
 */
package master.ppk.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.liteav.demo.play.SuperPlayerView;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * A video page on the SuperPlayer view. Nothing opens it.
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.iv_large)
    ImageView ivLarge;
    @BindView(R.id.progress_time)
    TextView mProgressTime;
    @BindView(R.id.iv_conver)
    ImageView ivConver;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.iv_left_back)
    ImageView ivBack;
    /**
     * The field name videoView differs from its id video_view2; the binding follows the id.
     */
    @BindView(R.id.video_view2)
    SuperPlayerView videoView;
    @BindView(R.id.view_top)
    View viewTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
    }
}
