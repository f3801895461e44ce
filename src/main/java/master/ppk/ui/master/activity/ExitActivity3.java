/*
 * Last confirming step of account deletion. Submit opens a tips popup. Confirming sends the
 * category and reason that ExitActivity2 passed as extras to the logout request. On success the
 * stored user info is cleared, the closing screen is opened, and AppManager finishes all
 * activities as well as this one. The back view returns to the previous step.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.AppManager;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.TipsPopup;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.utils.TipsUtils;

import okhttp3.Call;

public class ExitActivity3 extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit3;
    }

    @Override
    protected void initData() {
        initTitle("注销账号");
    }

    @OnClick({R.id.tv_submit, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The popup is anchored to tvBack. Nothing is sent unless the user confirms in it.
                TipsUtils.show(mContext, tvBack, "提示", "请再次确认，你已了解注销风\n险，并要继续执行该操作", new TipsPopup.OnTipsCallback() {
                    @Override
                    public void submit() {
                        Map map = new HashMap<>();
                        // A missing "type" extra defaults to 1. A missing "content" extra is
                        // turned into the text "null" by the string concatenation.
                        map.put("delType", "" + getIntent().getIntExtra("type", 1));
                        map.put("delReason", "" + getIntent().getStringExtra("content"));
                        HttpUtils.logout(mContext, map, new MyCallBack() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                // Order on success: user data is cleared first, then ExitActivity4
                                // is opened, then the activity stack and this screen are finished.
                                LoginCheckUtils.clearUserInfo(mContext);
                                MyApplication.openActivity(mContext, ExitActivity4.class);
                                AppManager.getInstance().finishAllActivity();
                                finish();
                            }

                            @Override
                            public void onError(String msg, int code) {
                                // On a server error or network failure the user stays on this
                                // screen and can confirm again.
                                ToastUtils.show(mContext, msg);
                            }

                            @Override
                            public void onFail(Call call, IOException e) {
                                ToastUtils.show(mContext, mContext.getResources().getString(R.string.service_error));
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
    }
}
