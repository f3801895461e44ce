/*
 * Runs the recruiting home. initView wires two list adapters, the kind switch and the work-type
 * grid. initData hooks refresh and load-more before the first requests. Filter state lives in
 * mPage, mCity, mTypeIds and mSort. Each area, type, sort or shortcut change writes its field and
 * calls autoRefresh, whose listener resets mPage to 1 and calls getData, which builds one
 * parameter map from that state. isHome decides which endpoint and adapter receive the page. Every
 * request goes through the inner Callback, which gives each one the same context and refresh
 * layout.
 */
package master.ppk.ui.human.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.pop.ScreenCityPopup;
import master.ppk.pop.ScreenSortPopup;
import master.ppk.pop.ScreenWorkTypePopup;
import master.ppk.pop.adapter.TypeLeftAdapter;
import master.ppk.pop.bean.TypeLeftBean;
import master.ppk.ui.human.activity.HumanPersonDetailActivity;
import master.ppk.ui.human.activity.HumanWorkDetailActivity;
import master.ppk.ui.human.activity.PublicPersonActivity;
import master.ppk.ui.human.activity.PublicWorkActivity;
import master.ppk.ui.human.activity.SearchWorkActivity;
import master.ppk.ui.human.adapter.HumanHomeListAdapter;
import master.ppk.ui.human.adapter.HumanPersonAdapter;
import master.ppk.ui.human.adapter.MarqueeViewAdapter;
import master.ppk.ui.human.bean.HumanHomeListBean;
import master.ppk.ui.human.bean.HumanPersonBean;
import master.ppk.ui.human.bean.HumanTopBean;
import master.ppk.ui.mine.bean.JsonBean;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.widget.MarqueeTextView;

/**
 * 找活: the recruiting home. Notices, work-type shortcuts, filters by area, work type and order, and
 * the worker cards or the job posts by page; entries to search and to publish.
 */
