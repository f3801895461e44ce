/*
 * Shows one paged list of orders whose kind comes from the "type" argument: that number picks the
 * adapter and row-click target in initView, the endpoint and status filter in getData, and the
 * parse class in beanClass. mPage is shared state: refresh resets it to 1, load-more raises it,
 * and every reply, good or failed, goes with it to the adapter's showPage. A bus subscription made
 * with the view can trigger a refresh and is disposed with the view.
 */
package master.ppk.ui.home.fragment;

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
import java.util.function.Function;

import io.reactivex.disposables.Disposable;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.LazyBaseFragments;
import master.ppk.config.Constants;
import master.ppk.ui.master.activity.AppointDetailActivity;
import master.ppk.ui.master.adapter.AppointOrderAdapter;
import master.ppk.ui.master.bean.AppointOrderBean;
import master.ppk.ui.repair.activity.RepairDetailActivity;
import master.ppk.ui.repair.adapter.RepairOrderHomeAdapter;
import master.ppk.ui.repair.bean.RepairOrderBean;
import master.ppk.ui.trucking.activity.TruckingDetailActivity;
import master.ppk.ui.trucking.adapter.TruckingOrderAdapter;
import master.ppk.ui.trucking.bean.TruckingOrderBean;
import okhttp3.Call;

/**
 * 接单大厅: the open orders of a role that a master can take, by page, with pull to refresh. A row
 * opens the order; the list reloads when an order is taken (RxBus 2306).
 */
public class HomeOrderFragment extends LazyBaseFragments {
    /** The subscription to reloads on RxBus, disposed with the view. */
    private Disposable mBusDisposable;
    /**
     * Values of "type"; anything other than 1 or 2, including 3 and a missing argument read as 0,
     * takes the default branch, which is the appoint list.
     */
    public static final int TYPE_TRUCKING = 1;
    public static final int TYPE_REPAIR = 2;
    public static final int TYPE_APPOINT = 3;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AFinalRecyclerViewAdapter mAdapter;
    private int mPage = 1;

    /**
     * The type goes into the arguments, which survive recreation; a fragment built another way has
     * null arguments, and the first read of "type" throws.
     */
    public static HomeOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HomeOrderFragment fragment = new HomeOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_appoint_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        switch (getArguments().getInt("type")) {
            case TYPE_TRUCKING:
                mAdapter = new TruckingOrderAdapter(mContext);
                // Each branch pairs an adapter with an OpenOrder of the same bean type and that
                // bean's id getter, so the listener receives the kind of rows that adapter holds.
                mAdapter.setOnItemClickListener(new OpenOrder<TruckingOrderBean>(TruckingDetailActivity.class, TruckingOrderBean::getOrderId));
                break;
            case TYPE_REPAIR:
                mAdapter = new RepairOrderHomeAdapter(mContext);
                mAdapter.setOnItemClickListener(new OpenOrder<RepairOrderBean>(RepairDetailActivity.class, RepairOrderBean::getOrderId));
                break;
            default:
                mAdapter = new AppointOrderAdapter(mContext);
                mAdapter.setOnItemClickListener(new OpenOrder<AppointOrderBean>(AppointDetailActivity.class, AppointOrderBean::getOrderId));
                break;
        }
        rvList.setAdapter(mAdapter);
        // Only the value 2306 acts; other Integer events are ignored. autoRefresh runs the refresh
        // listener set in initData, so the list restarts from page 1.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 2306) refreshLayout.autoRefresh();
        });
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh starts over: after two load-mores mPage is 3, and a pull sets it back to 1
            // before the request.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");
        MyCallBack callBack = new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // The reply's "records" array is parsed into the class beanClass returns, which
                // follows the same type switch as the adapter.
                showPage(JSONUtils.parserArray(data, "records", beanClass()));
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
                // A null list still goes to showPage, so the adapter gets an answer for this page
                // even when the request failed.
                showPage(null);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
                showPage(null);
            }
        };
        switch (getArguments().getInt("type")) {
            case TYPE_TRUCKING:
                map.put("status", "2");
                HttpUtils.truckOrderList(mContext, map, callBack);
                break;
            case TYPE_REPAIR:
                map.put("status", "2");
                HttpUtils.repairOrderList(mContext, map, callBack);
                break;
            default:
                map.put("status", "1");
                HttpUtils.appointOrderList(mContext, map, callBack);
                break;
        }
    }

    /**
     * This switch, the one in initView and the one in getData must keep the same cases, or replies
     * would be parsed into a class the adapter does not hold.
     */
    private Class<?> beanClass() {
        switch (getArguments().getInt("type")) {
            case TYPE_TRUCKING:
                return TruckingOrderBean.class;
            case TYPE_REPAIR:
                return RepairOrderBean.class;
            default:
                return AppointOrderBean.class;
        }
    }

    /**
     * Unchecked because the element type is known only at run time, from beanClass.
     */
    @SuppressWarnings("unchecked")
    private void showPage(List<?> list) {
        mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
    }

    /** A tap anywhere on a row opens the order's page. */
    private class OpenOrder<T> implements AFinalRecyclerViewAdapter.OnItemClickListener<T> {
        private final Class<?> mDetail;
        private final Function<T, String> mOrderId;

        OpenOrder(Class<?> detail, Function<T, String> orderId) {
            mDetail = detail;
            mOrderId = orderId;
        }

        @Override
        public void onItemClick(View view, int position, T item) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mOrderId.apply(item));
            // The bundle carries the order id under "id" and the flag "isHome" set to true.
            bundle.putBoolean("isHome", true);
            MyApplication.openActivity(mContext, mDetail, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position, T item) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription made in initView, so a late 2306 event cannot reach the
        // refresh layout of a destroyed view; each new view subscribes again.
        mBusDisposable.dispose();
    }
}
