/*
 * Each public endpoint method forwards to post with the endpoint's name, and post flattens the map
 * into a form body. The upload methods build a multipart body instead, and both paths meet in
 * send. send adds the URL and token and queues the call on one shared OkHttp client. On the
 * client's worker thread it parses the reply with fastjson, then hands the result to the main
 * thread. The methods return at once and report only through the callback.
 */
package master.ppk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
    /**
     * One client serves every request, so all calls share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp calls back on its own threads; posting through this handler makes every MyCallBack
     * method run on the main thread, where views can be touched.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Like the methods below, this sends map as the form body of a POST to "api/" plus the
     * endpoint name written in the call, here "api/addWorkType".
     */
    public static void addWorkType(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("addWorkType", map, callBack);
    }

    public static void appointDeleteOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("appointDeleteOrder", map, callBack);
    }

    public static void appointOrderDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("appointOrderDetail", map, callBack);
    }

    public static void appointOrderList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("appointOrderList", map, callBack);
    }

    public static void appointOrderHomeDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("appointOrderHomeDetail", map, callBack);
    }

    public static void appointReceiverOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("appointReceiverOrder", map, callBack);
    }

    public static void authMaster(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("authMaster", map, callBack);
    }

    public static void authCompany(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("authCompany", map, callBack);
    }

    public static void authPerson(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("authPerson", map, callBack);
    }

    public static void bindAlipay(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("bindAlipay", map, callBack);
    }

    public static void cancelOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("cancelOrder", map, callBack);
    }

    public static void cancelOrderTypeList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("cancelOrderTypeList", map, callBack);
    }

    public static void cancelRepairOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("cancelRepairOrder", map, callBack);
    }

    public static void cancelTruckingOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("cancelTruckingOrder", map, callBack);
    }

    public static void checkPhone(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("checkPhone", map, callBack);
    }

    public static void commentLst(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("commentLst", map, callBack);
    }

    public static void completeOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("completeOrder", map, callBack);
    }

    public static void completeRepairOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("completeRepairOrder", map, callBack);
    }

    public static void completeTruckOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("completeTruckOrder", map, callBack);
    }

    public static void editorWorkPerson(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("editorWorkPerson", map, callBack);
    }

    public static void feedback(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("feedback", map, callBack);
    }

    public static void feedbackList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("feedbackList", map, callBack);
    }

    public static void getHotSearch(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getHotSearch", map, callBack);
    }

    public static void getMasterInfo(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getMasterInfo", map, callBack);
    }

    public static void getUserInfo(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getUserInfo", map, callBack);
    }

    public static void getVipTypeList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getVipTypeList", map, callBack);
    }

    public static void humanAddCollection(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanAddCollection", map, callBack);
    }

    /** The recruiting home's notices and service phone. */
    public static void humanTop(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanTop", map, callBack);
    }

    public static void humanCollectionList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanCollectionList", map, callBack);
    }

    public static void humanMoreCollection(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanMoreCollection", map, callBack);
    }

    public static void humanPublicPersonRecord(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanPublicPersonRecord", map, callBack);
    }

    public static void humanPublicRecord(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("humanPublicRecord", map, callBack);
    }

    public static void huntingJob(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("huntingJob", map, callBack);
    }

    public static void huntingJobDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("huntingJobDetail", map, callBack);
    }

    public static void huntingWork(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("huntingWork", map, callBack);
    }

    public static void huntingWorkDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("huntingWorkDetail", map, callBack);
    }

    public static void isSettingPayPwd(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("isSettingPayPwd", map, callBack);
    }

    public static void login(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("login", map, callBack);
    }

    public static void logout(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("logout", map, callBack);
    }

    public static void messageCenterList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("messageCenterList", map, callBack);
    }

    public static void personCharge(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("personCharge", map, callBack);
    }

    public static void personTop(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("personTop", map, callBack);
    }

    public static void publicWorkPerson(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("publicWorkPerson", map, callBack);
    }

    /** Publishes a worker card, or edits the one whose "workerId" is given. */
    public static void publicWorker(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("publicWorker", map, callBack);
    }

    public static void purchaseRecord(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("purchaseRecord", map, callBack);
    }

    public static void purchaseRecordList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("purchaseRecordList", map, callBack);
    }

    public static void purchaseVip(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("purchaseVip", map, callBack);
    }

    public static void repairDeleteOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("repairDeleteOrder", map, callBack);
    }

    public static void repairOrderDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("repairOrderDetail", map, callBack);
    }

    public static void repairOrderHomeDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("repairOrderHomeDetail", map, callBack);
    }

    public static void repairOrderList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("repairOrderList", map, callBack);
    }

    public static void repairReceiverOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("repairReceiverOrder", map, callBack);
    }

    public static void sendMessage(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("sendMessage", map, callBack);
    }

    /**
     * The endpoint name is sent exactly as written, capital S included, as "api/SetOffOrder".
     */
    public static void SetOffOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("SetOffOrder", map, callBack);
    }

    public static void SetOffOrderRepair(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("SetOffOrderRepair", map, callBack);
    }

    public static void truckDeleteOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("truckDeleteOrder", map, callBack);
    }

    public static void truckOrderDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("truckOrderDetail", map, callBack);
    }

    public static void truckOrderHomeDetail(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("truckOrderHomeDetail", map, callBack);
    }

    public static void truckOrderList(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("truckOrderList", map, callBack);
    }

    public static void truckReceiverOrder(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("truckReceiverOrder", map, callBack);
    }

    public static void updateData(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updateData", map, callBack);
    }

    /** A new login password, after the SMS "code" or the "oldPassword". */
    public static void updateLoginPwd(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updateLoginPwd", map, callBack);
    }

    public static void updatePayPwd1(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updatePayPwd1", map, callBack);
    }

    public static void updatePayPwd2(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updatePayPwd2", map, callBack);
    }

    public static void updatePayPwd3(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updatePayPwd3", map, callBack);
    }

    public static void updatePhoneCheck(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updatePhoneCheck", map, callBack);
    }

    public static void updatePhoneNew(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updatePhoneNew", map, callBack);
    }

    public static void updateVersion(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("updateVersion", map, callBack);
    }

    /** Today's income, the withdrawable and the total amounts of the signed-in master. */
    public static void walletInfo(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("walletInfo", map, callBack);
    }

    public static void withdraw(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("withdraw", map, callBack);
    }

    public static void wordCharge(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("wordCharge", map, callBack);
    }

    public static void workTop(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("workTop", map, callBack);
    }

    public static void workType(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("workType", map, callBack);
    }

    /** The service categories of a master type ("1" trucking, "2" repair, "3" recycling). */
    public static void getClassFirst(Context context, String type, Map<String, ?> map, MyCallBack callBack) {
        // The map is copied, so the caller's map is left as it was and may be of a type that
        // refuses puts; a "type" key in it is replaced. For example, map {page=1} with type "2"
        // sends page=1 and type=2. A null map throws NullPointerException here, before any
        // request.
        Map<String, Object> params = new HashMap<>(map);
        params.put("type", type);
        post("getClassFirst", params, callBack);
    }

    /** Uploads the picked files; data is their server paths joined by commas. */
    public static void uploadPhoto(Context context, List<LocalMedia> list, MyCallBack callBack) {
        List<String> paths = new ArrayList<>();
        // The list isn't checked: a null list throws NullPointerException at this loop.
        for (LocalMedia media : list) {
            // Each file goes up from the path selectPhotoShow gives, which is the media's
            // available path.
            paths.add(MyApplication.selectPhotoShow(context, media));
        }
        // An empty list gives a multipart body with no parts, whose build throws
        // IllegalStateException on the caller's thread, before any request.
        upload(paths, callBack);
    }

    /** Uploads one file; data is its server path. */
    public static void uploadSinglePhoto(Context context, String path, MyCallBack callBack) {
        // A null path throws from new File in upload, before any request.
        upload(Collections.singletonList(path), callBack);
    }

    private static void upload(List<String> paths, MyCallBack callBack) {
        // FORM makes the body multipart/form-data.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            // Every file is a part named "file", carrying its own name from the path's last
            // segment and a generic binary type. The file is read only when the request is
            // written, so a file that can't be opened fails the call and reaches onFail.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // Uploads go through send like any other request, so they get the token header and the
        // same reply handling.
        send("uploadPhoto", body.build(), callBack);
    }

    public static void homeBanner(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("homeBanner", map, callBack);
    }

    public static void getAgreeInfo(Context context, Map<String, ?> map, MyCallBack callBack) {
        post("getAgreeInfo", map, callBack);
    }

    /**
     * Keys are added in the map's iteration order; an empty map gives an empty form body, which is
     * still posted.
     */
    private static void post(String name, Map<String, ?> map, MyCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // A null value drops its key from the form altogether, rather than sending the text
            // "null".
            if (entry.getValue() != null) {
                // Other values go as their String.valueOf text, e.g. Integer 2 as "2" and Boolean
                // true as "true"; FormBody URL-encodes them.
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(name, body.build(), callBack);
    }

    private static void send(String name, RequestBody body, MyCallBack callBack) {
        // BASE_URL is read on every call and must end with "/", so that BASE_URL plus "api/" plus
        // "login" gives the api/login path under it.
        Request.Builder request = new Request.Builder().url(NetUrlUtils.BASE_URL + "api/" + name).post(body);
        String token = MyApplication.mPreferenceProvider.getToken();
        // No header at all is sent while the stored token is null or empty, such as before a
        // session exists.
        if (!StringUtils.isEmpty(token)) {
            request.header("token", token);
        }
        // enqueue returns at once; the reply arrives later on an OkHttp thread.
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors, timeouts and replies that can't be read or parsed all end here,
                // and reach the caller as onFail.
                mainHandler.post(() -> callBack.onFail(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try {
                    // string() reads the whole body and closes it. The HTTP status isn't checked:
                    // only the JSON body's code decides, so an error page that isn't JSON is
                    // reported through onFailure.
                    json = JSON.parseObject(response.body().string());
                } catch (Exception e) {
                    // An IOException is passed on as it is; any other parse error is wrapped in
                    // one to fit onFailure's signature.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                // getIntValue gives 0 when "code" is absent, so such a reply reaches onError with
                // code 0.
                int code = json.getIntValue("code");
                String msg = json.getString("msg");
                Object data = json.get("data");
                // data becomes text: null gives "", a string passes unchanged, and an object,
                // array or number is written back as JSON. So {"id":5} becomes the text {"id":5},
                // and 3 becomes "3".
                String text = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
                // The values are worked out here on the OkHttp thread; only the choice between
                // onSuccess and onError runs on the main thread.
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
