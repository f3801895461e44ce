/*
 * Shows a single-choice list of cancel reasons and reports the checked one. Row taps rewrite the
 * checked flags on the caller's list, and the submit handler scans that same list, so that list is
 * the state shared by the adapter, the tap handler and submit. Cancel just closes. Submit with
 * nothing checked keeps the popup open and shows a toast.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.commoncore.utils.ToastUtils;

import java.util.List;

import master.ppk.R;
import master.ppk.pop.adapter.CancleReasonAdapter;
import master.ppk.pop.bean.CancleReasonBean;

/**
 * 取消原因: the reasons to cancel an order; one is picked, and confirm hands it to the callback.
 */
public class CancleOrderTypeListPopup extends PopupWindow {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private final Activity mContext;
    private final List<CancleReasonBean> mList;
    private Callback mCallback;

    public CancleOrderTypeListPopup(Activity context, List<CancleReasonBean> list) {
        super(context);
        mContext = context;
        mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_cancle_order_type, null);
        ButterKnife.bind(this, view);
        CancleReasonAdapter adapter = new CancleReasonAdapter();
        adapter.setList(list);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Checks only the tapped position and clears the rest; e.g. tapping row 2 of 4 leaves
            // the flags false, false, true, false.
            for (int i = 0; i < list.size(); i++) list.get(i).setChecked(i == position);
            adapter.notifyDataSetChanged();
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // With the tap handler keeping one flag set, this finds the reason that was picked; the
        // first checked element wins.
        for (CancleReasonBean bean : mList) {
            if (bean.isChecked()) {
                dismiss();
                // The checked bean goes to the callback as the single vararg element.
                mCallback.onCallback(bean);
                return;
            }
        }
        // Reached only when no element is checked, so the popup stays open for another try.
        ToastUtils.show(mContext, "请选择取消原因");
    }

    public interface Callback {
        void onCallback(Object... objects);
    }
}
