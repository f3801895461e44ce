/*
 * First step of the account deletion flow. It shows the 注销账号 title, and its submit view opens
 * ExitActivity2 without passing any extras.
 */
package master.ppk.ui.master.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;

public class ExitActivity1 extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit1;
    }

    @Override
    protected void initData() {
        initTitle("注销账号");
    }

    /**
     * This screen is not finished here, so it stays under the next step.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        //下一步
        MyApplication.openActivity(mContext, ExitActivity2.class);
    }
}
