/*
 * Wraps a bottom list of plain names in a PopupWindow. An inline adapter inflates
 * item_common_select as a bare TextView per row and sets the bean's name on it. Callers set the
 * title, feed the choices through setmSelectBeans and attach their own item listener. The popup
 * does not dismiss itself on a row tap, only on cancel, so the listener has to close it when
 * needed.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.adapter.BaseRecyclerViewHolder;
import master.ppk.pop.bean.CommonSelectBean;

/**
 * A titled list of choices at the bottom; a tap on one reaches the item listener.
 */
public class CommonSelectPopup extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private final AFinalRecyclerViewAdapter<CommonSelectBean> mAdapter;

    public CommonSelectPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_common_select, null);
        ButterKnife.bind(this, view);
        mAdapter = new AFinalRecyclerViewAdapter<CommonSelectBean>(context) {
            @Override
            protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
                // Passing false for attachToRoot lets RecyclerView add the row itself while the
                // row still gets the parent's layout params.
                return new BaseRecyclerViewHolder(mInflater.inflate(R.layout.item_common_select, parent, false));
            }

            // The cast below requires the root of item_common_select to be a TextView.
            @Override
            protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getItem(position).getName());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(mAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setmSelectBeans(List<CommonSelectBean> beans) {
        // Hands the choices to the adapter's refreshList; each row's text then comes from getItem
        // at its position.
        mAdapter.refreshList(beans);
    }

    public void setOnItemClickListener(AFinalRecyclerViewAdapter.OnItemClickListener<CommonSelectBean> listener) {
        // A row tap reaches listener with the tapped CommonSelectBean; dismissing the popup is
        // left to the listener.
        mAdapter.setOnItemClickListener(listener);
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        dismiss();
    }
}
