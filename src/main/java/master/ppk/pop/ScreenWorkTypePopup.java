/*
 * Shows a full-width popup for picking work types: a left list of parent types and a right list of
 * the chosen parent's children, both filled by one asynchronous request made while the popup is
 * built. Tapping a parent stores its position in mIndex and loads that parent's child list on the
 * right. Tapping children toggles flags on those child beans, with the leading "全部" entry
 * exclusive of the others and a cap on new specific picks. Submit joins the selected child ids and
 * passes them, with the current parent's id and name, to the registered callback. While shown, the
 * host activity's window is dimmed, and dismiss restores it.
 */
package master.ppk.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.commoncore.utils.DensityUtil;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.ScreenUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.pop.adapter.TypeLeftAdapter;
import master.ppk.pop.adapter.TypeRightAdapter;
import master.ppk.pop.bean.TypeLeftBean;
import master.ppk.pop.bean.TypeRightBean;
import master.ppk.ui.human.activity.AddWorkTypeActivity;

import okhttp3.Call;

public class ScreenWorkTypePopup extends PopupWindow {
    private View view;
    private Activity mContext;

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private TypeLeftAdapter mLeftAdapter;
    private TypeRightAdapter mRightAdapter;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.llyt_pop)
    RelativeLayout llytPop;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Position of the parent whose children are on the right. It starts at 0 to match the "全部工种"
     * entry that getData inserts there already selected, and child clicks and submit read the
     * parent through it.
     */
    private int mIndex = 0;

    public ScreenWorkTypePopup(Activity context) {

        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_screen_work_type, null);
        ButterKnife.bind(this, view);
        // Sizes the bottom spacer to 48dp in pixels plus the navigation bar height.
        viewBottom.getLayoutParams().height = DensityUtil.dip2px(mContext, 48) + ScreenUtils.getNavigationBarHeight(mContext);

        //左边的工种
        mLeftAdapter = new TypeLeftAdapter(mContext);
        rvLeft.setAdapter(mLeftAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TypeLeftBean>() {
            @Override
            public void onItemClick(View view, int position, TypeLeftBean model) {
                // Re-tapping the parent that is already selected does nothing, so its child list
                // isn't reloaded.
                if(model.isSelect()) {
                    return;
                }
                mIndex = position;
                // Only parent flags are cleared here; flags on child beans are left on each
                // parent's own list.
                for (int i = 0; i < mLeftAdapter.getItemCount(); i++) {
                    mLeftAdapter.getItem(i).setSelect(false);
                }
                //右边的工种
                mRightAdapter.refreshList(mLeftAdapter.getItem(position).getChildList());
                model.setSelect(true);
                mLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, TypeLeftBean model) {

            }
        });

        // Created before getData runs so the response callback can fill it; the left listener only
        // reads it when a row is tapped.
        mRightAdapter = new TypeRightAdapter(mContext);
        rvRight.setAdapter(mRightAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRightAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TypeRightBean>() {
            @Override
            public void onItemClick(View view, int position, TypeRightBean model) {
                // Index 0 is the "全部" entry that getData puts first in every child list. Selecting
                // it clears every other choice, and tapping it again just deselects it.
                if(position == 0) {
                    if (!model.isSelect()) {
                        for (int i = 0; i < mRightAdapter.getItemCount(); i++) {
                            mRightAdapter.getItem(i).setSelect(false);
                        }
                    }
                    // The flag is written through the current parent's child list at the tapped
                    // position, so the right list must have been loaded from that same parent.
                    mLeftAdapter.getItem(mIndex).getChildList().get(position).setSelect(!model.isSelect());
                    mRightAdapter.notifyDataSetChanged();
                } else {
                    // Deselecting a specific type always goes through; only a new pick is checked.
                    if(!model.isSelect()) {
                        // A specific pick first drops "全部" for this parent.
                        mLeftAdapter.getItem(mIndex).getChildList().get(0).setSelect(false);
                        int num = 0;
                        for (int i = 0; i < mRightAdapter.getItemCount(); i++) {
                            if(mRightAdapter.getItem(i).isSelect()) {
                                num ++;
                            }
                        }
                        // The toast says at most three types. With rows 1, 2 and 4 already
                        // selected, tapping row 5 is refused and row 5 stays unselected.
                        if(num >= 3){
                            ToastUtils.show(mContext,"最多选择三个工种");
                            return;
                        }
                    }
                    mLeftAdapter.getItem(mIndex).getChildList().get(position).setSelect(!model.isSelect());
                    mRightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, TypeRightBean model) {

            }
        });
        // The request is asynchronous: the lists stay empty until it succeeds, and a failure only
        // shows a toast.
        getData();

        // 设置PopupWindow的View
        this.setContentView(view);
        this.setClippingEnabled(true);
        this.setAnimationStyle(R.style.popwindow_anim_style); // 设置动画
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Closes the popup when a finger lifts above or below the llyt_pop panel. Returning true
        // consumes every touch on the content view.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int top = view.findViewById(R.id.llyt_pop).getTop();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity window to 70% opacity while the popup shows.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The touch listener and both buttons go through this override, so each of them sets the
        // window back to full opacity.
        super.dismiss();
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
    }

    /**
     * Fetches the work types. On a non-empty result, a selected "全部工种" parent is put at index 0. A
     * selected "全部" child is put at index 0 of every parent's child list, and a missing list is
     * created first, and carries its parent's id (none under "全部工种"). A null or empty result
     * leaves both lists as they were.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();

        HttpUtils.workType(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String result, String msg) {
                // Parses the result into parent beans, each of which may carry a child list.
                List<TypeLeftBean> beans = JSONUtils.jsonString2Beans(result, TypeLeftBean.class);
                if (beans != null && beans.size() > 0) {
                    TypeLeftBean leftBean = new TypeLeftBean();
                    leftBean.setWorkName("全部工种");
                    leftBean.setSelect(true);
                    beans.add(0, leftBean);
                    // Index 0 is now the added "全部工种" bean, whose child list starts null, so it
                    // ends up holding only its own "全部" entry. That is what the right list first
                    // shows.
                    for (int i = 0; i < beans.size(); i++) {
                        TypeRightBean rightBean = new TypeRightBean();
                        rightBean.setSelect(true);
                        rightBean.setWorkName("全部");
                        // It stands for its parent, whose id the server expands to its children.
                        rightBean.setId(beans.get(i).getId());
                        if(beans.get(i).getChildList() == null) {
                            beans.get(i).setChildList(new ArrayList<TypeRightBean>());
                        }
                        beans.get(i).getChildList().add(0,rightBean);
                    }
                    //左边的工种
                    mLeftAdapter.refreshList(beans);

                    //右边的工种
                    mRightAdapter.refreshList(beans.get(0).getChildList());
                }
            }

            @Override
            public void onError(String err, int errorCode) {
                ToastUtils.show(mContext, err);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.service_error));
            }
        });
    }

    /**
     * Only the reset text view gets the caller's listener; this class does no reset work of its
     * own.
     */
    public void setOnClick(View.OnClickListener listener) {
        tvReset.setOnClickListener(listener);
    }

    public void setTypeCallback(OnSelectTypeCallback typeCallback) {
        this.typeCallback = typeCallback;
    }

    private OnSelectTypeCallback typeCallback;

    /**
     * Receives the current parent's id, the comma-joined ids of the selected children and the
     * parent's name.
     */
    public interface OnSelectTypeCallback {
        void selectCallback(String parentId, String childId, String typeName);
    }

    @OnClick({R.id.tv_add, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                dismiss();
                // Closing first restores the window alpha before the add screen opens.
                MyApplication.openActivity(mContext, AddWorkTypeActivity.class);
                break;
            case R.id.tv_submit:
                // Joins the ids of selected right-list rows with commas and their names with line
                // breaks. For example, selected rows with ids 4 and 7 give "4,7".
                String ids = "";
                String name = "";
                for (int i = 0; i < mRightAdapter.getItemCount(); i++) {
                    if (mRightAdapter.getItem(i).isSelect()) {
                        if (StringUtils.isEmpty(ids)) {
                            ids = mRightAdapter.getItem(i).getId();
                            name = mRightAdapter.getItem(i).getWorkName();
                        } else {
                            ids += "," + mRightAdapter.getItem(i).getId();
                            name += "\n" + mRightAdapter.getItem(i).getWorkName();
                        }
                    }
                }
                // With nothing selected, the popup stays open and a toast asks the user to pick a
                // type.
                if (StringUtils.isEmpty(ids)) {
                    ToastUtils.show(mContext, "请选择工种");
                    return;
                }
                // The popup is dismissed before the callback runs, so the window is undimmed by
                // then.
                dismiss();
                if (typeCallback != null) {
                    typeCallback.selectCallback(mLeftAdapter.getItem(mIndex).getId(), ids, mLeftAdapter.getItem(mIndex).getWorkName());
                }
                break;
        }
    }
}
