/*
 * Binds AppointDetailActivity's title bar, address, media and detail views by id with ButterKnife.
 * Clicks on the right icon, video thumbnail, submit text and navigation row are routed to the
 * activity's single onClick handler. The constructor fills the activity's fields one lookup at a
 * time, and the four clickable views are also remembered here. unbind reverses this once: it nulls
 * every activity field, then clears and forgets each listener, and a repeated call throws.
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
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class AppointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as already cleared.
   */
  private AppointDetailActivity target;

  /**
   * Only views given a click listener are stored, so unbind can detach exactly those four.
   */
  private View ivRightView;
  private View ivVideoView;
  private View tvSubmitView;
  private View rlNavigationView;

  public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
    // Uses the window's decor view as the search root; calling this before the content view is set
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, quoting the field description, if
    // the id is missing or the view has another type. Binding stops at the first failure and
    // leaves later fields unset.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    // viewLine is kept as a plain View, so no type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Field and listener share one lookup, so ivRight and ivRightView are the same object.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced: after one click on any debounced view, further clicks are ignored until the main
    // thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same onClick and passes the clicked view along.
        target.onClick(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvNumberWeight = Utils.findRequiredViewAsType(source, R.id.tv_number_weight, "field 'tvNumberWeight'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // tvSubmit is both a field and a click source, unlike the display-only text views bound just
    // above.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The navigation row is bound for its click only; the activity keeps no field for it, so
    // rlNavigationView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.rl_navigation, "method 'onClick'");
    rlNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppointDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvDistance = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.ninegridview = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.tvNumber = null;
    target.tvClassify = null;
    target.tvNumberWeight = null;
    target.tvAppointTime = null;
    target.tvCreateTime = null;
    target.tvExplain = null;
    target.tvSubmit = null;

    // Listeners are removed after the fields; dropping them releases the anonymous classes' hold
    // on the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlNavigationView.setOnClickListener(null);
    rlNavigationView = null;
  }
}
