/*
 * Binds the activity's JzvdStd player field to the view with id item_main_jzvd and clears it again
 * on unbind.
 */
package master.ppk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import master.ppk.R;

public class VideoPlayerAvtivity_ViewBinding implements Unbinder {
  private VideoPlayerAvtivity target;

  public VideoPlayerAvtivity_ViewBinding(VideoPlayerAvtivity target) {
    // The decor view is the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerAvtivity_ViewBinding(VideoPlayerAvtivity target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.item_main_jzvd, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlayerAvtivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
