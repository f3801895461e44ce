/*
 * Shows one paged list of purchase records in a RecyclerView, with pull-to-refresh and load-more
 * driven by SmartRefreshLayout. The tab index from the arguments is sent as billType, and mPage
 * holds the page the next request asks for. Each callback checks mPage to decide whether to
 * replace the list (page 1) or append to it. When a later page fails, it steps mPage back so the
 * next load-more asks for that page again.
 */
package master.ppk.ui.master.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.JSONUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.ui.human.bean.PurchaseRecordBean;
import master.ppk.ui.master.adapter.WithdrawRecordAdapter;

import okhttp3.Call;

/**
 * 功能描述：记录列表
 */

public class AllRecordFragment extends LazyBaseFragments {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private int mPage = 1;//列表页码
    private WithdrawRecordAdapter mAdapter;
    /**
     * Read once from the "index" argument in initView and sent as billType on every request.
     */
    private int mIndex = 0;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_all_record, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The fragment must be created with an arguments Bundle; a missing "index" key falls back
        // to 0.
        mIndex = getArguments().getInt("index", 0);
        mAdapter = new WithdrawRecordAdapter(mContext);
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The first page is requested here, before initRefreshLayout attaches the refresh and
        // load-more listeners.
        getData();
        initRefreshLayout();
    }

    @Override
    public void initData() {
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");
        // Example: the third tab (index 2) on its second page sends pageNo=2 and billType=2, with
        // pageSize from Constants.PAGE_SIZE.
        map.put("billType", mIndex + "");
        HttpUtils.purchaseRecordList(mContext, map, new MyCallBack(){
            @Override
            public void onSuccess(String data, String msg) {
                // Records come from the "records" array inside the response data.
                List<PurchaseRecordBean> dataList = JSONUtils.parserArray(data, "records", PurchaseRecordBean.class);
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.refreshList(dataList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        // An empty first page also marks the list as having no more data, so
                        // load-more stops, and the empty-state view replaces the cleared list.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    if (dataList != null && dataList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(dataList);
                    } else {
                        // An empty later page leaves mPage at the number just asked for and stops
                        // further load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    // Rolling mPage back undoes the load-more listener's increment, e.g. a failed
                    // page 3 leaves mPage at 2, so the next load-more asks for page 3 again.
                    mPage--;
                }
            }

            @Override
            public void onFail(Call call, IOException e) {
                // Mirrors onError step for step.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage--;
                }
            }
        });

    }

    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the callback replace the list instead of appending to it.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page moves forward before the request is sent, and the error callbacks undo this
            // if the request fails.
            mPage++;
            getData();
        });
    }
}
