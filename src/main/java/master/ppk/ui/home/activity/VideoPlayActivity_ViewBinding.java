/*
 * Wires the views of a VideoPlayActivity to its fields by looking each up by resource id under a
 * root view, and clears those fields on unbind.
 */
package master.ppk.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;

import master.ppk.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's window.
   */
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail
    // rather than leave a null field.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    target.ivLarge = Utils.findRequiredViewAsType(source, R.id.iv_large, "field 'ivLarge'", ImageView.class);
    target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    target.ivConver = Utils.findRequiredViewAsType(source, R.id.iv_conver, "field 'ivConver'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    // Bound as a plain View, so no type check applies.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivBack'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view2, "field 'videoView'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind call lands here, because the first one set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set.
    target.mSeekBar = null;
    target.ivLarge = null;
    target.mProgressTime = null;
    target.ivConver = null;
    target.ivStart = null;
    target.rlytVideo = null;
    target.viewTop = null;
    target.ivBack = null;
    target.videoView = null;
  }
}
