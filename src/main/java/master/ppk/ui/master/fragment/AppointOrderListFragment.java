/*
 * Lists one tab of appointment orders. The "index" argument picks a status string that is sent
 * with every request. Each resume and each refresh reloads page 1, load-more requests the next
 * page, and the adapter's showPage gets the page number along with the result. Tapping a row opens
 * the order's details, while the row's tv_delete button does one of three things by order status.
 * An RxBus subscription made in initView refreshes the list on 2305 and is disposed in
 * onDestroyView; deleting an order also ends in a refresh.
 */
package master.ppk.ui.master.fragment;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.master.activity.AppointDetailActivity;
import master.ppk.ui.master.activity.AppointOrderDetailActivity;
import master.ppk.ui.master.activity.CompleteAppointOrderActivity;
import master.ppk.ui.master.adapter.AppointOrderAdapter;
import master.ppk.ui.master.bean.AppointOrderBean;
import master.ppk.utils.TipsUtils;

/**
 * 预约订单列表: my appointment orders of one tab ("index": all, to recycle, done, cancelled), by
 * page with pull to refresh; reloads on RxBus 2305.
 */
public class AppointOrderListFragment extends LazyBaseFragments {
    /** The subscription to reloads on RxBus, disposed with the view. */
    private Disposable mBusDisposable;
    /** The status each tab asks for; "" is every order of mine. */
    private static final String[] STATUS = {"", "2", "3", "4"};
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AppointOrderAdapter mAdapter;
    /**
     * Current page, sent as pageNo. Resume and refresh reset it to 1, and load-more increments it
     * first.
     */
    private int mPage = 1;
    /**
     * Status string for this fragment's tab, fixed once in initView.
     */
    private String mStatus;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // getArguments must be non-null. A missing "index" reads as 0, the first tab, and any
        // value past 3 would fall outside STATUS.
        mStatus = STATUS[getArguments().getInt("index")];
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AppointOrderAdapter(mContext);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AppointOrderBean>() {
            @Override
            public void onItemClick(View view, int position, AppointOrderBean model) {
                Bundle bundle = new Bundle();
                bundle.putString("id", model.getOrderId());
                // One listener serves the whole row and its tv_delete button; any view other than
                // tv_delete opens the order detail.
                if (view.getId() != R.id.tv_delete) {
                    MyApplication.openActivity(mContext, AppointOrderDetailActivity.class, bundle);
                } else if (model.getStatus() <= 1) {
                    MyApplication.openActivity(mContext, AppointDetailActivity.class, bundle);
                } else if (model.getStatus() == 2) {
                    Bundle complete = new Bundle();
                    // This screen takes its order id under "key_order_id", unlike the "id" key the
                    // other two screens get.
                    complete.putString("key_order_id", model.getOrderId());
                    MyApplication.openActivity(mContext, CompleteAppointOrderActivity.class, complete);
                } else {
                    TipsUtils.show(mContext, refreshLayout, "提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            deleteOrder(model.getOrderId());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(View view, int position, AppointOrderBean model) {
            }
        });
        // Every Integer posted on the bus arrives here, and all but 2305 are ignored. autoRefresh
        // goes through the refresh listener, so it reloads page 1.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 2305) refreshLayout.autoRefresh();
        });
    }

    @Override
    public void initData() {
        // Refresh restarts at page 1; load-more bumps the page and fetches it with the same
        // status.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from a detail or
        // completion screen.
        mPage = 1;
        getData();
    }

    /**
     * The tab's status is always sent, even the empty one for the first tab, together with the
     * page size and number.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", mStatus);
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");
        HttpUtils.appointOrderList(mContext, map, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AppointOrderBean> list = JSONUtils.parserArray(data, "records", AppointOrderBean.class);
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }
        });
    }

    private void deleteOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // After a successful delete the list refreshes from page 1 instead of removing the row
        // locally.
        HttpUtils.appointDeleteOrder(mContext, map, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Shared base that passes the context and refresh layout to ToastCallBack for both the list
     * and delete requests.
     */
    private abstract class Callback extends ToastCallBack {
        Callback() {
            super(mContext, refreshLayout);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from reaching a refresh layout whose view has been destroyed.
        mBusDisposable.dispose();
    }
}
