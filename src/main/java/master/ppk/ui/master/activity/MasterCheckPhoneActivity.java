/*
 * Verifies the logged-in user's phone with an SMS code before a password or phone change. initData
 * reads "selectType" (1 login password, 2 payment password, 3 phone; 1 when absent) into mSelect,
 * which picks the title, and displays the stored mobile. The code button asks the server to send
 * an SMS to the stored mobile and starts a countdown on that button; submit sends the typed code
 * to a check endpoint chosen by mSelect. On success it opens the follow-up screen, passing the
 * code along in the password cases, and finishes itself so Back skips verification.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.view.View;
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
import master.ppk.utils.ArithUtils;
import master.ppk.utils.TimerUtil;
import master.ppk.widget.VerifyEditText;

import okhttp3.Call;

/**
 * 大师修改
 */
public class MasterCheckPhoneActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vet1)
    VerifyEditText vet1;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Defaults to 1 and is overwritten from the intent in initData; the asynchronous callbacks
     * read it again, and nothing shown changes it after initData.
     */
    private int mSelect = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_check_phone;
    }

    @Override
    protected void initData() {
        // A selectType other than 1, 2 or 3 leaves the title unset, while submit handles it the
        // same way as 3.
        mSelect = getIntent().getIntExtra("selectType",1);
        if (mSelect == 1) {
            initTitle("修改登录密码");
        }else if (mSelect == 2){
            initTitle("修改支付密码");
        }else if (mSelect == 3){
            initTitle("修改绑定手机号");
        }
        // Formatted through ArithUtils.showPhone for display; the raw number from the preferences
        // is what goes into the requests.
        tvPhone.setText(""+ ArithUtils.showPhone(MyApplication.mPreferenceProvider.getMobile()));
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

    private void submit() {
        String code = vet1.getContent();
        // An empty code stops here with a toast and no request is made.
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("captcha", "" + code);
        // For selectType 1 the checkPhone request carries only captcha and event; the mobile is
        // not added.
        if (mSelect == 1) {
            map.put("event", "verifyPhone");
            HttpUtils.checkPhone(mContext, map, new MyCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    Bundle bundle = new Bundle();
                    // This branch runs only with mSelect 1, so success opens
                    // UpdateLoginPwdActivity with the verified code under "code".
                    if (mSelect == 1) {
                        bundle.putString("code", "" + code);
                        MyApplication.openActivity(mContext, UpdateLoginPwdActivity.class, bundle);
                        finish();
                    } else {
                        bundle.putInt("index", 2);
                        bundle.putString("code", "" + code);
                        MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);
                        finish();
                    }
                }

                // Server errors show the server's message; network failures in onFail show the
                // generic service_error string.
                @Override
                public void onError(String msg, int code) {
                    toast(msg);
                }

                @Override
                public void onFail(Call call, IOException e) {
                    toast(getString(R.string.service_error));
                }
            });
        }else if (mSelect == 2){
            map.put("event", "verifyPhone");
            HttpUtils.checkPhone(mContext, map, new MyCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    Bundle bundle = new Bundle();
                    // Here mSelect is 2, so the else path runs: UpdatePayPwdActivity receives
                    // "index" 2 plus the verified code.
                    if (mSelect == 1) {
                        bundle.putString("code", "" + code);
                        MyApplication.openActivity(mContext, UpdateLoginPwdActivity.class, bundle);
                        finish();
                    } else {
                        bundle.putInt("index", 2);
                        bundle.putString("code", "" + code);
                        MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);
                        finish();
                    }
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
        }else {
            // Any other selectType, 3 included, checks the code through updatePhoneCheck with the
            // stored mobile added; success opens UpdatePhoneActivity without extras.
            map.put("event", "verifyPhone");
            map.put("mobile", ""+MyApplication.mPreferenceProvider.getMobile());
            HttpUtils.updatePhoneCheck(mContext, map, new MyCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    MyApplication.openActivity(mContext, UpdatePhoneActivity.class);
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
    }

    private void sendMessage() {
        Map<String, String> map = new HashMap<>();
        // Every selectType sends event verifyPhone with the stored mobile, the same event that
        // submit later checks the code against.
        if (mSelect == 2 ){
            map.put("event", "verifyPhone");
        }else {
            map.put("event", "verifyPhone");
        }
        map.put("mobile", "" + MyApplication.mPreferenceProvider.getMobile());
        HttpUtils.sendMessage(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // The countdown on tvCode starts only after the server accepts the send; errors
                // and failures only toast, leaving the button as it was.
                new TimerUtil(tvCode).timers();
                toast(msg);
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
