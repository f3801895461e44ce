package master.ppk.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;

import master.ppk.R;
import okhttp3.Call;

/**
 * A callback whose failures are told to the user: the server's message, or that the network failed.
 * A list's refresh, when given, stops either way.
 */
public abstract class ToastCallBack implements MyCallBack {
    private final Context mContext;
    private final SmartRefreshLayout mRefreshLayout;

    public ToastCallBack(Context context) {
        this(context, null);
    }

    public ToastCallBack(Context context, SmartRefreshLayout refreshLayout) {
        mContext = context;
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(mContext, msg);
        stopRefresh();
    }

    @Override
    public void onFail(Call call, IOException e) {
        ToastUtils.show(mContext, mContext.getString(R.string.service_error));
        stopRefresh();
    }

    private void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
