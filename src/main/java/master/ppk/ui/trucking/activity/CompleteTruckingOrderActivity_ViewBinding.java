/*
 * Binds CompleteTruckingOrderActivity's annotated view fields and its onClickEvent handler to
 * views in its layout, and clears them again on unbind. The constructor looks up each required
 * view by id, casts it, and wires the confirm and back views to the same handler. unbind() nulls
 * the fields and removes both listeners.
 */
package master.ppk.ui.trucking.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class CompleteTruckingOrderActivity_ViewBinding implements Unbinder {
  private CompleteTruckingOrderActivity target;

  private View tvConfirmView;
  private View rlBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public CompleteTruckingOrderActivity_ViewBinding(CompleteTruckingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteTruckingOrderActivity_ViewBinding(final CompleteTruckingOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this description naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClickEvent'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Confirm and back both call onClickEvent, which tells them apart by view id. The debouncing
    // listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickEvent'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteTruckingOrderActivity target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mRvPhoto = null;
    target.mTvTitle = null;

    // Detaching the listeners stops these views from holding a reference to the activity through
    // the click callbacks.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
