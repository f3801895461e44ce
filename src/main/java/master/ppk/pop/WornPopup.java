/*
 * Shows a full-screen consent dialog with links to two documents and agree and decline buttons
 * that only forward to the callback. A link tap sends configName xyUrl or policyUrl to
 * HttpUtils.getAgreeInfo. On success it opens NormalWebViewActivity with the returned url, the
 * title and isHtmlText false. Server errors show their message, and network failures show
 * service_error. The popup is not made focusable and never dismisses itself, so closing it is up
 * to the owner of the callback.
 */
package master.ppk.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.NormalWebViewActivity;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import okhttp3.Call;

/**
 * The consent popup shown before the app starts its SDKs: the terms, links to the user agreement
 * and the privacy policy, and agree / decline.
 */
public class WornPopup extends PopupWindow {
    private final Context mContext;
    private final OnWornCallback mCallback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public WornPopup(Context context, OnWornCallback callback) {
        super(context);
        mContext = context;
        mCallback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_worn, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The half-transparent black backdrop at full size covers the screen behind the terms.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** An empty title keeps the default one. */
    public void setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy, R.id.tv_cancel, R.id.tv_submit})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // The config key xyUrl fetches the user agreement's address, opened under the
                // title 用户协议.
                getAgree("xyUrl", "用户协议");
                break;
            case R.id.tv_privacy:
                getAgree("policyUrl", "隐私政策");
                break;
            case R.id.tv_cancel:
                // Decline and agree only call back; the popup stays shown until its owner
                // dismisses it.
                mCallback.cancel();
                break;
            case R.id.tv_submit:
                mCallback.submit();
                break;
        }
    }

    /**
     * Fetches a document's address by config key and opens it in the in-app web page, which gets
     * title as its heading.
     */
    private void getAgree(String configName, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("configName", configName);
        HttpUtils.getAgreeInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String url, String msg) {
                // The first argument of onSuccess is stored as url, next to the title of the
                // tapped link.
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", url);
                bundle.putBoolean("isHtmlText", false);
                MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
            }

            @Override
            public void onError(String msg, int code) {
                // Server-side errors show the message the server sent.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                // Network failures show a fixed string rather than the exception text.
                ToastUtils.show(mContext, mContext.getString(R.string.service_error));
            }
        });
    }

    public interface OnWornCallback {
        void submit();

        void cancel();
    }
}
