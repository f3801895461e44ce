/*
 * Passes WeChat's callback intents to the SDK, both the one it was created with and later ones
 * that arrive while it is running. When a response comes in, it forwards the error code to
 * PayListenerUtils and closes; it sets no layout of its own.
 */
package master.ppk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import master.ppk.utils.PayListenerUtils;

/**
 * The page WeChat returns a payment's result to; it hands the result on to whoever waits for it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, because onNewIntent does not replace the stored
        // intent by itself.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the error code is forwarded, and finish follows at once.
        PayListenerUtils.getInstance(this).notifyResult(resp.errCode);
        finish();
    }
}
