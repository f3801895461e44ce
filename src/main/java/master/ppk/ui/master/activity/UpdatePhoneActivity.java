/*
 * Binds a new phone number in two requests that share the "changePhone" event: one sends a captcha
 * to the typed number, the other submits the number with that captcha. Both read the phone field
 * at call time and stop with a toast when a required field is empty. Only after the server accepts
 * the change is the new number written to the stored preferences, where UpdatePayPwdActivity reads
 * it for its captcha request.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.utils.TimerUtil;

import okhttp3.Call;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_new;
    }

    @Override
    protected void initData() {
        initTitle("绑定新手机");
    }

    @OnClick({R.id.tv_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMessage();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submit() {
        String code = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The phone is checked before the code, so with both fields empty only the phone prompt
        // appears.
        if (StringUtils.isEmpty(phone)) {
            toast("请输入新手机号");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        /**
         * 修改手机号
         */
        Map<String, Object> map = new HashMap<>();
        // Uses the same event as sendMessage so the captcha is submitted under the event it was
        // sent for.
        map.put("event", "changePhone");
        map.put("captcha", "" + code);
        map.put("mobile", "" + phone);
        HttpUtils.updatePhoneNew(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // Saved only on success, so a rejected change leaves the stored number as it was.
                // The value saved is the phone read when submit was pressed.
                MyApplication.mPreferenceProvider.setMobile(phone);
                toast(message);
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });


    }

    /**
     * 发送验证码
     */
    private void sendMessage() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入新手机号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("event", "changePhone");
        map.put("mobile", "" + phone);
        HttpUtils.sendMessage(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // The countdown on tvCode starts only after the server accepts the send, so a
                // failed send starts no countdown.
                TimerUtil timerUtil = new TimerUtil(tvCode);
                timerUtil.timers();
                toast(message);
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }
}
