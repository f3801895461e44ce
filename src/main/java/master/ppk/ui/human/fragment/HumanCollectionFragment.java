/*
 * Shows one paged list of saved entries fetched from the server, filtered by the type taken from
 * its "index" argument, and lets the user tick entries and delete them in bulk. initView wires the
 * adapter, loads page 1 and installs pull-to-refresh and load-more listeners, which set mPage
 * before calling getWorkList. Each response either replaces or appends rows, then isAll
 * re-evaluates the select-all icon. setEdit, called by the hosting fragment, toggles the tick
 * boxes and the bottom bar, and a successful delete triggers a refresh through the refresh
 * listener.
 */
package master.ppk.ui.human.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;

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

/**
 * 工作收藏 或 工人收藏
 */

public class HumanCollectionFragment extends LazyBaseFragments {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private HumanHomeListAdapter mHomeAdapter;
    private int mPage = 1;
    /**
     * Sent as "type" in both the list and the delete request; taken from the "index" argument,
     * falling back to 0 when that key is missing.
     */
    private int mIndex = 1; //1：工作   2：工人
    /**
     * True when every loaded row is selected, and also when the list is empty, because the check
     * then finds no unselected row.
     */
    private boolean isAll = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_human_collection, null);
        return mRootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Arguments must be set before the view is built, since getArguments() is dereferenced
        // directly here.
        mIndex = getArguments().getInt("index", 0);
        mHomeAdapter = new HumanHomeListAdapter(mContext);
        rvList.setAdapter(mHomeAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));

        getWorkList();
        initRefreshLayout();

        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanHomeListBean>() {
            @Override
            public void onItemClick(View itemView, int position, HumanHomeListBean item) {
                // A tap toggles the row's selection even when edit mode is off, because this
                // listener does not check setEdit's state; the select-all icon is then rechecked.
                item.setSelect(!item.isSelect());
                mHomeAdapter.notifyDataSetChanged();
                isAll();
            }

            @Override
            public void onItemLongClick(View itemView, int position, HumanHomeListBean item) {

            }
        });

    }

    private void getWorkList() {
        Map<String, String> map = new HashMap<>();
        // mPage is set by the refresh or load-more listener before this request is built.
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        map.put("type", "" + mIndex);
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        HttpUtils.humanCollectionList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String info) {
                // Rows come from the "records" array of the result.
                List<HumanHomeListBean> workList = JSONUtils.parserArray(result, "records", HumanHomeListBean.class);
                // Page 1 replaces the list; an empty first page shows the empty view, clears old
                // rows and marks no more data so load-more stops.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (workList != null && workList.size() > 0) {
                        mHomeAdapter.refreshList(workList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        llytNoData.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        mHomeAdapter.clear();
                    }
                } else {
                    // Later pages append, and an empty later page ends load-more.
                    if (workList != null && workList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mHomeAdapter.appendToList(workList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Appended rows arrive unselected, so the select-all icon may need to switch off.
                isAll();
            }

            @Override
            public void onError(String error, int errCode) {
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mHomeAdapter.clear();
                    llytNoData.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.finishLoadMore();
                    // Rolls the counter back so the next pull-up retries the same page, e.g. a
                    // failed page 3 returns mPage to 2 and the next load-more asks for 3 again.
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

    //刷新和加载更多
    private void initRefreshLayout() {
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, and the page-1 branch then replaces the whole
            // list.
            mPage = 1;
            getWorkList();
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; both failure callbacks undo this.
            mPage++;
            getWorkList();
        });
    }

    /**
     * Switches every row's tick box on or off and shows the delete/select-all bar only while
     * editing; selections already made are kept.
     */
    public void setEdit(boolean isEdit) {
        mHomeAdapter.setShowSelect(isEdit);
        mHomeAdapter.notifyDataSetChanged();
        if (isEdit) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    private void isAll() {
        isAll = true;
        // There is no early exit, so a single unselected row anywhere leaves the flag false.
        for (int i = 0; i < mHomeAdapter.getItemCount(); i++) {
            if (!mHomeAdapter.getItem(i).isSelect()) {
                isAll = false;
            }
        }
        if (isAll) {
            tvSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_agree_selected), null, null, null);
        } else {
            tvSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_agree_no_select), null, null, null);
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                for (int i = 0; i < mHomeAdapter.getItemCount(); i++) {
                    // Inverts the all-selected state: with 3 rows of which 2 are selected, isAll
                    // is false, so all three become selected; a second tap clears all three.
                    mHomeAdapter.getItem(i).setSelect(!isAll);
                }
                mHomeAdapter.notifyDataSetChanged();
                isAll();
                break;
            case R.id.tv_delete: {
                String ids = "";
                // Joins selected ids with commas in list order, e.g. selected ids 4 and 9 give
                // "4,9".
                for (int i = 0; i < mHomeAdapter.getItemCount(); i++) {
                    if (mHomeAdapter.getItem(i).isSelect()) {
                        if (StringUtils.isEmpty(ids)) {
                            ids = mHomeAdapter.getItem(i).getId();
                        } else {
                            ids = ids + "," + mHomeAdapter.getItem(i).getId();
                        }
                    }
                }
                // With nothing selected a prompt is shown and no request is sent.
                if (StringUtils.isEmpty(ids)) {
                    toast("请选择");
                    return;
                } else {
                    delete(ids);
                }

            }
        }
    }

    private void delete(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("jobWorkerIds", "" + ids);
        map.put("type", "" + mIndex);
        HttpUtils.humanMoreCollection(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String info) {
                // autoRefresh fires the refresh listener, which resets mPage to 1 and reloads so
                // deleted rows disappear.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(String error, int errCode) {
                toast(error);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });

    }

}
