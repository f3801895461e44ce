/*
 * Wires CompleteAppointOrderActivity's three view fields from its layout and sends clicks on the
 * confirm and back views to onClickEvent through debounced listeners. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and both listeners, and it
 * can run only once.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class CompleteAppointOrderActivity_ViewBinding implements Unbinder {
  private CompleteAppointOrderActivity target;

  /**
   * Kept so unbind can remove the confirm view's click listener.
   */
  private View view7f0a0494;

  /**
   * Kept so unbind can remove the back view's click listener. The back view has no field in the
   * activity.
   */
  private View view7f0a033a;

  public CompleteAppointOrderActivity_ViewBinding(CompleteAppointOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteAppointOrderActivity_ViewBinding(final CompleteAppointOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view or fails with the given description. The same view becomes both the field and
    // a click target.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickEvent'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view7f0a0494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickEvent'");
    view7f0a033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteAppointOrderActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mRvPhoto = null;
    target.mTvTitle = null;

    view7f0a0494.setOnClickListener(null);
    view7f0a0494 = null;
    view7f0a033a.setOnClickListener(null);
    view7f0a033a = null;
  }
}
