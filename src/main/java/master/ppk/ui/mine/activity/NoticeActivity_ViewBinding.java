/*
 * Binds NoticeActivity's twelve CheckBox toggles and their twelve RelativeLayout rows to views
 * looked up by resource id, and routes every CheckBox click to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring in one pass. Later, unbind nulls
 * the activity's fields, detaches the listeners and drops this object's own references.
 * Construction needs the layout to be already present in the source view, and unbind may run only
 * once per instance.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private NoticeActivity target;

  /**
   * Each of these twelve fields keeps one clicked CheckBox view so unbind can remove its listener;
   * the RelativeLayout rows get no listener and so need no such field.
   */
  private View cbSwitchView;
  private View cbChidaoView;
  private View cbZaotuiView;
  private View cbLigangView;
  private View cbErrorChuliView;
  private View cbQiandaoView;
  private View cbQiantuiView;
  private View cbKuaiChidaoMsgView;
  private View cbYiZaotuiMsgView;
  private View cbYiLigangMsgView;
  private View cbWeiDakaView;
  private View cbXinhaoDuankaiView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole window, which must already hold the inflated layout.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each CheckBox is found with findRequiredView, cast to CheckBox, stored on the target and given
   * a listener; each row is found and cast in one call. A missing id or a view of the wrong type
   * throws at once, with the quoted field description in the message.
   */
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    // Reused for each CheckBox in turn; the per-toggle View fields keep the values that must
    // outlive the constructor.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_switch, "field 'cbSwitch' and method 'onViewClicked'");
    target.cbSwitch = Utils.castView(view, R.id.cb_switch, "field 'cbSwitch'", CheckBox.class);
    cbSwitchView = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes the listener; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, so only the passed view tells which toggle
        // was clicked.
        target.onViewClicked(p0);
      }
    });
    // Rows are bound as plain fields only; clicks on the row itself are not routed by this class.
    target.rlytSwitch = Utils.findRequiredViewAsType(source, R.id.rlyt_switch, "field 'rlytSwitch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_chidao, "field 'cbChidao' and method 'onViewClicked'");
    target.cbChidao = Utils.castView(view, R.id.cb_chidao, "field 'cbChidao'", CheckBox.class);
    cbChidaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytChidao = Utils.findRequiredViewAsType(source, R.id.rlyt_chidao, "field 'rlytChidao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_zaotui, "field 'cbZaotui' and method 'onViewClicked'");
    target.cbZaotui = Utils.castView(view, R.id.cb_zaotui, "field 'cbZaotui'", CheckBox.class);
    cbZaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytZaotui = Utils.findRequiredViewAsType(source, R.id.rlyt_zaotui, "field 'rlytZaotui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_ligang, "field 'cbLigang' and method 'onViewClicked'");
    target.cbLigang = Utils.castView(view, R.id.cb_ligang, "field 'cbLigang'", CheckBox.class);
    cbLigangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytLigang = Utils.findRequiredViewAsType(source, R.id.rlyt_ligang, "field 'rlytLigang'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_error_chuli, "field 'cbErrorChuli' and method 'onViewClicked'");
    target.cbErrorChuli = Utils.castView(view, R.id.cb_error_chuli, "field 'cbErrorChuli'", CheckBox.class);
    cbErrorChuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytErrorChuli = Utils.findRequiredViewAsType(source, R.id.rlyt_error_chuli, "field 'rlytErrorChuli'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_qiandao, "field 'cbQiandao' and method 'onViewClicked'");
    target.cbQiandao = Utils.castView(view, R.id.cb_qiandao, "field 'cbQiandao'", CheckBox.class);
    cbQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytQiandao = Utils.findRequiredViewAsType(source, R.id.rlyt_qiandao, "field 'rlytQiandao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_qiantui, "field 'cbQiantui' and method 'onViewClicked'");
    target.cbQiantui = Utils.castView(view, R.id.cb_qiantui, "field 'cbQiantui'", CheckBox.class);
    cbQiantuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytQiantui = Utils.findRequiredViewAsType(source, R.id.rlyt_qiantui, "field 'rlytQiantui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_kuai_chidao_msg, "field 'cbKuaiChidaoMsg' and method 'onViewClicked'");
    target.cbKuaiChidaoMsg = Utils.castView(view, R.id.cb_kuai_chidao_msg, "field 'cbKuaiChidaoMsg'", CheckBox.class);
    cbKuaiChidaoMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytKuaiChidaoMsg = Utils.findRequiredViewAsType(source, R.id.rlyt_kuai_chidao_msg, "field 'rlytKuaiChidaoMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_yi_zaotui_msg, "field 'cbYiZaotuiMsg' and method 'onViewClicked'");
    target.cbYiZaotuiMsg = Utils.castView(view, R.id.cb_yi_zaotui_msg, "field 'cbYiZaotuiMsg'", CheckBox.class);
    cbYiZaotuiMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytYiZaotuiMsg = Utils.findRequiredViewAsType(source, R.id.rlyt_yi_zaotui_msg, "field 'rlytYiZaotuiMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_yi_ligang_msg, "field 'cbYiLigangMsg' and method 'onViewClicked'");
    target.cbYiLigangMsg = Utils.castView(view, R.id.cb_yi_ligang_msg, "field 'cbYiLigangMsg'", CheckBox.class);
    cbYiLigangMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytYiLigangMsg = Utils.findRequiredViewAsType(source, R.id.rlyt_yi_ligang_msg, "field 'rlytYiLigangMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_wei_daka, "field 'cbWeiDaka' and method 'onViewClicked'");
    target.cbWeiDaka = Utils.castView(view, R.id.cb_wei_daka, "field 'cbWeiDaka'", CheckBox.class);
    cbWeiDakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytWeiDaka = Utils.findRequiredViewAsType(source, R.id.rlyt_wei_daka, "field 'rlytWeiDaka'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_xinhao_duankai, "field 'cbXinhaoDuankai' and method 'onViewClicked'");
    target.cbXinhaoDuankai = Utils.castView(view, R.id.cb_xinhao_duankai, "field 'cbXinhaoDuankai'", CheckBox.class);
    cbXinhaoDuankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytXinhaoDuankai = Utils.findRequiredViewAsType(source, R.id.rlyt_xinhao_duankai, "field 'rlytXinhaoDuankai'", RelativeLayout.class);
  }

  /**
   * Clears in three steps: forget the target, null every bound field on it, then detach and forget
   * each stored CheckBox view.
   */
  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above fails on any later call.
    this.target = null;

    // Drops the activity's references to its bound views; code in the activity that reads these
    // fields afterwards gets null.
    target.cbSwitch = null;
    target.rlytSwitch = null;
    target.cbChidao = null;
    target.rlytChidao = null;
    target.cbZaotui = null;
    target.rlytZaotui = null;
    target.cbLigang = null;
    target.rlytLigang = null;
    target.cbErrorChuli = null;
    target.rlytErrorChuli = null;
    target.cbQiandao = null;
    target.rlytQiandao = null;
    target.cbQiantui = null;
    target.rlytQiantui = null;
    target.cbKuaiChidaoMsg = null;
    target.rlytKuaiChidaoMsg = null;
    target.cbYiZaotuiMsg = null;
    target.rlytYiZaotuiMsg = null;
    target.cbYiLigangMsg = null;
    target.rlytYiLigangMsg = null;
    target.cbWeiDaka = null;
    target.rlytWeiDaka = null;
    target.cbXinhaoDuankai = null;
    target.rlytXinhaoDuankai = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous
    // listeners, then the stored view itself is released.
    cbSwitchView.setOnClickListener(null);
    cbSwitchView = null;
    cbChidaoView.setOnClickListener(null);
    cbChidaoView = null;
    cbZaotuiView.setOnClickListener(null);
    cbZaotuiView = null;
    cbLigangView.setOnClickListener(null);
    cbLigangView = null;
    cbErrorChuliView.setOnClickListener(null);
    cbErrorChuliView = null;
    cbQiandaoView.setOnClickListener(null);
    cbQiandaoView = null;
    cbQiantuiView.setOnClickListener(null);
    cbQiantuiView = null;
    cbKuaiChidaoMsgView.setOnClickListener(null);
    cbKuaiChidaoMsgView = null;
    cbYiZaotuiMsgView.setOnClickListener(null);
    cbYiZaotuiMsgView = null;
    cbYiLigangMsgView.setOnClickListener(null);
    cbYiLigangMsgView = null;
    cbWeiDakaView.setOnClickListener(null);
    cbWeiDakaView = null;
    cbXinhaoDuankaiView.setOnClickListener(null);
    cbXinhaoDuankaiView = null;
  }
}
