/*
 * Binds the settings screen's title bar, the account, feedback, about, user, privacy, version and
 * cache rows, and the exit and notification controls to the activity. Every tappable view forwards
 * to the activity's one onClick. The two-argument constructor does all lookups eagerly and throws
 * on the first id that is missing or of the wrong type, so later fields stay unset. unbind nulls
 * each activity field and then detaches the nine listeners through views this class kept for
 * itself.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class MasterSettingActivity_ViewBinding implements Unbinder {
  private MasterSettingActivity target;

  /**
   * Each of the nine *Click fields below holds the view whose listener unbind must remove. For
   * btn_exit and tv_notify_set it is the only reference, since the activity has no field for them.
   */
  private View tvAccountClick;

  private View tvFeedbackClick;

  private View tvAboutClick;

  private View tvUserClick;

  private View tvPrivateClick;

  private View tvNowVersionClick;

  private View rlDeleteCacheClick;

  private View btnExitClick;

  private View tvNotifySetClick;

  public MasterSettingActivity_ViewBinding(MasterSettingActivity target) {
    // Uses the decor view as the search root; calling this before setContentView makes every
    // required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public MasterSettingActivity_ViewBinding(final MasterSettingActivity target, View source) {
    this.target = target;

    View view;
    // Title-bar views are bound without listeners here, so taps on rl_back or img_back are not
    // routed to onClick by this class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    // The description mentions both the field and the method, so the error message names both uses
    // of tv_account if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountClick = view;
    // All nine listeners share one onClick, so the activity must branch on v.getId(); taps
    // arriving before the debounce resets are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    tvUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    tvPrivateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_version is display-only. Only tv_now_version, bound next, reacts to taps.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_version, "field 'tvNowVersion' and method 'onClick'");
    target.tvNowVersion = Utils.castView(view, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
    tvNowVersionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cache title and size labels take no taps; the whole rl_delete_cache row is the tap
    // target and must be a RelativeLayout or castView throws.
    target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_cache, "field 'rlDeleteCache' and method 'onClick'");
    target.rlDeleteCache = Utils.castView(view, R.id.rl_delete_cache, "field 'rlDeleteCache'", RelativeLayout.class);
    rlDeleteCacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No activity field is set and no castView runs, so any View type under btn_exit is accepted;
    // only its presence is checked.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    btnExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like btn_exit, tv_notify_set is bound only for its click, so the activity can reach it
    // solely through onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_notify_set, "method 'onClick'");
    tvNotifySetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MasterSettingActivity target = this.target;
    // A second unbind throws here, because this.target is cleared on the first call before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvAccount = null;
    target.tvFeedback = null;
    target.tvAbout = null;
    target.tvUser = null;
    target.tvPrivate = null;
    target.tvVersion = null;
    target.tvNowVersion = null;
    target.tvCacheTitle = null;
    target.tvCacheSize = null;
    target.rlDeleteCache = null;

    // Listeners are detached after the fields are cleared, which works only because these saved
    // views are separate from the activity's fields.
    tvAccountClick.setOnClickListener(null);
    tvAccountClick = null;
    tvFeedbackClick.setOnClickListener(null);
    tvFeedbackClick = null;
    tvAboutClick.setOnClickListener(null);
    tvAboutClick = null;
    tvUserClick.setOnClickListener(null);
    tvUserClick = null;
    tvPrivateClick.setOnClickListener(null);
    tvPrivateClick = null;
    tvNowVersionClick.setOnClickListener(null);
    tvNowVersionClick = null;
    rlDeleteCacheClick.setOnClickListener(null);
    rlDeleteCacheClick = null;
    btnExitClick.setOnClickListener(null);
    btnExitClick = null;
    tvNotifySetClick.setOnClickListener(null);
    tvNotifySetClick = null;
  }
}
