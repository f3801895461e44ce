/*
 * Shows the user's past feedback as a pull-to-refresh list fetched page by page from the server.
 * initData wires the RecyclerView and adapter, issues the first request, then registers the
 * refresh listeners, and both listeners only adjust mPage and call getData again. The shared mPage
 * field tells the response callbacks whether to replace the list (page 1) or append to it (later
 * pages), and which refresh animation to stop.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import master.ppk.base.BaseActivity;
import master.ppk.config.Constants;
import master.ppk.ui.master.adapter.FeedbackRecordAdapter;
import master.ppk.ui.master.bean.FeedbackRecordBean;

import okhttp3.Call;

/**
 * 历史反馈
 */
public class FeedbackRecordActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Created once in initData and reused for every page; page 1 responses replace or clear its
     * contents, later pages append to it.
     */
    private FeedbackRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected void initData() {
        initTitle("历史反馈");
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FeedbackRecordAdapter(mContext);
        rvList.setAdapter(mAdapter);
        // Load-more is disabled here, so the list normally changes only through pull-to-refresh of
        // page 1.
        refreshLayout.setEnableLoadMore(false);
        getData();
        initRefreshLayout();
    }

    /**
     * Page number sent as pageNo; 1 means a fresh load that replaces the list, and each load-more
     * adds one, e.g. going from 1 to 2 appends the second block of Constants.PAGE_SIZE items.
     */
    private int mPage = 1;

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Both values are turned into strings because the request map is String to String.
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        map.put("pageNo", "" + mPage);
        HttpUtils.feedbackList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                List<FeedbackRecordBean> mList = JSONUtils.jsonString2Beans(data, FeedbackRecordBean.class);
                // On page 1 the refresh animation is stopped and the list is replaced; a null or
                // empty result clears the adapter and shows the empty-state view instead.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (mList != null && mList.size() > 0) {
                        mAdapter.refreshList(mList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        // Marks the end of the data so no further page is offered after an empty
                        // first page.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    // On later pages an empty result leaves the rows already shown untouched and
                    // only signals that no more data exists.
                    if (mList != null && mList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(mList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Server-reported errors here and network failures in onFail are handled the same
                // way: page 1 ends with an empty list and the empty-state view, while a later page
                // only stops the load-more animation and keeps the rows already shown.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(Call call, IOException e) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 下拉刷新与加载更多
     */
    private void initRefreshLayout() {
        // The empty-state view starts hidden; the getData callbacks show it when the first page is
        // empty or fails.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh always restarts from page 1 so the callback replaces the list
            // instead of appending to it.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage += 1;
            getData();
        });
    }
}
