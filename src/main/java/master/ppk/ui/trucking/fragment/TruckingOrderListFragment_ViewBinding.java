/*
 * Assigns the no-data view, the list and the refresh layout of a TruckingOrderListFragment from
 * the source view, and nulls those fields on unbind. A lookup fails if its id is missing or the
 * view has another type.
 */
package master.ppk.ui.trucking.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.ppk.R;

public class TruckingOrderListFragment_ViewBinding implements Unbinder {
  private TruckingOrderListFragment target;

  public TruckingOrderListFragment_ViewBinding(TruckingOrderListFragment target, View source) {
    this.target = target;

    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TruckingOrderListFragment target = this.target;
    // unbind works only once per binding, because a second call finds the target already cleared
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
