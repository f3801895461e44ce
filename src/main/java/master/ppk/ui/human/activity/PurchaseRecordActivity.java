/*
 * Shows a paged list of records fetched through HttpUtils.purchaseRecord, with pull-to-refresh and
 * load-more. initData builds the adapter, requests page 1 and then wires the refresh listeners,
 * which only set mPage and call getData. The response callback reads mPage to decide between
 * replacing the list (page 1) and appending to it (later pages). mPage is the state shared by the
 * listeners and the callbacks, and a failed later page steps it back.
 */
package master.ppk.ui.human.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import master.ppk.ui.human.adapter.PurchaseRecordAdapter;
import master.ppk.ui.human.bean.PurchaseRecordBean;

import okhttp3.Call;

/**
 * 提现记录
 */
public class PurchaseRecordActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PurchaseRecordAdapter mAdapter;

    /**
     * One-based page number sent as pageNo. Refresh resets it to 1 and load-more raises it before
     * the request. For example, with pages 1 and 2 shown, load-more asks for 3; if that fails it
     * drops back to 2, so the next load-more asks for 3 again.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initTitle("提现明细");
        mAdapter = new PurchaseRecordAdapter(mContext);
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
        initRefreshLayout();
    }

    private void getData () {
        Map<String, String> map = new HashMap<>();
        // The map holds strings, so the page size and page number are concatenated with an empty
        // string.
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");

        HttpUtils.purchaseRecord(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String body, String msg) {
                // Rows come from the "records" field of the body; the result may be null or empty,
                // and both cases are checked below.
                List<PurchaseRecordBean> beanList = JSONUtils.parserArray(body, "records", PurchaseRecordBean.class);
                // Page 1 replaces whatever the adapter held, so a refresh never stacks onto older
                // rows.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.refreshList(beanList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        // An empty first page stops further load-more, shows the no-data view and
                        // clears rows left from before.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    if (beanList != null && beanList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(beanList);
                    } else {
                        // An empty later page ends the list; mPage keeps that page's number and is
                        // not stepped back.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            // A failure on page 1 empties the list and shows the no-data view. On later pages the
            // spinner stops, the rows already shown stay and the page is asked for again next time.
            @Override public void onError(String msg, int code) {
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage--;
                }
            }

            // A transport failure (IOException) is handled the same way as a server error.
            @Override public void onFail(Call call, IOException e) {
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
        // Starts with the no-data view hidden; only the callbacks show it.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });

        // The page is raised before the request so that getData sends the next page number.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });

    }
}