public class HumanPersonFragment extends LazyBaseFragments {
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @BindView(R.id.tv_call_title)
    TextView tvCallTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_screen)
    View viewScreen;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_notice)
    MarqueeTextView tvNotice;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    /**
     * Worker card adapter, shown while isHome is false; mHomeAdapter holds the job posts. Both
     * stay alive, so switching kinds only swaps which one rvList shows.
     */
    private HumanPersonAdapter mAdapter;
    private HumanHomeListAdapter mHomeAdapter;
    /** Job posts instead of worker cards, as SearchWorkActivity's "home". */
    private boolean isHome;
    private TypeLeftAdapter mClassifyAdapter;
    /**
     * Page to request. It is 1 after a refresh or a kind switch, and each load-more raises it by
     * one before the request is sent.
     */
    private int mPage = 1;
    /**
     * Sent as cityName and workTypeIds. Both start empty, and getData sends them that way until an
     * area or a type is picked.
     */
    private String mCity = "";
    private String mTypeIds = "";
    /**
     * Sort code from ScreenSortPopup, sent as sort; it starts at 1.
     */
    private int mSort = 1;
    /**
     * Service phone from the top request. It is null until that response arrives, and the call
     * button checks for this.
     */
    private String mServicePhone;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so no container applies layout params to the root. The root
        // is kept in mRootView for later findViewById calls.
        mRootView = inflater.inflate(R.layout.frag_human_person, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height so the header starts below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        ivBack.setVisibility(View.GONE);
        mAdapter = new HumanPersonAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // A worker card tap opens the person detail with the card's id as the id extra.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanPersonBean>() {
            @Override
            public void onItemClick(View view, int position, HumanPersonBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                MyApplication.openActivity(mContext, HumanPersonDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HumanPersonBean bean) {
            }
        });
        mHomeAdapter = new HumanHomeListAdapter(mContext);
        // A job post tap opens the work detail page instead, also with an id extra.
        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanHomeListBean>() {
            @Override
            public void onItemClick(View view, int position, HumanHomeListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                MyApplication.openActivity(mContext, HumanWorkDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HumanHomeListBean bean) {
            }
        });
        ((RadioGroup) mRootView.findViewById(R.id.rg_kind)).setOnCheckedChangeListener((group, checkedId) -> {
            // The rb_job button turns on the job list; any other checked button shows worker
            // cards. The page goes back to 1 and getData runs directly, without going through
            // autoRefresh.
            isHome = checkedId == R.id.rb_job;
            rvList.setAdapter(isHome ? mHomeAdapter : mAdapter);
            mPage = 1;
            getData();
        });
        mClassifyAdapter = new TypeLeftAdapter(mContext);
        // Four shortcuts per row.
        rvClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TypeLeftBean>() {
            @Override
            public void onItemClick(View view, int position, TypeLeftBean bean) {
                // Single choice with toggle: all shortcuts are cleared, then the tapped one takes
                // the flipped value. Tapping an unselected shortcut A marks only A and sends A's
                // id. Tapping A again leaves none marked, clears mTypeIds and puts back the
                // default label 工种.
                boolean select = !bean.isSelect();
                for (TypeLeftBean type : mClassifyAdapter.getList()) type.setSelect(false);
                bean.setSelect(select);
                // A full refresh is needed because other rows lost their mark too, not just the
                // tapped one.
                mClassifyAdapter.notifyDataSetChanged();
                mTypeIds = select ? bean.getId() : "";
                tvType.setText(select ? bean.getWorkName() : "工种");
                // autoRefresh goes through the refresh listener, which resets the page and
                // reloads.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onItemLongClick(View view, int position, TypeLeftBean bean) {
            }
        });
    }

    @Override
    public void initData() {
        // Pull to refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page, and the adapter receives this number with the
            // results.
            mPage++;
            getData();
        });
        // The header data and the first page load at the same time, so their responses can arrive
        // in either order.
        getTop();
        getData();
    }

    private void getTop() {
        HttpUtils.humanTop(mContext, new HashMap<String, Object>(), new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                HumanTopBean bean = JSONUtils.jsonString2Bean(data, HumanTopBean.class);
                // If parsing gives null, nothing is changed and mServicePhone stays null.
                if (bean == null) return;
                mServicePhone = bean.getServicePhone();
                tvPhone.setText(mServicePhone);
                // The marquee gets an adapter only when the notice list is non-null.
                if (bean.getMessageVO() != null) upview2.setAdapter(new MarqueeViewAdapter(bean.getMessageVO(), mContext));
            }
        });
        HttpUtils.workType(mContext, new HashMap<String, Object>(), new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                // Fills the shortcut grid from the work type list.
                mClassifyAdapter.refreshList(JSONUtils.jsonString2Beans(data, TypeLeftBean.class));
            }
        });
    }

    private void getData() {
        // The map is built fresh for each request from the current state, so a filter change needs
        // nothing beyond setting its field. Here type is always 1 and keyword always empty, and
        // the coordinates come from preferences as stored.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", mPage + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("cityName", mCity);
        map.put("type", "1");
        map.put("keyword", "");
        map.put("workTypeIds", mTypeIds);
        map.put("sort", mSort + "");
        map.put("longitude", MyApplication.mPreferenceProvider.getLongitude());
        map.put("latitude", MyApplication.mPreferenceProvider.getLatitude());
        // Both kinds share the same parameters; only the endpoint and the row class differ. The
        // return keeps the job branch from also sending the worker request.
        if (isHome) {
            HttpUtils.huntingJob(mContext, map, new Callback() {
                @Override
                public void onSuccess(String data, String msg) {
                    // Rows are read from the records array of the response, as in the worker
                    // branch below.
                    mHomeAdapter.showPage(mPage, JSONUtils.parserArray(data, "records", HumanHomeListBean.class), refreshLayout, llytNoData);
                }
            });
            return;
        }
        HttpUtils.huntingWork(mContext, map, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                List<HumanPersonBean> list = JSONUtils.parserArray(data, "records", HumanPersonBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_icon, R.id.tv_search, R.id.tv_notice, R.id.tv_call_phone, R.id.ll_area, R.id.ll_type, R.id.ll_sort, R.id.iv_person, R.id.iv_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mContext.finish();
                break;
            case R.id.iv_icon:
            // The icon and the search text both open search, passing isHome as the home extra.
            case R.id.tv_search:
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", isHome);
                MyApplication.openActivity(mContext, SearchWorkActivity.class, bundle);
                break;
            case R.id.tv_call_phone:
                // Does nothing until getTop has delivered a phone number.
                if (mServicePhone != null) MyApplication.getInstance().callPhone(mServicePhone);
                break;
            case R.id.ll_area:
                // A new popup is built and filled on every tap, and the three lists are rebuilt
                // from the assets file each time.
                ScreenCityPopup cityPopup = new ScreenCityPopup(mContext);
                List<JsonBean> provinces = JsonBean.fromAssets(mContext);
                ArrayList<ArrayList<String>> cities = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
                // Builds parallel lists: cities.get(i) holds the city names of provinces[i], and
                // areas.get(i).get(j) holds the area names of that province's city j. For example,
                // a province with two cities of three and one areas gives cities[i] of size 2, and
                // areas[i] as lists of sizes 3 and 1.
                for (JsonBean province : provinces) {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
                    for (JsonBean.CityBean city : province.getCityList()) {
                        names.add(city.getName());
                        // Copies each city's area list into a new ArrayList to fit the nested
                        // ArrayList type.
                        cityAreas.add(new ArrayList<>(city.getArea()));
                    }
                    cities.add(names);
                    areas.add(cityAreas);
                }
                cityPopup.setData(provinces, cities, areas);
                cityPopup.setCity(MyApplication.mPreferenceProvider.getCity());
                // The picked value dismisses the popup, becomes the cityName filter and sets the
                // area label, then the list reloads from page 1.
                cityPopup.setOnCityCallback((parent, city) -> {
                    cityPopup.dismiss();
                    mCity = parent;
                    tvArea.setText(city);
                    refreshLayout.autoRefresh();
                });
                // viewScreen only supplies the window; the popup sits at the bottom of it.
                cityPopup.showAtLocation(viewScreen, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_type:
                ScreenWorkTypePopup typePopup = new ScreenWorkTypePopup(mContext);
                // The child id becomes the workTypeIds filter and the name becomes the label; the
                // shortcut grid's marks stay as they are.
                typePopup.setTypeCallback((parentId, childId, typeName) -> {
                    mTypeIds = childId;
                    tvType.setText(typeName);
                    refreshLayout.autoRefresh();
                });
                typePopup.showAtLocation(viewScreen, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_sort:
                ScreenSortPopup sortPopup = new ScreenSortPopup(mContext);
                // The code becomes mSort and the text becomes the label.
                sortPopup.setOnSortCallback((code, content) -> {
                    mSort = code;
                    tvSort.setText(content);
                    refreshLayout.autoRefresh();
                });
                sortPopup.showAtLocation(viewScreen, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_person:
                // Each publish entry opens only when checkLoginShowDialog returns true.
                if (LoginCheckUtils.checkLoginShowDialog(mContext)) MyApplication.openActivity(mContext, PublicWorkActivity.class);
                break;
            case R.id.iv_work:
                if (LoginCheckUtils.checkLoginShowDialog(mContext)) MyApplication.openActivity(mContext, PublicPersonActivity.class);
                break;
        }
    }

    /**
     * Declared abstract so each request supplies its own onSuccess. The constructor passes this
     * fragment's context and refresh layout to ToastCallBack for every request.
     */
    private abstract class Callback extends ToastCallBack {
        Callback() {
            super(mContext, refreshLayout);
        }
    }
}
