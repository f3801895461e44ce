/*
 * Shows one type of message as a paged list. The type comes from the "index" argument. Page 1 is
 * loaded on every resume and on pull-to-refresh, and the next page on load-more. Each response
 * either replaces or extends the adapter's list and shows or hides the empty view. The page
 * counter `mPage` is shared by the listeners and the network callbacks: it is raised before a
 * load-more request and lowered again if that request fails. Tapping an item opens the detail
 * screen with the item passed as JSON text.
 */
package master.ppk.ui.message.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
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
import master.ppk.ui.message.activity.MessageDetailActivity;
import master.ppk.ui.message.adapter.MessageAdapter;
import master.ppk.ui.message.bean.MessageCenterBean;

import okhttp3.Call;

public class MessageListFragment extends LazyBaseFragments {

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter mAdapter;

    /**
     * Page number sent as "pageNo". It is 1-based, reset to 1 by refresh and resume, and raised by
     * load-more before the request is sent.
     */
    private int mPage = 1;
    /**
     * Type filter sent with every request, as the decimal text of the "index" argument; for
     * example, index 2 gives "2".
     */
    private String mType = "";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The fragment must be created with an arguments bundle, or this line fails. A bundle
        // without "index" gives 0, so the filter becomes "0".
        mType = getArguments().getInt("index") + "";
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageAdapter(mContext);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MessageCenterBean>() {
            @Override
            public void onItemClick(View view, int position, MessageCenterBean bean) {
                Bundle bundle = new Bundle();
                // The item goes in as a JSON String (a String is Serializable), so the detail
                // screen receives text under "bean", not the bean object itself.
                bundle.putSerializable("bean", JSON.toJSONString(bean));
                MyApplication.openActivity(mContext, MessageDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, MessageCenterBean bean) {

            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail screen or elsewhere always reloads page 1, which replaces
        // the list and drops any later pages that were loaded.
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("pageSize", Constants.PAGE_SIZE + "");
        // The requested page is captured, so each callback acts on the page it asked for even if
        // `mPage` has moved since the request was sent.
        final int page = mPage;
        map.put("pageNo", page + "");
        HttpUtils.messageCenterList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String body, String msg) {
                // Items are read from the "records" array of the response body; a null or empty
                // result counts as no data.
                List<MessageCenterBean> list = JSONUtils.parserArray(body, "records", MessageCenterBean.class);

                // The page that was asked for decides whether the list is replaced or appended to.
                if (page == 1) {
                    refreshLayout.finishRefresh();

                    if (list != null && list.size() > 0) {
                        mAdapter.refreshList(list);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        // An empty first page also turns off load-more, so the user cannot page
                        // past an empty list.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(list);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                // A failed first page clears the list and shows the empty view. A failed later
                // page ends the spinner, keeps the loaded items and is asked for again next time.
                if (page == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    // Rolls the counter back. For example, if page 3 fails, `mPage` goes from 3
                    // back to 2, so the next load-more asks for page 3 again.
                    mPage = page - 1;
                }
            }

            @Override
            public void onFail(Call call, IOException e) {
                // A transport failure, such as an IOException, is handled exactly as a server
                // error is in onError.
                if (page == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage = page - 1;
                }
            }
        });
    }

    private void initRefreshLayout() {
        // The empty view stays hidden until the first response decides whether there is data.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter is raised before the request is sent; the failure callbacks undo this.
            mPage += 1;
            getData();
        });
    }
}
