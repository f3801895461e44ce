/*
 * Runs one step of a three-step pay password flow, picking the step from the "index" extra (1 when
 * absent) and reopening itself with a Bundle for the next step. Step 1 checks the current password
 * with the server, step 2 takes the new password, and step 3 asks for it again and submits it.
 * Each instance reads what earlier steps passed in during initData and keeps it in its fields
 * until the VerifyEditText reports a full entry. The final request depends on whether a verified
 * old password or an SMS captcha reached step 3.
 */
package master.ppk.ui.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.uni.commoncore.utils.AppManager;
import com.uni.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.widget.VerifyEditText;

import okhttp3.Call;

public class UpdatePayPwdActivity extends BaseActivity {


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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.vet1)
    VerifyEditText vet1;

    /**
     * Current step, 1 to 3. It is set from the intent in initData and read again each time the
     * input completes.
     */
    private int mIndex = 0;
    /**
     * Captcha carried through steps 2 and 3; when it is not empty, step 3 submits with it instead
     * of the old password.
     */
    private String mCode = "";//短信传递
    /**
     * Old password verified in step 1, forwarded to steps 2 and 3 as the "pwd" extra and sent as
     * oldPassword at the end.
     */
    private String mPwd = "";
    /**
     * New password entered in step 2; step 3 only submits when its own entry equals this value.
     */
    private String mSecondPwd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    protected void initData() {
        initTitle("");

        mIndex = getIntent().getIntExtra("index", 1);

        // Each case sets the heading and colors the step indicator: dots tv1 to tv3 and connectors
        // view1 and view2 take the theme color up to the current step and grey after it, so step 2
        // shows two themed dots and one themed connector. An index outside 1 to 3 leaves the
        // layout defaults, and the listener then does nothing.
        switch (mIndex) {
            case 1:
                tvTitle.setText("修改支付密码");
                tvTitle2.setText("请输入支付密码 以验证身份");
                tv1.setBackgroundResource(R.drawable.dot_theme);
                tv2.setBackgroundResource(R.drawable.dot_bfbfbf);
                tv3.setBackgroundResource(R.drawable.dot_bfbfbf);
                view1.setBackgroundColor(getResources().getColor(R.color.color_BFBFBF));
                view2.setBackgroundColor(getResources().getColor(R.color.color_BFBFBF));
                break;
            case 2:
                // Step 1 passes only "pwd". Other callers may pass "code" instead, or neither, which
                // leaves both empty.
                mPwd = getIntent().getExtras().getString("pwd", "");
                mCode = getIntent().getExtras().getString("code", "");
                tvTitle.setText("设置支付密码");
                tvTitle2.setText("请设置新支付密码");
                tv1.setBackgroundResource(R.drawable.dot_theme);
                tv2.setBackgroundResource(R.drawable.dot_theme);
                tv3.setBackgroundResource(R.drawable.dot_bfbfbf);
                view1.setBackgroundColor(getResources().getColor(R.color.theme));
                view2.setBackgroundColor(getResources().getColor(R.color.color_BFBFBF));
                break;
            case 3:
                mPwd = getIntent().getExtras().getString("pwd", "");
                // Read with getStringExtra because step 2 puts it in the bundle as "secondPwd"; it
                // is only compared here, never sent.
                mSecondPwd = getIntent().getStringExtra("secondPwd");
                mCode = getIntent().getExtras().getString("code", "");
                tvTitle.setText("设置支付密码");
                tvTitle2.setText("请再次输入新支付密码");
                tv1.setBackgroundResource(R.drawable.dot_theme);
                tv2.setBackgroundResource(R.drawable.dot_theme);
                tv3.setBackgroundResource(R.drawable.dot_theme);
                view1.setBackgroundColor(getResources().getColor(R.color.theme));
                view2.setBackgroundColor(getResources().getColor(R.color.theme));
                break;

        }

        // Fires once the VerifyEditText holds a full entry; mIndex decides whether the entry is
        // checked, forwarded or submitted.
        vet1.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String pwd) {
                switch (mIndex) {
                    case 1://验证原来支付密码
                        checkPwd(pwd);

                        break;
                    case 2://设置第一次密码
                        // Forwards whichever proof of identity this step received, old password or
                        // captcha, together with the new entry. There is no finish() here, so step
                        // 2 stays open beneath step 3.
                        if (!StringUtils.isEmpty(mPwd)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pwd", "" + mPwd);
                            bundle.putString("secondPwd", "" + pwd);
                            bundle.putInt("index", 3);
                            MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("code", "" + mCode);
                            bundle.putString("secondPwd", "" + pwd);
                            bundle.putInt("index", 3);
                            MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);

                        }

                        break;
                    case 3://设置第二次密码
                        // A mismatch only shows a toast and returns, leaving this screen open and
                        // sending nothing.
                        if (!pwd.equals(mSecondPwd)) {
                            toast("两次密码不一致");
                            return;
                        }
                        // Example: step 1 verified 123456 and step 2 took 654321, so mCode is
                        // empty, and entering 654321 here sends oldPassword 123456 with
                        // newPassword 654321.
                        if (!StringUtils.isEmpty(mCode)) {
                            codeUpdatePwd(pwd);
                        } else {
                            pwdUpdatePwd(pwd);
                        }


                        break;

                }

            }
        });


    }

    /**
     * 验证原来密码
     *
     * @param pwd
     */
    private void checkPwd(String pwd) {
        // The server alone decides whether the entry matches. On success step 2 opens with the
        // checked password and this step finishes, so it leaves the stack.
        Map<String, Object> map = new HashMap<>();
        map.put("payPassword", "" + pwd);
        HttpUtils.updatePayPwd1(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("pwd", "" + pwd);
                bundle.putInt("index", 2);
                MyApplication.openActivity(mContext, UpdatePayPwdActivity.class, bundle);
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
     * 密码 的修改支付密码
     */
    private void pwdUpdatePwd(String nowPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", "" + mPwd);
        map.put("newPassword", "" + nowPwd);
        HttpUtils.updatePayPwd2(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // Passes this class to AppManager so the earlier steps still open can be closed
                // along with this one; finish() then ends this instance.
                AppManager.getInstance().finishActivity(UpdatePayPwdActivity.class);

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
     * 短信 修改支付密码
     */
    private void codeUpdatePwd(String pwd) {
        Map<String, Object> map = new HashMap<>();
        // Sends the stored mobile and the "verifyPhone" event alongside the captcha, so the server
        // can match the captcha to that number and event.
        map.put("mobile", "" + MyApplication.mPreferenceProvider.getMobile());
        map.put("event", "verifyPhone");
        map.put("captcha", "" + mCode);
        map.put("payPassword", "" + pwd);
        HttpUtils.updatePayPwd3(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                AppManager.getInstance().finishActivity(UpdatePayPwdActivity.class);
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
}
