/*
 * Shows a popup where the user picks one membership plan from a server-loaded list, chooses Alipay
 * or WeChat, and buys it. Construction inflates the layout, binds the views, wires single
 * selection on the plan list and starts loading plans. showAtLocation dims the host activity and
 * registers payResultListener, and dismiss undoes both. Submitting sends the chosen plan id and
 * mPayType to the server. The order data that comes back goes to the Alipay SDK on a worker thread
 * or into a WeChat PayReq. Each outcome shows a toast or the success screen, and most outcomes
 * close the popup.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.LogUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.pop.adapter.VipAdapter;
import master.ppk.pop.bean.VipBean;
import master.ppk.ui.home.bean.WxPayBean;
import master.ppk.ui.repair.activity.PaySuccessNewActivity;
import master.ppk.utils.PayListenerUtils;
import master.ppk.utils.PayResultListener;

import okhttp3.Call;

public class PurchaseVipPopup extends PopupWindow {

    /**
     * Kept as an Activity rather than a plain Context because the popup changes the Activity's
     * window alpha and posts the Alipay result back with runOnUiThread.
     */
    private Activity mContext;
    private View view;

    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Selection lives in each VipBean's select flag, not in an adapter index, so submit has to
     * scan every item to find the chosen plan.
     */
    private VipAdapter mAdapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /*"2" 支付宝, "1" 微信*/
    private String mPayType = "2";

    /**
     * When true, a successful payment opens PaySuccessNewActivity instead of showing a toast. It
     * defaults to false and is read only when a result arrives, so it can be set any time before
     * then.
     */
    private boolean turnToResultPage = false;

    public void setTurnToResultPage(boolean turnToResultPage) {
        this.turnToResultPage = turnToResultPage;
    }

    public PurchaseVipPopup(Activity ctx) {
        super(ctx);
        this.mContext = ctx;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_purchase_vip, null);
        // Must run before the adapter setup below, because rvList and the other bound fields are
        // null until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);

        mAdapter = new VipAdapter(mContext);
        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<VipBean>() {
            @Override
            public void onItemClick(View itemView, int postion, VipBean s) {
                // Tapping the selected plan clears it, so zero plans may end up selected. Tapping
                // another plan first clears every item, so at most one stays selected. Example:
                // plans A and B with A selected; tapping B runs the loop, which clears A, and then
                // B is set true.
                if (s.isSelect()) {
                    s.setSelect(false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.getItem(i).setSelect(false);
                    }
                    s.setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View itemView, int postion, VipBean s) {

            }
        });
        // The request is asynchronous, so the popup can be shown before any plans arrive; the list
        // fills in later through the callback.
        getData();

        this.setContentView(view);
        this.setClippingEnabled(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        /*点击空白处隐藏弹窗*/
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the finger-up y, in root-view coordinates, against the llyt_pop panel's
                // top and bottom; x is not checked. Example: with the panel spanning 400 to 1200,
                // lifting at y 300 dismisses and lifting at 800 does nothing. Returning true
                // consumes every event that reaches the root view.
                int top = view.findViewById(R.id.llyt_pop).getTop();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }

        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the whole host window to 0.7 alpha while the popup is visible; dismiss restores it
        // to 1.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);

        // Registered only while the popup is showing, so pay results sent through PayListenerUtils
        // reach this popup between show and dismiss.
        PayListenerUtils.getInstance(mContext).addListener(payResultListener);
    }

    @Override
    public void dismiss() {
        // dismiss is reached from the cancel button, outside taps and every payment outcome, so it
        // may run more than once; resetting alpha and removing the listener again is repeated on
        // each call.
        super.dismiss();

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);

        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getVipTypeList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null parse result leaves the current list untouched. Errors only raise a
                // toast, and the list stays as it was.
                List<VipBean> list = JSONUtils.jsonString2Beans(data, VipBean.class);
                if (list != null) {
                    mAdapter.refreshList(list);
                }
            }

            @Override
            public void onError(String errMsg, int code) {
                ToastUtils.show(mContext, errMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.service_error));
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.tv_alipay, R.id.tv_wx, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_alipay://支付宝
                // Switching method only updates mPayType and swaps the highlighted border between
                // the two buttons; nothing is sent until submit.
                mPayType = "2";
                tvAlipay.setBackgroundResource(R.drawable.shape_border_white_8radius_theme);
                tvWx.setBackgroundResource(R.drawable.shape_border_white_8radius_d9d9d9);
                break;
            case R.id.tv_submit:
                // An empty string stands for "nothing selected". The loop keeps the last selected
                // id it meets; with the single-selection rule above, at most one item can match.
                String vipTypeId = "";
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (mAdapter.getItem(i).isSelect()) {
                        vipTypeId = "" + mAdapter.getItem(i).getId();
                    }
                }
                // With no plan selected, the user gets a toast and no purchase request is sent.
                if (StringUtils.isEmpty(vipTypeId)) {
                    ToastUtils.show(mContext, "请选择会员");
                    return;
                }
                pay(vipTypeId);
                break;
            case R.id.tv_wx://微信
                mPayType = "1";
                tvWx.setBackgroundResource(R.drawable.shape_border_white_8radius_theme);
                tvAlipay.setBackgroundResource(R.drawable.shape_border_white_8radius_d9d9d9);
                break;
        }
    }

    /**
     * One shared handler for externally reported results; every branch gives feedback and then
     * closes the popup.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {

            if (turnToResultPage) {
                MyApplication.openActivity(mContext, PaySuccessNewActivity.class);
            } else {
                ToastUtils.show(mContext, "支付成功！");
            }

            dismiss();
        }

        @Override
        public void onPayError() {
            ToastUtils.show(mContext, "支付失败！");
            dismiss();
        }

        @Override
        public void onPayCancel() {
            ToastUtils.show(mContext, "取消支付！");
            dismiss();
        }
    };


    private void pay(String vipTypeId) {
        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings, e.g. vipTypeId "5" with paymentType "2" for Alipay.
        map.put("vipTypeId", "" + vipTypeId);
        map.put("paymentType", "" + mPayType);
        HttpUtils.purchaseVip(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // mPayType is read when the response arrives, not when the request was sent. "2"
                // takes the aliMsg order string, and any other value parses the wechatMsg object
                // into a WxPayBean.
                if ("2".equals(mPayType)) {
                    String orderInfo = JSONUtils.getNoteJson(data, "aliMsg");
                    alipay(orderInfo);
                } else {
                    WxPayBean bean = JSONUtils.parserObject(data, "wechatMsg", WxPayBean.class);
                    wxPay(bean);
                }
            }

            @Override
            public void onError(String errMsg, int code) {
                ToastUtils.show(mContext, errMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.service_error));
            }
        });
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result handling
     * is posted back to the UI thread because it shows toasts, starts activities and dismisses the
     * popup.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a resultStatus of "9000" counts as success. Any other status shows
                        // the cancelled toast and leaves the popup open so the user can retry.
                        // This path does not go through payResultListener.
                        String resultStatus = result.get("resultStatus");
                        if (resultStatus.equals("9000")) {
                            if (turnToResultPage) {
                                MyApplication.openActivity(mContext, PaySuccessNewActivity.class);
                            } else {
                                ToastUtils.show(mContext, "支付成功！");
                            }

                            dismiss();
                        } else {
                            ToastUtils.show(mContext, "支付取消！");
                        }
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付方法
     */
    IWXAPI api;

    /**
     * Builds a PayReq from the server-signed fields and hands it to the WeChat app with sendReq.
     * No result comes back here; the popup learns the outcome only if PayListenerUtils later calls
     * payResultListener.
     */
    private void wxPay(WxPayBean wxPayBean) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wxPayBean));
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        //微信支付分配的商家号
        request.partnerId = wxPayBean.getPartnerid();
        //预支付交易会话ID，由后台获取
        request.prepayId = wxPayBean.getPrepayid();
        //扩展字段
        request.packageValue = "Sign=WXPay";
        //随机字符串，这里后台处理了
        request.nonceStr = wxPayBean.getNoncestr();
        //时间戳，这里后台处理了
        request.timeStamp = wxPayBean.getTimestamp();
        //签名，这里后台处理了
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

}
