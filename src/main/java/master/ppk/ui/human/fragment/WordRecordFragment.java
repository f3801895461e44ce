/*
 * Shows a paged, pull-to-refresh list of work records from the server and lets each row be
 * charged, which drops it from the list once the server accepts. initView reads the "index"
 * argument, wires the adapter and the refresh listeners, and loads page one. Both listeners change
 * mPage before calling getWorkList, and its callbacks replace the adapter list when mPage is 1 and
 * append to it otherwise. charge posts one job id and, on success, edits that same adapter list.
 */
package master.ppk.ui.human.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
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

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.ui.human.adapter.HumanHomeListAdapter;
import master.ppk.ui.human.bean.HumanHomeListBean;

import okhttp3.Call;

public class WordRecordFragment extends LazyBaseFragments {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;//没有数据
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private HumanHomeListAdapter mHomeAdapter;
    /**
     * mPage is the 1-based page to request and is shared by the two listeners and the request
     * callbacks; mIndex comes from the "index" argument and selects the status filter.
     */
    private int mPage = 1, mIndex = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent view, so the root element's layout parameters are not applied.
        mRootView = inflater.inflate(R.layout.frag_work_record, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Falls back to 0 when no "index" is given, which later sends status "0".
        mIndex = getArguments().getInt("index", 0);
        mHomeAdapter = new HumanHomeListAdapter(mContext);
        rvList.setAdapter(mHomeAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeAdapter.setEditor(true);
        mHomeAdapter.setmIndex(mIndex);
        // mPage starts at 1, so this first call replaces the list; every later request comes from
        // the refresh or load-more listener.
        getWorkList();
        initRefreshLayout();
        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanHomeListBean>() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemClick(View view, int position, HumanHomeListBean o) {
                // Only taps on the charge view are handled; taps on any other view of the row
                // match no case and do nothing.
                switch (view.getId()) {
                    case R.id.tv_charge:
                        charge(position, o.getId());
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position, HumanHomeListBean o) {

            }
        });
    }
    /**
     * The job id goes under key "jobId"; the list is changed only after a success reply, and both
     * kinds of failure just show a toast and keep the row.
     */
    private void charge(int position, String jobId) {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", jobId + "");
        HttpUtils.wordCharge(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // Removes the row by its id, wherever the list has moved it since the click.
                for (int i = mHomeAdapter.getList().size() - 1; i >= 0; i--) {
                    // Walking from the end means removing index i never shifts rows not yet
                    // checked, so every row with this id is removed, duplicates included.
                    if (jobId.equals(mHomeAdapter.getList().get(i).getId())) {
                        mHomeAdapter.getList().remove(i);
                    }
                }
                // A full refresh is used because rows may have left from several positions.
                mHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg, int code) {
                toast(errMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }
    /**
     * 分页加载工作记录列表
     */
    private void getWorkList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", mPage + "");
        map.put("pageSize", Constants.PAGE_SIZE + "");
        // Gives "1" when mIndex is 1 and "0" for any other value; "" + "0" is just "0".
        map.put("status", mIndex == 1 ? "1" : "" + "0");
        map.put("longitude", MyApplication.mPreferenceProvider.getLongitude() + "");
        map.put("latitude", MyApplication.mPreferenceProvider.getLatitude() + "");
        HttpUtils.humanPublicRecord(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // Reads the "records" array from the response data; the result is checked below
                // for null as well as empty.
                List<HumanHomeListBean> list = JSONUtils.parserArray(data, "records", HumanHomeListBean.class);
                // Page 1 is a refresh: an empty result clears the list, shows the no-data view and
                // marks that nothing more can be loaded.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (null != list && list.size() > 0) {
                        mHomeAdapter.refreshList(list);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        mHomeAdapter.clear();
                    }
                } else {
                    // Later pages are appended; an empty page only ends load-more and keeps the
                    // rows already shown.
                    if (null != list && list.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeAdapter.appendToList(list);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                }
            }

            @Override
            public void onError(String errMsg, int code) {
                // A failed first page leaves an empty list with the no-data view.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mHomeAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the listener's increment so the next pull asks for the same page
                    // again, e.g. page 3 fails, mPage drops back to 2, and the next pull-up
                    // requests 3.
                    mPage--;
                }
            }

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
    }

    /**
     * 设置下拉刷新和上拉加载监听
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the callback replace the list instead of appending.
            mPage = 1;
            getWorkList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; both failure callbacks step it back.
            mPage++;
            getWorkList();
        });
    }

    /**
     * Nothing is loaded here; the first request is made from initView.
     */
    @Override
    public void initData() {

    }
}
