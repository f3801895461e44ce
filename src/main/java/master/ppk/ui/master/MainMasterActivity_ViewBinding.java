/*
 * Wires MainMasterActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to onViewClicked. Views that carry a listener are also kept in this object's own fields
 * so unbind can detach them. unbind must run at most once, after construction; it nulls the
 * activity's view fields and removes every listener the constructor set.
 */
package master.ppk.ui.master;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;
import master.ppk.widget.NoScrollViewPager;

public class MainMasterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MainMasterActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it; ivQuestionView has no
   * matching activity field, so this is its only reference here.
   */
  private View rbMainHomeView;
  private View rbMainDiscountView;
  private View rbMainTeaView;
  private View rbMainServiceView;
  private View rbMainMineView;
  private View ivQuestionView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  public MainMasterActivity_ViewBinding(MainMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainMasterActivity_ViewBinding(final MainMasterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source; castView then checks that the view is a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome' and method 'onViewClicked'");
    target.rbMainHome = Utils.castView(view, R.id.rb_main_home, "field 'rbMainHome'", RadioButton.class);
    rbMainHomeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them after the first, so rapid taps across tabs reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The five tabs and the question icon share this one handler, which receives the clicked
        // view to tell them apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_discount, "field 'rbMainDiscount' and method 'onViewClicked'");
    target.rbMainDiscount = Utils.castView(view, R.id.rb_main_discount, "field 'rbMainDiscount'", RadioButton.class);
    rbMainDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_tea, "field 'rbMainTea' and method 'onViewClicked'");
    target.rbMainTea = Utils.castView(view, R.id.rb_main_tea, "field 'rbMainTea'", RadioButton.class);
    rbMainTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_service, "field 'rbMainService' and method 'onViewClicked'");
    target.rbMainService = Utils.castView(view, R.id.rb_main_service, "field 'rbMainService'", RadioButton.class);
    rbMainServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_main_mine, "field 'rbMainMine' and method 'onViewClicked'");
    target.rbMainMine = Utils.castView(view, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
    rbMainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vpMain and statusBarView get no listener, so they are not kept for unbind.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // Bound for its click only: the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainMasterActivity target = this.target;
    // Setting target to null before clearing makes a second call fail here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMainHome = null;
    target.rbMainDiscount = null;
    target.rbMainTea = null;
    target.rbMainService = null;
    target.rbMainMine = null;
    target.vpMain = null;
    target.statusBarView = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    rbMainHomeView.setOnClickListener(null);
    rbMainHomeView = null;
    rbMainDiscountView.setOnClickListener(null);
    rbMainDiscountView = null;
    rbMainTeaView.setOnClickListener(null);
    rbMainTeaView = null;
    rbMainServiceView.setOnClickListener(null);
    rbMainServiceView = null;
    rbMainMineView.setOnClickListener(null);
    rbMainMineView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
