/*
 * Binds the views of a main screen layout into fields of MainActivity and wires their clicks. The
 * constructor looks up each view by id under a root view, casts the required ones to their field
 * types, and attaches debouncing click listeners that all call the activity's onViewClicked. Each
 * clicked view is also kept in a private field here. unbind later reverses both steps, clearing
 * the activity's fields and detaching every listener, and can run only once.
 */
package master.ppk;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null and checks it first.
     */
    private MainActivity target;

    /**
     * These view fields keep the clickable views reachable here, so unbind can still detach their
     * listeners after the activity's fields are nulled.
     */
    private View viewRbMainHome;

    private View viewRbMainDiscount;

    private View viewRbMainTea;

    private View viewRbMainService;

    private View viewRbMainMine;

    private View viewIvQuestion;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set or the required lookups below fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description text names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome' and method 'onViewClicked'");
        target.rbMainHome = Utils.castView(view, R.id.rb_main_home, "field 'rbMainHome'", RadioButton.class);
        viewRbMainHome = view;
        // Every listener forwards to the one onViewClicked, so that method has to tell the views
        // apart, for example by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_main_discount, "field 'rbMainDiscount' and method 'onViewClicked'");
        target.rbMainDiscount = Utils.castView(view, R.id.rb_main_discount, "field 'rbMainDiscount'", RadioButton.class);
        viewRbMainDiscount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_main_tea, "field 'rbMainTea' and method 'onViewClicked'");
        target.rbMainTea = Utils.castView(view, R.id.rb_main_tea, "field 'rbMainTea'", RadioButton.class);
        viewRbMainTea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_main_service, "field 'rbMainService' and method 'onViewClicked'");
        target.rbMainService = Utils.castView(view, R.id.rb_main_service, "field 'rbMainService'", RadioButton.class);
        viewRbMainService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_main_mine, "field 'rbMainMine' and method 'onViewClicked'");
        target.rbMainMine = Utils.castView(view, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
        viewRbMainMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        // This view gets a listener but no activity field, which is why unbind clears no target
        // field for it.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
        viewIvQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call fails fast here rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbMainHome = null;
        target.rbMainDiscount = null;
        target.rbMainTea = null;
        target.rbMainService = null;
        target.rbMainMine = null;
        target.vpMain = null;
        target.statusBarView = null;

        // Detaching matters because each anonymous listener captures the final target parameter,
        // so a view still holding it would keep the activity reachable.
        viewRbMainHome.setOnClickListener(null);
        viewRbMainHome = null;
        viewRbMainDiscount.setOnClickListener(null);
        viewRbMainDiscount = null;
        viewRbMainTea.setOnClickListener(null);
        viewRbMainTea = null;
        viewRbMainService.setOnClickListener(null);
        viewRbMainService = null;
        viewRbMainMine.setOnClickListener(null);
        viewRbMainMine = null;
        viewIvQuestion.setOnClickListener(null);
        viewIvQuestion = null;
    }
}
