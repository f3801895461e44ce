package master.ppk.api;

import java.io.IOException;

import okhttp3.Call;

/**
 * 接口请求结果回调
 */
public interface MyCallBack {
    //请求成功的回调
    void onSuccess(String data, String message);

    //请求失败
    void onError(String msg, int code);

    //请求失败(网络类故障)
    void onFail(Call call, IOException e);
}
