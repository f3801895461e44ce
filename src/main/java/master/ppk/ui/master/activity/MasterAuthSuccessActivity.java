/*
 * Completion page shown after master certification, titled as finished. It offers two actions:
 * viewing the certification details in AuthMasterInfoActivity, which keeps this page on the back
 * stack, or leaving for the home screen.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.MainActivity;
import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 大师认证成功
 */
public class MasterAuthSuccessActivity extends BaseActivity {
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
    @BindView(R.id.tv_watch)
    TextView tvWatch;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_auth_success;
    }

    @Override
    protected void initData() {
        initTitle("认证完成");
    }


    @OnClick({R.id.tv_watch, R.id.tv_receiver})
    public void onClick(View view) {
        // Only tv_watch and tv_receiver are routed to this handler; the other bound views are not
        // handled here.
        switch (view.getId()) {
            case R.id.tv_watch:
                // This action does not call finish, so Back from the details screen returns to
                // this page.
                MyApplication.openActivity(mContext, AuthMasterInfoActivity.class);
                break;
            case R.id.tv_receiver:
                // Opens the home screen of the certified role and finishes this one, so Back does
                // not return to the completion page.
                MyApplication.openActivity(mContext, MainActivity.ofRole());
                finish();
                break;
        }
    }

}
