/*
 * Wires the VIP screen's top bar, avatar, name and membership labels, record, open and exit
 * buttons, a background container, and work and person rows into the activity. Eight of these
 * views forward taps to the activity's onClick. Every lookup is required and type-checked in the
 * constructor. unbind nulls all nineteen activity fields, then detaches the eight listeners
 * through the views saved in this class.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import master.ppk.R;

public class MasterVipActivity_ViewBinding implements Unbinder {
  private MasterVipActivity target;

  /**
   * The eight *Click fields mirror the tappable activity fields, so listeners can still be removed
   * after those fields are nulled.
   */
  private View ivBackClick;

  private View ivHeaderClick;

  private View tvRecordClick;

  private View rlBgClick;

  private View tvOpenClick;

  private View tvExitClick;

  private View rlWorkClick;

  private View rlPersonClick;

  public MasterVipActivity_ViewBinding(MasterVipActivity target) {
    // Lookups search the window's decor view, so content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MasterVipActivity_ViewBinding(final MasterVipActivity target, View source) {
    this.target = target;

    View view;
    // view_top is bound as a plain View, so any widget type under that id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Back here is the ImageView itself with a listener, so onClick must handle iv_back; there is
    // no rl_back container in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    // The avatar must be a CircleImageView in the layout; castView throws if the id holds any
    // other class.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // tv_auth and tv_company are cast to ImageView despite their prefix, so the layout must put
    // image views under these ids.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The rl_bg container itself is tappable, so taps on its children that don't consume them also
    // reach onClick with rl_bg as v.
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onClick'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    rlBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_rule, tv_word_title and tv_person_title are display-only and get no listeners.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'tvWordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onClick'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    rlWorkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MasterVipActivity target = this.target;
    // The guard makes unbind single-use; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivBack = null;
    target.rlTop = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvAuth = null;
    target.tvCompany = null;
    target.tvRecord = null;
    target.ivLine = null;
    target.tvTime = null;
    target.rlBg = null;
    target.tvOpen = null;
    target.tvExit = null;
    target.tvRule = null;
    target.tvWordTitle = null;
    target.rlWork = null;
    target.tvPersonTitle = null;
    target.rlPerson = null;

    // Detaching listeners releases each anonymous listener's reference to the activity held by the
    // view.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivHeaderClick.setOnClickListener(null);
    ivHeaderClick = null;
    tvRecordClick.setOnClickListener(null);
    tvRecordClick = null;
    rlBgClick.setOnClickListener(null);
    rlBgClick = null;
    tvOpenClick.setOnClickListener(null);
    tvOpenClick = null;
    tvExitClick.setOnClickListener(null);
    tvExitClick = null;
    rlWorkClick.setOnClickListener(null);
    rlWorkClick = null;
    rlPersonClick.setOnClickListener(null);
    rlPersonClick = null;
  }
}
