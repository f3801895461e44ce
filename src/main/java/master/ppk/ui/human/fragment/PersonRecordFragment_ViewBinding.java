/*
 * Binds six views of a PersonRecordFragment layout by id and type and clears them again in unbind.
 * No view here gets a listener, so unbind only nulls fields.
 */
package master.ppk.ui.human.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.ppk.R;

public class PersonRecordFragment_ViewBinding implements Unbinder {
  private PersonRecordFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is absent or the view is not the declared
   * type. The fields assigned before a failure keep their values.
   */
  public PersonRecordFragment_ViewBinding(PersonRecordFragment target, View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonRecordFragment target = this.target;
    // A second unbind throws, because the first call set target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.tvSelect = null;
    target.rlBottom = null;
    target.rvList = null;
    target.llytNoData = null;
    target.refreshLayout = null;
  }
}
