package master.ppk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.uni.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.Map;

import master.ppk.MyApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's client of its server. Every request is a POST to BASE_URL + "api/" + its name, with the
 * session token in the "token" header. The server answers {code, msg, data}; code 200 reaches
 * onSuccess with data as text, any other code reaches onError, and a network failure onFail, all on
 * the main thread.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void homeBanner(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("homeBanner", map, callBack);
    }

    public static void getAgreeInfo(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getAgreeInfo", map, callBack);
    }

    private static void post(String name, Map<String, ?> map, MyCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(name, body.build(), callBack);
    }

    private static void send(String name, RequestBody body, MyCallBack callBack) {
        Request.Builder request = new Request.Builder().url(NetUrlUtils.BASE_URL + "api/" + name).post(body);
        String token = MyApplication.mPreferenceProvider.getToken();
        if (!StringUtils.isEmpty(token)) {
            request.header("token", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onFail(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try {
                    json = JSON.parseObject(response.body().string());
                } catch (Exception e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                int code = json.getIntValue("code");
                String msg = json.getString("msg");
                Object data = json.get("data");
                String text = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
                mainHandler.post(() -> {
                    if (code == 200) {
                        callBack.onSuccess(text, msg);
                    } else {
                        callBack.onError(msg, code);
                    }
                });
            }
        });
    }
}
