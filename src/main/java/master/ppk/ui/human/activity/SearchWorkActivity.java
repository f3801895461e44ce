/*
 * Search screen that shows stored search history as labels and server-supplied hot terms, then
 * shows paged results for a chosen keyword. Typing and pressing the search key, tapping the search
 * icon, or tapping a history label or a hot term all run the same steps: save the keyword to
 * history, hide the keyboard, set isSearch, reset mPage to 1, put the keyword in the edit box and
 * call getSearchList. The "home" intent extra fixes once, in initData, both the result adapter and
 * the endpoint: huntingJob with HumanHomeListAdapter, or huntingWork with HumanPersonAdapter.
 * isSearch decides what back does: the first press returns from the results to the history panel
 * and a second press closes the activity. Results page through mPage with the same refresh and
 * load-more rules as the other list screens.
 */
package master.ppk.ui.human.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.InputCheckUtil;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.SoftInputUtils;
import com.uni.commoncore.utils.StyledDialogUtils;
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
import master.ppk.base.BaseActivity;
import master.ppk.config.Constants;
import master.ppk.pop.TipsPopup;
import master.ppk.pop.WornPopup;
import master.ppk.ui.human.adapter.HumanHomeListAdapter;
import master.ppk.ui.human.adapter.HumanPersonAdapter;
import master.ppk.ui.human.adapter.SearchHotAdapter;
import master.ppk.ui.human.adapter.SearchLabelAdapter;
import master.ppk.ui.human.bean.HotBean;
import master.ppk.ui.human.bean.HumanHomeListBean;
import master.ppk.ui.human.bean.HumanPersonBean;
import master.ppk.ui.human.bean.SearchLabelBean;
import master.ppk.utils.SpSaveListUtils2;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.FlowLayoutManager;

import okhttp3.Call;

/**
 * 搜索页面
 */

