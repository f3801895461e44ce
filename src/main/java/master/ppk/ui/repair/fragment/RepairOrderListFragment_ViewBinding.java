/*
 * Finds the no-data layout, the list and the refresh layout of RepairOrderListFragment by resource
 * id and assigns them to its fields, failing at once if any is missing or of the wrong type;
 * unbind clears them again.
 */
package master.ppk.ui.repair.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.ppk.R;

public class RepairOrderListFragment_ViewBinding implements Unbinder {
  private RepairOrderListFragment target;

  public RepairOrderListFragment_ViewBinding(RepairOrderListFragment target, View source) {
    this.target = target;

    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairOrderListFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
