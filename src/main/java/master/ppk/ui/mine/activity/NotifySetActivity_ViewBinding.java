/*
 * Looks up the notification toggle ImageView by id and stores it on NotifySetActivity, then nulls
 * it on unbind. No listener is attached here, because the activity sets its own.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class NotifySetActivity_ViewBinding implements Unbinder {
  private NotifySetActivity target;

  public NotifySetActivity_ViewBinding(NotifySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotifySetActivity_ViewBinding(NotifySetActivity target, View source) {
    this.target = target;

    target.mIvNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify_toggle, "field 'mIvNotify'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotifySetActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvNotify = null;
  }
}
