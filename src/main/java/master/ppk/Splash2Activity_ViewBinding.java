/*
 * Binds the splash layout's banner view into Splash2Activity's bannerHome field when constructed,
 * and clears it on unbind, which may be called only once.
 */
package master.ppk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class Splash2Activity_ViewBinding implements Unbinder {
  private Splash2Activity target;

  public Splash2Activity_ViewBinding(Splash2Activity target) {
    // The window's decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Splash2Activity_ViewBinding(Splash2Activity target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
  }

  @Override
  public void unbind() {
    Splash2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
  }
}
