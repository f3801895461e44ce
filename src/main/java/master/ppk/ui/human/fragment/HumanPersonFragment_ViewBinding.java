/*
 * Connects a HumanPersonFragment to its layout's views, then releases them on unbind. The
 * constructor finds each required id in source, casts it to the field's declared type, including
 * the project's MarqueeTextView and the library widgets SmartRefreshLayout and XMarqueeView, and
 * assigns it to target. Ten of those views also get a click listener that sends the click to
 * target.onClick(View). Each of them is remembered in a field here, so unbind can remove the
 * listeners after it nulls the fragment's view fields. A missing id or wrong type throws during
 * construction.
 */
package master.ppk.ui.human.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;

import master.ppk.R;
import master.ppk.widget.MarqueeTextView;

public class HumanPersonFragment_ViewBinding implements Unbinder {
  private HumanPersonFragment target;

  /**
   * The ten stored views are exactly those that got a listener in the constructor. Views bound
   * without a listener are not kept here.
   */
  private View view7f0a01ed;

  private View view7f0a0201;

  private View view7f0a052c;

  private View view7f0a04e9;

  private View view7f0a047c;

  private View view7f0a0256;

  private View view7f0a0268;

  private View view7f0a0261;

  private View view7f0a0210;

  private View view7f0a0234;

  /**
   * Lookups happen in source order, and each one throws IllegalStateException as soon as its id is
   * missing or its type does not match. The fields assigned before the failure keep their values,
   * and those after it stay unset.
   */
  public HumanPersonFragment_ViewBinding(final HumanPersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used first, so the same View object can be both cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01ed = view;
    // DebouncingOnClickListener forwards to doClick only while its shared gate is open. It closes
    // the gate and posts a re-enable to the view, so a burst of taps across these ten views yields
    // one onClick per re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten listeners call the same target.onClick. The passed clickedView is the only
        // information that identifies which control was tapped.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view7f0a0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rv_classify gets no listener. Taps inside the list are left to whatever the fragment
    // attaches to it.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    // The cast requires the view at tv_notice to be a MarqueeTextView. A plain TextView there
    // makes castView throw.
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", MarqueeTextView.class);
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    view7f0a047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These four views are bound for display only, with no listener and no stored reference here.
    target.ivPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'", ImageView.class);
    target.tvCallTitle = Utils.findRequiredViewAsType(source, R.id.tv_call_title, "field 'tvCallTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The listener goes on the whole ll_area row, so tapping tv_area inside it reaches onClick
    // through the row, unless tv_area consumes the touch itself.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view7f0a0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view7f0a0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onClick'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work, "field 'ivWork' and method 'onClick'");
    target.ivWork = Utils.castView(view, R.id.iv_work, "field 'ivWork'", ImageView.class);
    view7f0a0234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // view_top and view_screen are bound untyped, so only the presence of the id is checked.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    // The cast checks for the SmartRefreshLayout class from the scwang library, so a layout with
    // another refresh container at this id throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewScreen = Utils.findRequiredView(source, R.id.view_screen, "field 'viewScreen'");
    // upview2 must be an XMarqueeView, and it receives no listener here.
    target.upview2 = Utils.findRequiredViewAsType(source, R.id.upview2, "field 'upview2'", XMarqueeView.class);
  }

  @Override
  public void unbind() {
    HumanPersonFragment target = this.target;
    // Clearing this.target before anything else makes unbind single-use. A repeated call throws
    // instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it stops referencing the layout after unbinding.
    target.ivBack = null;
    target.ivIcon = null;
    target.tvSearch = null;
    target.rvClassify = null;
    target.tvNotice = null;
    target.tvCallPhone = null;
    target.ivPhoneIcon = null;
    target.tvCallTitle = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvType = null;
    target.llType = null;
    target.tvSort = null;
    target.llSort = null;
    target.rvList = null;
    target.ivPerson = null;
    target.ivWork = null;
    target.viewTop = null;
    target.llBottom = null;
    target.llytNoData = null;
    target.refreshLayout = null;
    target.viewScreen = null;
    target.upview2 = null;

    // Each anonymous listener holds the captured target, so removing the listeners frees the
    // fragment from these views.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a0201.setOnClickListener(null);
    view7f0a0201 = null;
    view7f0a052c.setOnClickListener(null);
    view7f0a052c = null;
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
    view7f0a047c.setOnClickListener(null);
    view7f0a047c = null;
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0234.setOnClickListener(null);
    view7f0a0234 = null;
  }
}
