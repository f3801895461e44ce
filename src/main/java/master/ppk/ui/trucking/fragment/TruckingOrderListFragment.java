/*
 * Shows one tab of trucking orders as a paged list and lets the user act on each order. The tab
 * index from the arguments picks the status filter, and getData fetches page mPage from the
 * server. Page 1 replaces the list and later pages are appended. Pull to refresh, each onResume
 * and an RxBus value of 2305 all reset mPage to 1 before loading, while load-more increments it.
 * Buttons inside a row open confirmation popups, and their submit sends a request. A successful
 * request reloads the list through the refresh layout.
 */
package master.ppk.ui.trucking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.RxBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.trucking.activity.TruckingOrderDetailActivity;
import master.ppk.ui.trucking.adapter.TruckingOrderAdapter;
import master.ppk.ui.trucking.bean.TruckingOrderBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.TipsUtils;

import okhttp3.Call;

/**
 * 货车订单列表
 */
public class TruckingOrderListFragment extends LazyBaseFragments {
    /** The subscription to reloads on RxBus, disposed with the view. */
    private Disposable mBusDisposable;
    /**
     * Sent as pageNo. It is reset to 1 for every full reload, raised by load-more and lowered back
     * after a failed load-more.
     */
    private int mPage = 1;  //页码
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the tab index as text, for example "0" or "1", which getData turns into the status
     * filter.
     */
    private String mStatus = "";  //订单状态
    private TruckingOrderAdapter mAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        registerObserver();
        // Requires arguments to be set. A missing "index" reads as 0, which getData sends as
        // status 0.
        mStatus = getArguments().getInt("index") + "";
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TruckingOrderAdapter(mContext);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TruckingOrderBean>() {
            @Override
            public void onItemClick(View view, int position, TruckingOrderBean model) {
                Bundle bundle = new Bundle();
                // Built for every click but only used by the default branch that opens the detail
                // screen.
                bundle.putString("id", model.getOrderId() + "");
                switch (view.getId()) {
                    // The complete button only reacts for status 3 or 4, where it asks for
                    // confirmation and then dials the order's phone number; other statuses ignore
                    // the click.
                    case R.id.tv_complete:
                        if (model.getStatus() == 3 || model.getStatus() == 4) {
                            TipsUtils.show(mContext, refreshLayout, "提示", "确认联系客户吗？", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    MyApplication.getInstance().callPhone(model.getTelphone());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                        break;
                    case R.id.tv_delete:
                        // Status 3 confirms and then calls startOffOrder, statuses 5 to 7 confirm
                        // and then delete the order, and any other status does nothing.
                        switch (model.getStatus()) {
                            case 3:
                                TipsUtils.show(mContext, refreshLayout, "提示", "出发后不可取消订单", new TipsPopup.OnTipsCallback() {
                                    @Override
                                    public void submit() {
                                        startOffOrder(model.getOrderId());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                break;
                            case 5:
                            case 6:
                            case 7:
                                TipsUtils.show(mContext, refreshLayout, "提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
                                    @Override
                                    public void submit() {
                                        deleteOrder(model.getOrderId());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                break;
                        }
                        break;
                    // A click anywhere on the row outside these two buttons opens the order
                    // detail, passing the order id as the string extra "id".
                    default:
                        MyApplication.openActivity(mContext, TruckingOrderDetailActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position, TruckingOrderBean truckingOrderBean) {

            }
        });
    }

    /**
     *  注册Rxbus通知刷新
     */
    private void registerObserver() {
        // Only the value 2305 triggers a reload, and any other Integer on the bus is ignored. The
        // reload starts again at page 1, so it replaces the list.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(integer -> {
                    if (integer == 2305) {
                        mPage = 1;
                        getData();
                    }
                });
    }

    /**
     * @param orderId
     * 开始运货
     */
    private void startOffOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        // On success the call triggers autoRefresh, whose refresh listener from initRefreshLayout
        // reloads page 1 so the row shows its new state. Errors only show a toast and leave the
        // list as it is.
        HttpUtils.SetOffOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.autoRefresh();
                toast(msg);
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * @param orderId
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("cancelId", "");
        HttpUtils.cancelTruckingOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.autoRefresh();
                toast(msg);
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * @param orderId
     * 删除订单
     */
    private void deleteOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("cancelId", "");
        // Sends the order id with an empty cancelId, and on success reloads the list the same way
        // as startOffOrder.
        HttpUtils.truckDeleteOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.autoRefresh();
                toast(msg);
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    @Override
    public void initData() {
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the detail screen
        // opened by a row click.
        mPage = 1;
        getData();
    }

    /**
     * 获取订单列表
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Tab 0 sends status 0, and any other tab sends its index plus 2 computed by
        // ArithUtils.add. So tab 1 asks for the value 3 and tab 3 for the value 5.
        map.put("status", "" + (mStatus.equals("0") ? "0" : ArithUtils.add(mStatus, "2")));
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");
        HttpUtils.truckOrderList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // Rows are read from the "records" array of the response data.
                List<TruckingOrderBean> orderBeanList = JSONUtils.parserArray(data, "records", TruckingOrderBean.class);
                // On page 1 the list is replaced. An empty or missing result clears the adapter,
                // shows the no-data view and marks that no more pages exist.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    if (orderBeanList != null && orderBeanList.size() > 0) {
                        mAdapter.refreshList(orderBeanList);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    // On later pages a non-empty result is appended and an empty one stops further
                    // load-more. For example, with 25 orders and a page size of 10, page 3 appends
                    // 5 and page 4 returns none.
                    if (orderBeanList != null && orderBeanList.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(orderBeanList);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // A failed page 1 is shown as empty. A failed later page steps mPage back so the
                // next load-more asks for the same page again; a failure on page 4 leaves mPage at
                // 3.
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    mPage--;
                }
            }

            @Override
            public void onFail(Call call, IOException e) {
                // Network failures reported as IOException get the same recovery as onError.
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
        // The no-data view starts hidden until the first response decides whether to show it.
        llytNoData.setVisibility(View.GONE);
        // Pull to refresh restarts at page 1, which makes getData replace the list.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            mPage = 1;
            getData();
        });

        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // mPage is raised before the request, so getData's error handlers undo it if the load
            // fails.
            mPage++;
            getData();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops bus events from calling getData after this fragment's views are
        // released.
        mBusDisposable.dispose();
    }
}
