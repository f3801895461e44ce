/*
 * Binds the wallet screen's title bar, three money labels, withdraw and all buttons, empty-state
 * layout, RecyclerView list and SmartRefreshLayout into the activity. Only right_title,
 * tv_withdraw and tv_all get debounced listeners, all calling the activity's one onClick. unbind
 * nulls every field and detaches those three listeners, and throws if run twice.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.ppk.R;

public class MasterWalletActivity_ViewBinding implements Unbinder {
  private MasterWalletActivity target;

  /**
   * Keeps the three tappable views so unbind can remove their listeners after the activity's
   * matching fields are nulled.
   */
  private View rightTitleClick;

  private View tvWithdrawClick;

  private View tvAllClick;

  public MasterWalletActivity_ViewBinding(MasterWalletActivity target) {
    // Depends on the content view already being set, because lookups start at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MasterWalletActivity_ViewBinding(final MasterWalletActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // Unlike the back views, the right title text is tappable, so onClick must handle right_title
    // alongside the two buttons.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The three money labels get no listeners; a missing id among them still aborts binding with
    // IllegalStateException.
    target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_money, "field 'tvDayMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClick = view;
    // The withdraw and all listeners share onClick with right_title; the activity tells them apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The empty-state layout, list and refresh container get no listeners here. After unbind these
    // fields are null, so any later use of them throws NullPointerException.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MasterWalletActivity target = this.target;
    // Clearing this.target before the field resets makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.rlTitle = null;
    target.tvDayMoney = null;
    target.tvWithdrawMoney = null;
    target.tvTotalMoney = null;
    target.tvWithdraw = null;
    target.tvAll = null;
    target.llytNoData = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Runs after the fields are nulled, relying on the saved views rather than target.rightTitle,
    // target.tvWithdraw and target.tvAll.
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    tvWithdrawClick.setOnClickListener(null);
    tvWithdrawClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
  }
}
