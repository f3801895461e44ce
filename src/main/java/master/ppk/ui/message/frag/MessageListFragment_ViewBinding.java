/*
 * Looks up the fragment's empty view, list and refresh layout by id in the given root view and
 * stores them in its fields. The lookup throws if a view is missing or has the wrong type. unbind
 * clears those fields again.
 */
package master.ppk.ui.message.frag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.ppk.R;

public class MessageListFragment_ViewBinding implements Unbinder {

    private MessageListFragment target;

    public MessageListFragment_ViewBinding(MessageListFragment target, View view) {
        this.target = target;

        target.llytNoData = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rvList = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageListFragment target = this.target;
        // unbind works only once: it nulls `target`, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llytNoData = null;
        target.rvList = null;
        target.refreshLayout = null;
    }
}
