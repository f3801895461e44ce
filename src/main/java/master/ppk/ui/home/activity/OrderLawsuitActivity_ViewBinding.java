/*
 * Looks up the views of an order screen for an OrderLawsuitActivity, stores them in that
 * activity's fields, and later clears them again. The constructor resolves 29 views from one root.
 * Thirteen of them get a click listener that forwards to the activity's single onViewClicked
 * method, and each of those 13 is also kept in a field of this object. unbind() must run after
 * construction and only once: it nulls the activity's fields, then detaches the 13 listeners using
 * the kept references.
 */
package master.ppk.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;
import master.ppk.widget.CustomRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every view reference through one
 * unbind() call when its views go away.
 */
public class OrderLawsuitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private OrderLawsuitActivity target;

  /**
   * Each ...ClickView field keeps its own copy of a view that has a listener, so unbind() can
   * still reach that view after the matching activity field has been set to null.
   */
  private View rightTitleClickView;

  private View tvOpenVipClickView;

  private View tvPayClickView;

  private View tvTitleAddressClickView;

  private View tvAddressClickView;

  private View tvExplainTitleClickView;

  private View ivAgreeClickView;

  private View tvAgreeRuleClickView;

  private View tvChargeClickView;

  private View tvTitleMeetingClickView;

  private View tvMeetingClickView;

  private View tvTitleStageClickView;

  private View tvStageClickView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's current content view; setContentView has to have run before this.
   */
  public OrderLawsuitActivity_ViewBinding(OrderLawsuitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves views in a fixed order; if any id is missing or has the wrong class, the ButterKnife
   * Utils helpers throw right away and later fields stay unassigned.
   */
  public OrderLawsuitActivity_ViewBinding(final OrderLawsuitActivity target, View source) {
    this.target = target;

    // The quoted text names the field and is used only in the exception message when the lookup
    // fails.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // One reusable local holds each clickable view between the lookup, the typed cast, the copy
    // into its ClickView field and the listener setup.
    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener and the ClickView field; the message names both
    // the field and the method for clearer errors.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClickView = view;
    // The debouncing listener forwards to doClick only after ButterKnife's filter for rapid repeat
    // clicks, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so the one handler tells the 13 sources apart by that
        // view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any widget class under view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    tvOpenVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only bound, with no listener; taps on this container reach onViewClicked only through its
    // clickable children.
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_address, "field 'tvTitleAddress' and method 'onViewClicked'");
    target.tvTitleAddress = Utils.castView(view, R.id.tv_title_address, "field 'tvTitleAddress'", TextView.class);
    tvTitleAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain_title, "field 'tvExplainTitle' and method 'onViewClicked'");
    target.tvExplainTitle = Utils.castView(view, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    tvExplainTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    // Cast to the app's own CustomRecyclerView, so the layout must declare that exact class or a
    // subclass for this lookup to succeed.
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    // Bound as an ImageView, unlike the text views around it, so the layout widget under iv_agree
    // must be an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_rule, "field 'tvAgreeRule' and method 'onViewClicked'");
    target.tvAgreeRule = Utils.castView(view, R.id.tv_agree_rule, "field 'tvAgreeRule'", TextView.class);
    tvAgreeRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The price and ensure texts are read-only targets with no click handling, so they get no
    // ClickView field.
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtCharge = Utils.findRequiredViewAsType(source, R.id.edt_charge, "field 'edtCharge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_meeting, "field 'tvTitleMeeting' and method 'onViewClicked'");
    target.tvTitleMeeting = Utils.castView(view, R.id.tv_title_meeting, "field 'tvTitleMeeting'", TextView.class);
    tvTitleMeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meeting, "field 'tvMeeting' and method 'onViewClicked'");
    target.tvMeeting = Utils.castView(view, R.id.tv_meeting, "field 'tvMeeting'", TextView.class);
    tvMeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_stage, "field 'tvTitleStage' and method 'onViewClicked'");
    target.tvTitleStage = Utils.castView(view, R.id.tv_title_stage, "field 'tvTitleStage'", TextView.class);
    tvTitleStageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onViewClicked'");
    target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
    tvStageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three bindings have no listeners; viewMeeting and viewStage are plain Views like
    // viewLine.
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.viewMeeting = Utils.findRequiredView(source, R.id.view_meeting, "field 'viewMeeting'");
    target.viewStage = Utils.findRequiredView(source, R.id.view_stage, "field 'viewStage'");
  }

  /**
   * Not thread-safe against itself, and meant to be called on the UI thread together with the
   * activity's teardown.
   */
  @Override
  public void unbind() {
    OrderLawsuitActivity target = this.target;
    // Makes a second unbind() fail loudly instead of calling setOnClickListener on ClickView
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, even if a later step throws, a retry is rejected
    // instead of running half-cleared.
    this.target = null;

    // Nulling all 29 fields drops the activity's hold on the view tree; any activity code that
    // reads these fields after unbind() will get null.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tvOpenVip = null;
    target.tvPay = null;
    target.llytBottom = null;
    target.tvTitleAddress = null;
    target.tvAddress = null;
    target.tvExplainTitle = null;
    target.edtExplain = null;
    target.rlvPhoto = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.ivAgree = null;
    target.tvAgreeRule = null;
    target.tvNormalPrice = null;
    target.tvVipPrice = null;
    target.tvEnsure = null;
    target.tvCharge = null;
    target.edtCharge = null;
    target.tvTitleMeeting = null;
    target.tvMeeting = null;
    target.tvTitleStage = null;
    target.tvStage = null;
    target.llytTitle = null;
    target.viewMeeting = null;
    target.viewStage = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the activity through its captured target; 13 views are detached in the same order they
    // were bound.
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
    tvOpenVipClickView.setOnClickListener(null);
    tvOpenVipClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvTitleAddressClickView.setOnClickListener(null);
    tvTitleAddressClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    tvExplainTitleClickView.setOnClickListener(null);
    tvExplainTitleClickView = null;
    ivAgreeClickView.setOnClickListener(null);
    ivAgreeClickView = null;
    tvAgreeRuleClickView.setOnClickListener(null);
    tvAgreeRuleClickView = null;
    tvChargeClickView.setOnClickListener(null);
    tvChargeClickView = null;
    tvTitleMeetingClickView.setOnClickListener(null);
    tvTitleMeetingClickView = null;
    tvMeetingClickView.setOnClickListener(null);
    tvMeetingClickView = null;
    tvTitleStageClickView.setOnClickListener(null);
    tvTitleStageClickView = null;
    // After this, none of this object's fields refer to a view or the activity, so this binding
    // cannot be used again.
    tvStageClickView.setOnClickListener(null);
    tvStageClickView = null;
  }
}
