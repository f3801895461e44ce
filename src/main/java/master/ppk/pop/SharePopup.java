/*
 * Shares the share_text string to WeChat. The friend button sends it to a chat session, the circle
 * button to the timeline, and cancel only closes. Each share closes the popup, builds a text
 * message, wraps it in a SendMessageToWX request with the chosen scene and sends it through an
 * IWXAPI created for the activity.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import master.ppk.R;

/**
 * 分享: to a WeChat friend or to the moments, through WeChat's SDK.
 */
public class SharePopup extends PopupWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    private final Activity mContext;

    public SharePopup(Activity context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(v -> dismiss());
        tvWx.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        tvCircle.setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void share(int scene) {
        dismiss();
        WXTextObject text = new WXTextObject(mContext.getString(R.string.share_text));
        WXMediaMessage message = new WXMediaMessage(text);
        // The message description repeats the shared text itself.
        message.description = text.text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "share" followed by the current epoch milliseconds, so each request
        // carries its own id when WeChat answers.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // A new API object is made for each share rather than kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.sendReq(req);
    }
}
