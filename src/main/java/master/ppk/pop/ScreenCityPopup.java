/*
 * Shows a three-column area picker. Top-level JsonBean items are on the left, second-level names
 * for the chosen left item in the center, and third-level names for the chosen center item on the
 * right. The three option lists passed to setData are indexed in parallel, and the current path is
 * held by mFirstIndex and the center adapter's mIndex. Choosing a right-hand item reports the
 * center name and the tapped name through OnCityCallback without closing the popup. While shown,
 * the host window is dimmed, and taps above or below the panel dismiss it.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.pop.adapter.CityCenterAdapter;
import master.ppk.pop.adapter.CityLeftAdapter;
import master.ppk.pop.adapter.CityRightAdapter;
import master.ppk.ui.mine.bean.JsonBean;

public class ScreenCityPopup extends PopupWindow {

    private Activity mContext;
    private View view;

    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private View.OnClickListener onClickListener;

    private OnCityCallback onCityCallback;

    private CityLeftAdapter mLeftAdapter;
    private CityCenterAdapter mCenterAdapter;
    private CityRightAdapter mRightAdapter;
    /**
     * Parallel structure: mOptions2Items.get(i) holds the children of mOptions1Items.get(i), and
     * mOptions3Items.get(i).get(j) holds the children of mOptions2Items.get(i).get(j).
     */
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> mOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items = new ArrayList<>();
    /**
     * Index of the selected left item; the selected center index is kept in mCenterAdapter
     * (getmIndex/setmIndex) instead of a field here.
     */
    private int mFirstIndex = 0;

    /**
     * Must be called after construction, since the adapters are created in init. A null or empty
     * first list is stored but leaves all three columns as they were. Otherwise selection resets
     * to the first item, which assumes index 0 exists in both nested lists.
     */
    public void setData(List<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;

        if (mOptions1Items == null || mOptions1Items.size() <= 0) {
            return;
        }

        for (int i = 0; i < mOptions1Items.size(); i++) {
            mOptions1Items.get(i).setSelect(false);
        }
        // Marks only the first top-level item selected and shows its children: center gets
        // mOptions2Items.get(0) and right gets mOptions3Items.get(0).get(0).
        mOptions1Items.get(0).setSelect(true);
        mFirstIndex = 0;
        mCenterAdapter.setmIndex(0);
        mLeftAdapter.refreshList(mOptions1Items);
        mCenterAdapter.refreshList(mOptions2Items.get(0));
        mRightAdapter.refreshList(mOptions3Items.get(0).get(0));
    }

    public ScreenCityPopup(Activity ctx) {
        super(ctx);
        this.mContext = ctx;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_screen_city, null);
        ButterKnife.bind(this, view);

        mLeftAdapter = new CityLeftAdapter(mContext);
        rvLeft.setAdapter(mLeftAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<JsonBean>() {
            @Override
            public void onItemClick(View itemView, int postion, JsonBean s) {
                // Re-tapping the current left item returns early, so the center and right columns
                // keep their present selection.
                if (s.isSelect()) {
                    return;
                }

                mFirstIndex = postion;
                for (int i = 0; i < mLeftAdapter.getItemCount(); i++) {
                    mLeftAdapter.getItem(i).setSelect(false);
                }
                s.setSelect(true);

                // The center index is reset before refreshing, so a center index left over from
                // the previous left item is not used against the new list.
                mCenterAdapter.setmIndex(0);
                mCenterAdapter.refreshList(mOptions2Items.get(postion));
                /*默认展示第一项下的数据*/
                mRightAdapter.refreshList(mOptions3Items.get(mFirstIndex).get(0));

                mLeftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View itemView, int postion, JsonBean s) {

            }
        });

        mCenterAdapter = new CityCenterAdapter(mContext);
        rvCenter.setAdapter(mCenterAdapter);
        rvCenter.setLayoutManager(new LinearLayoutManager(mContext));
        mCenterAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int postion, String s) {
                mCenterAdapter.setmIndex(postion);
                // Example: left index 2 and center tap at 3 shows mOptions3Items.get(2).get(3) on
                // the right.
                mRightAdapter.refreshList(mOptions3Items.get(mFirstIndex).get(postion));
                mCenterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View itemView, int postion, String s) {

            }
        });

        mRightAdapter = new CityRightAdapter(mContext);
        rvRight.setAdapter(mRightAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRightAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View itemView, int postion, String s) {
                if (onCityCallback != null) {
                    // Sends the center name at the current left and center indices plus the tapped
                    // right-hand string; closing the popup is left to the callback.
                    onCityCallback.onCityCallback(mOptions2Items.get(mFirstIndex).get(mCenterAdapter.getmIndex()), s);
                }
            }

            @Override
            public void onItemLongClick(View itemView, int postion, String s) {

            }
        });

        this.setContentView(view);
        this.setClippingEnabled(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        /*点击空白处隐藏弹窗*/
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Taps whose y lies above or below the llyt_pop panel on finger-up dismiss the
                // popup; every touch on the root is consumed.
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
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the host window while shown; dismiss sets alpha back to 1.
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }

    public void setCity(String localCity) {
        // Prefixes the given name with a fixed label; it does not change the picker's selection.
        tvCity.setText("当前定位：" + localCity);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Attaches the listener directly to the location text view, replacing any earlier one;
        // nothing is stored in this class.
        tvLocation.setOnClickListener(onClickListener);
    }

    public void setOnCityCallback(OnCityCallback onCityCallback) {
        this.onCityCallback = onCityCallback;
    }

    /**
     * Receives the second-level name and the tapped third-level name.
     */
    public interface OnCityCallback {
        public void onCityCallback(String parent, String city);
    }
}