public class SearchWorkActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * True while the result list is showing; onBackPressed reads it to return to the history panel
     * instead of finishing.
     */
    private boolean isSearch = false;

    private SearchLabelAdapter mLabelAdapter;
    /**
     * One reused list, cleared and rebuilt from storage each time getHistorySearch runs.
     */
    private List<SearchLabelBean> mLabelBeans = new ArrayList<>();
    private List<HotBean> mHotBean = new ArrayList<>();

    private SearchHotAdapter mHotAdapter;
    private HumanHomeListAdapter mHomeAdapter;
    private HumanPersonAdapter mPersonAdapter;

    private WornPopup mWornPopup;
    private int mPage = 1;
    /**
     * Last submitted keyword. Refresh and load-more resend it, so paging keeps using it even if
     * the edit box has changed since.
     */
    private String mSearch = "";
    /**
     * Key under which SpSaveListUtils2 reads, writes and clears the history list.
     */
    private String mSpTag = "history";
    private SpSaveListUtils2 mSpUtils;
    /**
     * Read from the "home" extra and false when the extra is absent. It selects both the adapter
     * and the endpoint.
     */
    private boolean isHome = false;
    /**
     * Sent as the type parameter of every search; this class never reassigns it.
     */
    private String mType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_search;
    }

    @Override
    protected void initData() {

        isHome = getIntent().getBooleanExtra("home", false);


        mSpUtils = new SpSaveListUtils2(mContext, mSpTag);
        // Emoji are filtered from the search box input.
        InputCheckUtil.filterEmoji(etSearch, mContext);
        // The listeners set here call getSearchList, which uses the result adapter created further
        // down in this method.
        initRefreshLayout();
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvLabel.setLayoutManager(layoutManager);
        mLabelAdapter = new SearchLabelAdapter(mContext);
        rvLabel.setAdapter(mLabelAdapter);

        mLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchLabelBean>() {
            @Override
            public void onItemClick(View view, int position, SearchLabelBean item) {
                // Tapping a history label repeats that search through the same steps as a typed
                // query.
                mSearch = item.getSearch_name();
                saveSearchHistory(mSearch);
                SoftInputUtils.hideSoftInput(mContext);
                isSearch = true;
                llResult.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                mPage = 1;
                // The edit box is filled with the term so that it matches what is being searched.
                etSearch.setText(item.getSearch_name());
                getSearchList();
            }

            @Override
            public void onItemLongClick(View view, int position, SearchLabelBean item) {

            }
        });


        // Fills the label list from stored history before any search runs.
        getHistorySearch();


        // This two-column grid is replaced by a LinearLayoutManager in both branches below, so
        // results show as a single column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvResult.setLayoutManager(manager);

        mHotAdapter = new SearchHotAdapter(mContext);
        rvHot.setLayoutManager(new FlowLayoutManager());
        rvHot.setAdapter(mHotAdapter);

        mHotAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HotBean>() {
            @Override
            public void onItemClick(View view, int position, HotBean item) {
                // Tapping a hot term searches it and adds it to history, just like a label tap.
                mSearch = item.getName();
                saveSearchHistory(mSearch);
                SoftInputUtils.hideSoftInput(mContext);
                isSearch = true;
                llResult.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                mPage = 1;
                etSearch.setText(item.getName());
                getSearchList();
            }

            @Override
            public void onItemLongClick(View view, int position, HotBean item) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // other actions return false so their default handling proceeds.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and sends no request.
                    if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        mSearch = textView.getText().toString().trim();
                        saveSearchHistory(mSearch);
                        SoftInputUtils.hideSoftInput(mContext);
                        isSearch = true;
                        llResult.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        mPage = 1;
                        etSearch.setText(mSearch);
                        getSearchList();
                    }
                    return true;
                }
                return false;
            }
        });

        getHotSearch();


        // The same isHome flag makes getSearchList call the matching endpoint, so adapter and
        // response type stay paired.
        if (isHome) {
            mHomeAdapter = new HumanHomeListAdapter(mContext);
            rvResult.setAdapter(mHomeAdapter);
            rvResult.setLayoutManager(new LinearLayoutManager(mContext));
            mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanHomeListBean>() {
                @Override
                public void onItemClick(View view, int position, HumanHomeListBean item) {
                    Bundle bundle = new Bundle();
                    // The item id is passed to the detail screen as a string under "id".
                    bundle.putString("id", item.getId() + "");
                    MyApplication.openActivity(mContext, HumanWorkDetailActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, HumanHomeListBean item) {

                }
            });
        } else {
            mPersonAdapter = new HumanPersonAdapter(mContext);
            rvResult.setAdapter(mPersonAdapter);
            rvResult.setLayoutManager(new LinearLayoutManager(mContext));
            mPersonAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanPersonBean>() {
                @Override
                public void onItemClick(View view, int position, HumanPersonBean item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    MyApplication.openActivity(mContext, HumanPersonDetailActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, HumanPersonBean item) {

                }
            });
        }


    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Same validation and search steps as the keyboard search action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    mPage = 1;
                    mSearch = etSearch.getText().toString().trim();
                    saveSearchHistory(mSearch);
                    SoftInputUtils.hideSoftInput(mContext);
                    isSearch = true;
                    llResult.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    mPage = 1;
                    etSearch.setText(mSearch);
                    getSearchList();
                }
                break;
            case R.id.iv_delete:
                // Asks for confirmation in a popup anchored to the hot list. Submit clears the
                // stored list and reloads the labels, and with no history that empties the label
                // adapter.
                TipsUtils.show(mContext, rvHot,"","确定删除历史记录？", new TipsPopup.OnTipsCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void submit() {
                        mSpUtils.clearList(mSpTag);
                        getHistorySearch();
                    }
                });
                break;
        }
    }


    private void getHotSearch() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getHotSearch(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String body, String msg) {
                // Hot terms arrive as a top-level JSON array and replace the whole hot list.
                StyledDialogUtils.getInstance().dismissLoading();
                mHotBean = JSONUtils.jsonString2Beans(body, HotBean.class);
                mHotAdapter.refreshList(mHotBean);
            }

            @Override
            public void onError(String msg, int code) {
                // On error or failure only a toast is shown, and the hot list keeps its previous
                // contents.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }


    private void getSearchList() {
        // Switches from the history and hot panel to the result list. The callers set these views
        // the other way round first, so this call decides what ends up shown.
        refreshLayout.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
        if (isHome) {
            // Both endpoints get the same parameters: paging, the stored city, type, keyword and
            // the stored longitude and latitude.
            Map<String, String> params = new HashMap<>();
            params.put("pageNo", mPage + "");
            params.put("pageSize", Constants.PAGE_SIZE + "");
            params.put("cityName", MyApplication.mPreferenceProvider.getCity() + "");
            params.put("type", mType + "");
            params.put("keyword", mSearch + "");
            params.put("longitude", MyApplication.mPreferenceProvider.getLongitude() + "");
            params.put("latitude", MyApplication.mPreferenceProvider.getLatitude() + "");
            HttpUtils.huntingJob(mContext, params, new MyCallBack() {
                @Override
                public void onSuccess(String body, String msg) {
                    List<HumanHomeListBean> bean = JSONUtils.parserArray(body, "records", HumanHomeListBean.class);
                    if (mPage == 1) {
                        // The adapter is given the keyword only when page 1 loads; later pages
                        // reuse it.
                        mHomeAdapter.setSearch(mSearch);
                        refreshLayout.finishRefresh();
                        if (bean != null && bean.size() > 0) {
                            mHomeAdapter.refreshList(bean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            // An empty first page shows the no-data view, stops further load-more
                            // and clears the previous keyword's rows.
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            mHomeAdapter.clear();
                        }
                    } else {
                        if (bean != null && bean.size() > 0) {
                            refreshLayout.finishLoadMore();
                            mHomeAdapter.appendToList(bean);
                        } else {
                            // An empty later page ends paging, and mPage keeps that page's number.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    // On page 1 an error clears the results and shows the no-data view. On later
                    // pages the loaded rows stay, the spinner stops and the page is asked again.
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        mHomeAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.finishLoadMore();
                        mPage--;
                    }
                }

                // A transport failure is treated the same as a server error.
                @Override
                public void onFail(Call call, IOException e) {
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        mHomeAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.finishLoadMore();
                        mPage--;
                    }
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("pageNo", mPage + "");
            params.put("pageSize", Constants.PAGE_SIZE + "");
            params.put("cityName", MyApplication.mPreferenceProvider.getCity() + "");
            params.put("type", mType + "");
            params.put("keyword", mSearch + "");
            params.put("longitude", MyApplication.mPreferenceProvider.getLongitude() + "");
            params.put("latitude", MyApplication.mPreferenceProvider.getLatitude() + "");
            HttpUtils.huntingWork(mContext, params, new MyCallBack() {
                @Override
                public void onSuccess(String body, String msg) {
                    // The person branch mirrors the job branch, except that its adapter is not
                    // given the keyword.
                    List<HumanPersonBean> bean = JSONUtils.parserArray(body, "records", HumanPersonBean.class);
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        if (bean != null && bean.size() > 0) {
                            mPersonAdapter.refreshList(bean);
                            llytNoData.setVisibility(View.GONE);
                        } else {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            mPersonAdapter.clear();
                        }
                    } else {
                        if (bean != null && bean.size() > 0) {
                            refreshLayout.finishLoadMore();
                            mPersonAdapter.appendToList(bean);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    // Same failure rule as the job branch: page 1 clears and shows no-data, while
                    // later pages keep their rows and step mPage back.
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        mPersonAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.finishLoadMore();
                        mPage--;
                    }
                }

                @Override
                public void onFail(Call call, IOException e) {
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        mPersonAdapter.clear();
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.finishLoadMore();
                        mPage--;
                    }
                }
            });
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 with the current mSearch, so the success callback
            // replaces the list.
            mPage = 1;
            getSearchList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more raises the page before the request so the next page is fetched.
            mPage++;
            getSearchList();
        });
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back returns to the history panel and re-reads history, which
        // may now include the keyword just searched.
        if (isSearch) {
            isSearch = false;
            refreshLayout.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            getHistorySearch();
        } else {
            super.onBackPressed();
        }
    }

    private void getHistorySearch() {
        // Labels are rebuilt in stored order, newest first as saveSearchHistory writes them. A
        // null or empty list just clears the adapter.
        List<String> historyList = mSpUtils.getDataList(mSpTag);
        if (historyList != null && historyList.size() > 0) {
            mLabelBeans.clear();
            for (int i = 0; i < historyList.size(); i++) {
                SearchLabelBean bean = new SearchLabelBean();
                bean.setSearch_name(historyList.get(i));
                mLabelBeans.add(bean);
            }
            mLabelAdapter.refreshList(mLabelBeans);
        } else {
            mLabelAdapter.clear();
        }
    }

    /**
     * Keeps at most 10 entries, newest first. An exact duplicate is ignored and is not moved to
     * the front. For example, with 10 stored entries a..j, saving "k" removes j and stores k,
     * a..i.
     */
    private void saveSearchHistory(String keyword) {
        List<String> historyList = mSpUtils.getDataList(mSpTag);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        //判断历史记录是否存在
        for (int i = 0; i < historyList.size(); i++) {
            // The comparison is case-sensitive, so "Java" and "java" are stored as two entries.
            if (keyword.equals(historyList.get(i))) {
                return;
            }
        }
        //历史记录条数超过限制时，删除最后一项
        if (historyList.size() >= 10) {
            historyList.remove(historyList.size() - 1);
        }
        // A new list is built so the keyword goes in front of the older entries before the whole
        // list is written back.
        List<String> saveList = new ArrayList<>();
        saveList.add(keyword);
        saveList.addAll(historyList);
        mSpUtils.setDataList(mSpTag, saveList);
    }
}
