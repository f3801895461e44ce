package master.ppk.api;

import android.content.Context;

import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;

import master.ppk.R;
import okhttp3.Call;

/**
 * A callback whose failures are told to the user: the server's message, or that the network failed.
 */
public abstract class ToastCallBack implements MyCallBack {
    private final Context mContext;

    public ToastCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void onFail(Call call, IOException e) {
        ToastUtils.show(mContext, mContext.getString(R.string.service_error));
    }
}
