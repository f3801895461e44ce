/*
 * Either button closes this page. tv_watch first opens RepairOrderDetailActivity, passing on the
 * "id" extra this page got.
 */
package master.ppk.ui.repair.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 接单成功: shown after a repair order is taken; it leads on to the order ("id").
 */
public class GetOrderRepairActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_order_repair;
    }

    @Override
    protected void initData() {
        initTitle("接单成功");
    }

    @OnClick({R.id.tv_watch, R.id.tv_back})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_watch) {
            Bundle bundle = new Bundle();
            bundle.putString("id", getIntent().getStringExtra("id"));
            MyApplication.openActivity(mContext, RepairOrderDetailActivity.class, bundle);
        }
        // finish runs for both buttons, so after watching, going back skips this page.
        finish();
    }
}
