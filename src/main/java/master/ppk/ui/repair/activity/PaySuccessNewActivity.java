/*
 * Shows activity_pay_success titled 支付成功. Its back button closes the page and does nothing else.
 */
package master.ppk.ui.repair.activity;

import butterknife.OnClick;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 支付成功: shown after a membership is paid.
 */
public class PaySuccessNewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        initTitle("支付成功");
    }

    @OnClick(R.id.tv_back)
    void onBack() {
        finish();
    }
}
