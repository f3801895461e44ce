/*
 * Connects a HumanMineFragment to the views of its inflated layout and later disconnects it again.
 * The constructor looks up each required view in source, casts it to the declared widget type and
 * stores it in a field of target. Eight of those views also get a listener that forwards every
 * click to the single target.onClick(View). unbind undoes all of this and may run only once per
 * binding. A lookup or cast failure in the constructor stops binding partway through.
 */
package master.ppk.ui.human.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import master.ppk.R;

public class HumanMineFragment_ViewBinding implements Unbinder {
  private HumanMineFragment target;

  /**
   * Each view that receives a listener is kept in one of these eight fields only so that unbind
   * can detach that listener later.
   */
  private View view7f0a01ed;

  private View view7f0a0200;

  private View view7f0a051b;

  private View view7f0a033b;

  private View view7f0a04f1;

  private View view7f0a0352;

  private View view7f0a0347;

  private View view7f0a04b5;

  /**
   * Binding runs top to bottom. If the layout has no R.id.tv_time, for example,
   * findRequiredViewAsType throws IllegalStateException naming 'field 'tvTime''. By then viewTop
   * through tvRecord are already set, and every view from ivLine onward stays unset.
   */
  public HumanMineFragment_ViewBinding(final HumanMineFragment target, View source) {
    this.target = target;

    View view;
    // view_top is bound as a plain View, so any widget type at that id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The description string is used only to build the error message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01ed = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step, posted back
    // to the view, has run. That gate is shared by every such listener, so two near-simultaneous
    // taps on different views here produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same target.onClick. The clickedView
        // argument is the only thing that tells the eight sources apart.
        target.onClick(clickedView);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    view7f0a0200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // castView checks that the views at tv_auth and tv_company are ImageViews and throws
    // IllegalStateException otherwise.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view7f0a051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onClick'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view7f0a033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view7f0a04f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'tvWordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onClick'");
    target.rlWork = Utils.castView(view, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    view7f0a0352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onClick'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_exit is bound for its click only, with no field on target. This stored reference is the
    // only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view7f0a04b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HumanMineFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // that were already released.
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
    target.tvWordTitle = null;
    target.rlWork = null;
    target.tvPersonTitle = null;
    target.rlPerson = null;

    // The listeners capture target. Detaching them keeps these views from holding the fragment
    // after unbind, and later clicks no longer reach onClick.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a051b.setOnClickListener(null);
    view7f0a051b = null;
    view7f0a033b.setOnClickListener(null);
    view7f0a033b = null;
    view7f0a04f1.setOnClickListener(null);
    view7f0a04f1 = null;
    view7f0a0352.setOnClickListener(null);
    view7f0a0352 = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;
    view7f0a04b5.setOnClickListener(null);
    view7f0a04b5 = null;
  }
}
