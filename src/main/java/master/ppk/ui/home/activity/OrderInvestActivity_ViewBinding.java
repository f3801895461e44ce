/*
 * Binds the views of an OrderInvestActivity screen to the activity's fields, and sends clicks from
 * thirteen of them to a single handler, target.onViewClicked. The constructor looks up each id
 * under a root view and casts the result to the field's declared type. For each clickable view, it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind undoes
 * all of this: it nulls the activity's fields, removes every listener through the stored views and
 * drops those references. It may run only once per binding, and a second call throws.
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

public class OrderInvestActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled in; unbind sets it to null, and that null is how
     * a repeated unbind call is detected.
     */
    private OrderInvestActivity target;

    /**
     * These thirteen fields keep each clickable view so unbind can still reach it after the
     * activity's own fields have been nulled; use their names as they stand.
     */
    private View view7f090447;
    private View view7f090639;
    private View view7f0905f9;
    private View view7f090513;
    private View view7f090503;
    private View view7f090655;
    private View view7f090496;
    private View view7f09064a;
    private View view7f09044c;
    private View view7f090629;
    private View view7f090229;
    private View view7f0904e0;
    private View view7f090559;

    public OrderInvestActivity_ViewBinding(OrderInvestActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole window;
        // this only works once the activity's content view is in place, otherwise the first
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains all the ids below; target is final because each
     * anonymous listener captures it.
     */
    public OrderInvestActivity_ViewBinding(final OrderInvestActivity target, View source) {
        this.target = target;

        // Reused as scratch for every clickable view, so each stored field must be assigned before
        // view is overwritten by the next lookup.
        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        // Clickable views are first found as plain View and then cast, so the same reference
        // serves the typed field, the stored field and the listener; the description names both
        // the field and the method, so a missing id produces an error that identifies what needed
        // it.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view7f090447 = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view, so the activity has
                // to tell the sources apart by v's id.
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        // Same pattern as rightTitle: find, cast, store, then attach the shared handler; the
        // blocks below repeat it for each clickable view.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onViewClicked'");
        target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        view7f090639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f0905f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so clicks on this layout do not reach onViewClicked.
        target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_plaintiff, "field 'tvPlaintiff' and method 'onViewClicked'");
        target.tvPlaintiff = Utils.castView(view, R.id.tv_plaintiff, "field 'tvPlaintiff'", TextView.class);
        view7f090513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each editable field is bound only for reading and writing text, while the TextView next
        // to it takes the clicks.
        target.edtPlaintiff = Utils.findRequiredViewAsType(source, R.id.edt_plaintiff, "field 'edtPlaintiff'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_defendant, "field 'tvDefendant' and method 'onViewClicked'");
        target.tvDefendant = Utils.castView(view, R.id.tv_defendant, "field 'tvDefendant'", TextView.class);
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtDefendant = Utils.findRequiredViewAsType(source, R.id.edt_defendant, "field 'edtDefendant'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPrice' and method 'onViewClicked'");
        target.tvShowPrice = Utils.castView(view, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
        view7f090655 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtShowPrice = Utils.findRequiredViewAsType(source, R.id.edt_show_price, "field 'edtShowPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_title_stage, "field 'tvTitleStage' and method 'onViewClicked'");
        target.tvTitleStage = Utils.castView(view, R.id.tv_title_stage, "field 'tvTitleStage'", TextView.class);
        view7f090496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitleStage and tvStage get separate listeners but share one handler, so tapping either
        // one delivers a different v to the same method.
        view = Utils.findRequiredView(source, R.id.tv_stage, "field 'tvStage' and method 'onViewClicked'");
        target.tvStage = Utils.castView(view, R.id.tv_stage, "field 'tvStage'", TextView.class);
        view7f09064a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_address, "field 'tvTitleAddress' and method 'onViewClicked'");
        target.tvTitleAddress = Utils.castView(view, R.id.tv_title_address, "field 'tvTitleAddress'", TextView.class);
        view7f09044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view7f090629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain_title, "field 'tvExplainTitle' and method 'onViewClicked'");
        target.tvExplainTitle = Utils.castView(view, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
        // castView enforces CustomRecyclerView here, so a plain RecyclerView under this id would
        // fail binding with an exception.
        target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        // ivAgree is the only clickable ImageView; its listener is attached the same way as the
        // TextViews' listeners.
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        view7f0904e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_rule, "field 'tvAgreeRule' and method 'onViewClicked'");
        target.tvAgreeRule = Utils.castView(view, R.id.tv_agree_rule, "field 'tvAgreeRule'", TextView.class);
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three fields are display-only and have no listener, so unbind has no stored
        // view to clear for them.
        target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so this.target can be cleared before the fields are nulled, which
        // makes any re-entry fail the check below.
        OrderInvestActivity target = this.target;
        // A second unbind on the same binding ends here with an exception instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer references these views; any use of
        // them after unbind gives a NullPointerException.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewLine = null;
        target.llytTitle = null;
        target.tvOpenVip = null;
        target.tvPay = null;
        target.llytBottom = null;
        target.tvPlaintiff = null;
        target.edtPlaintiff = null;
        target.tvDefendant = null;
        target.edtDefendant = null;
        target.tvShowPrice = null;
        target.edtShowPrice = null;
        target.tvTitleStage = null;
        target.tvStage = null;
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

        // Listeners are removed through the stored views because the activity's fields were
        // cleared above; setting the listener to null also releases the anonymous listener that
        // captured target.
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f090639.setOnClickListener(null);
        view7f090639 = null;
        view7f0905f9.setOnClickListener(null);
        view7f0905f9 = null;
        view7f090513.setOnClickListener(null);
        view7f090513 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
        view7f090496.setOnClickListener(null);
        view7f090496 = null;
        view7f09064a.setOnClickListener(null);
        view7f09064a = null;
        view7f09044c.setOnClickListener(null);
        view7f09044c = null;
        view7f090629.setOnClickListener(null);
        view7f090629 = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f0904e0.setOnClickListener(null);
        view7f0904e0 = null;
        // tvAgreeRule's stored view is the last one cleared; after this the binding holds no views
        // and no activity.
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
    }
}
