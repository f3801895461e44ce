/*
 * Shows a paged list of repair orders for one status, taken from the fragment's "index" argument,
 * and lets each row contact the customer, set off, complete, delete or open the order. getData is
 * the only loader: onResume, pull-to-refresh and the RxBus value 2305 reset mPage to 1 and replace
 * the list, while load-more raises mPage and appends. The set-off and delete requests reload
 * through autoRefresh when they succeed. mPage is shared by the listeners and the getData
 * callbacks, and a failed later page steps it back so it can be retried.
 */
package master.ppk.ui.repair.fragment;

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
import master.ppk.ui.repair.activity.CompleteRepairOrderActivity;
import master.ppk.ui.repair.activity.RepairOrderDetailActivity;
import master.ppk.ui.repair.adapter.RepairOrderAdapter;
import master.ppk.ui.repair.bean.RepairOrderBean;
import master.ppk.utils.TipsUtils;

import okhttp3.Call;

public class RepairOrderListFragment extends LazyBaseFragments {
    /** The subscription to reloads on RxBus, disposed with the view. */
    private Disposable mBusDisposable;

    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RepairOrderAdapter mAdapter;

    /**
     * Sent as pageNo: 1 means the reply replaces the list, anything higher is appended; each full
     * reload resets it to 1.
     */
    private int mPage = 1;

    /**
     * Status filter sent to the server as the decimal text of the "index" argument, e.g. index 2
     * gives "2"; it is set in initView before any load.
     */
    private String mStatus = "";


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Registered here and disposed in onDestroyView, so the subscription lasts as long as this
        // view.
        registerObserver();
        // getInt yields 0 when the key is missing, making mStatus "0"; a fragment created without
        // any arguments Bundle would throw here instead.
        mStatus = "" + getArguments().getInt("index");
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RepairOrderAdapter(mContext);
        rvList.setAdapter(mAdapter);

        // One listener serves the row and its buttons; the clicked view's id picks the branch, and
        // the order's status then decides what that button does.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RepairOrderBean>() {
            @Override
            public void onItemClick(View itemView, int position, RepairOrderBean model) {
                Bundle bundle = new Bundle();
                // Only the detail screen reads this bundle, under "id"; the completion screen gets
                // its own bundle under "key_order_id".
                bundle.putString("id", "" + model.getOrderId());
                switch (itemView.getId()) {
                    case R.id.tv_complete:
                        //联系客户
                        int status1 = model.getStatus();
                        // Only statuses 3 and 4 offer a call, and the order's telphone value is
                        // dialed only after the user confirms; any other status ignores the tap.
                        if(status1 == 3 || status1 == 4) {
                            TipsUtils.show(mContext,refreshLayout,"提示", "确认联系客户吗？", new TipsPopup.OnTipsCallback() {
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
                        int status = model.getStatus();

                        // The same button acts by status: 3 asks for confirmation and then sends
                        // the set-off request, 4 opens the completion screen, 5 to 7 confirm and
                        // delete, and any other status does nothing.
                        if(status == 3) {
                            TipsUtils.show(mContext,refreshLayout,"提示", "出发后不可取消订单", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    startOffOrder(model.getOrderId());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }else if(status == 4) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("key_order_id",model.getOrderId());
                            MyApplication.openActivity(mContext, CompleteRepairOrderActivity.class,bundle1);
                        }else if(status == 5 || status == 6 || status == 7) {
                            TipsUtils.show(mContext,refreshLayout,"提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    deleteOrder(model.getOrderId());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                        break;
                    default:
                        // Any other view id, such as a tap on the row body, opens the order's
                        // detail screen.
                        MyApplication.openActivity(mContext, RepairOrderDetailActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position, RepairOrderBean model) {

            }
        });

    }

    private void registerObserver() {
        // Receives every Integer posted on the bus; values other than 2305 are ignored.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            // An Integer of 2305 on the bus reloads the list from page 1, replacing it.
            if (integer == 2305) {
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * 发车
     * @param orderId
     */
    private void startOffOrder(String orderId) {
        Map<String, String> map = new HashMap<>();

        map.put("orderId", "" + orderId);
        // On success autoRefresh fires the refresh listener, which reloads page 1 so the changed
        // order shows; errors and failures only toast.
        HttpUtils.SetOffOrderRepair(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                refreshLayout.autoRefresh();
                toast(message);
            }

            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }

        });
    }

    /**
     * 维修取消订单
     * @param orderId
     */
    private void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();

        map.put("orderId", "" + orderId);
        map.put("cancelId", "");
        HttpUtils.cancelRepairOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                refreshLayout.autoRefresh();
                toast(message);
            }

            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }

        });
    }

    /**
     * 维修删除订单
     * @param orderId
     */
    private void deleteOrder(String orderId) {
        Map<String, String> map = new HashMap<>();

        map.put("orderId", "" + orderId);
        map.put("cancelId", "");
        // Same reply handling as startOffOrder: reload through autoRefresh on success, a toast
        // otherwise.
        HttpUtils.repairDeleteOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                refreshLayout.autoRefresh();
                toast(message);
            }

            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }

        });
    }


    @Override
    public void initData() {
        // Only attaches the refresh and load-more listeners; the first load comes from onResume.
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen, for example back from the detail or completion screen,
        // reloads from page 1.
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();

        map.put("status", mStatus);
        // pageNo is the current mPage, so a load-more after page 2 asks for pageNo 3 with
        // PAGE_SIZE rows.
        map.put("pageSize", "" + Constants.PAGE_SIZE);
        map.put("pageNo", "" + mPage);
        HttpUtils.repairOrderList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                // Rows are read from the "records" array of the result; a null or empty list is
                // handled below as no rows.
                List<RepairOrderBean> list = JSONUtils.parserArray(result, "records", RepairOrderBean.class);
                // An empty first page shows the no-data view, clears the adapter and also stops
                // further load-more.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();

                    if (list != null && list.size() > 0) {
                        mAdapter.refreshList(list);
                        llytNoData.setVisibility(View.GONE);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        llytNoData.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                } else {
                    // Later pages append; an empty one marks the end so load-more stops being
                    // offered.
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
                if (mPage == 1) {
                    llytNoData.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the listener's mPage++ so the next load-more asks for the same page:
                    // page 3 fails, mPage returns to 2, the next pull asks for 3 again.
                    mPage--;
                }
            }

            @Override
            public void onFail(Call call, IOException e) {
                // A network failure is handled the same way as a server error.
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
        // The no-data view stays hidden until the first reply decides it.
        llytNoData.setVisibility(View.GONE);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; getData's error paths lower it again if this page fails.
            mPage++;
            getData();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription so later 2305 events no longer start a load for a destroyed
        // view.
        mBusDisposable.dispose();
    }
}
