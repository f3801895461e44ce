/*
 * Runs the wallet screen. On each resume it fetches the wallet totals and then the first page of
 * balance records, and pull-to-refresh does the same, while load-more fetches only the next record
 * page. The withdrawable amount from the totals reply is kept in a field so the withdraw dialog
 * can show it as a hint. After a successful withdrawal, paging resets and both totals and records
 * load again. Every request uses the inner Callback, which passes the context and the refresh
 * layout to ToastCallBack.
 */
package master.ppk.ui.master.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StatusBarUtils;
import com.uni.commoncore.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.config.Constants;
import master.ppk.ui.human.bean.PurchaseRecordBean;
import master.ppk.ui.master.adapter.WithdrawRecordAdapter;

/**
 * 我的钱包: today's income, the withdrawable and total amounts, withdrawing, the payout account
 * and the latest balance records by page; "全部" opens them all by bill type.
 */
public class MasterWalletActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_day_money)
    TextView tvDayMoney;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private WithdrawRecordAdapter mAdapter;
    /**
     * Current record page, sent as pageNo. Resume, refresh and a finished withdrawal reset it to
     * 1, and load-more increments it before each request.
     */
    private int mPage = 1;
    /**
     * Withdrawable amount as text from the last walletInfo reply. It starts at "0", so the dialog
     * hint reads 可提现0元 if opened before the first reply arrives.
     */
    private String mWithdrawMoney = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_wallet;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        // Sizes the spacer above the title to the status bar height, so the title sits below the
        // transparent status bar this screen asks for.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        centerTitle.setText("我的钱包");
        rightTitle.setText("提现账户");
        rlBack.setOnClickListener(v -> finish());
        mAdapter = new WithdrawRecordAdapter(mContext);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Refresh reloads both the totals and page 1 of the records.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        // Load-more fetches only the next page of records; the totals shown stay as they were.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getRecords();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paging resets on every return to the screen, so the totals and first page are fetched
        // again after visiting the account or record screens.
        mPage = 1;
        getData();
    }

    private void getData() {
        // Totals and records are requested one after the other without waiting, so their replies
        // may arrive in either order; each reply touches only its own views.
        HttpUtils.walletInfo(mContext, new HashMap<String, Object>(), new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                JSONObject wallet = JSON.parseObject(data);
                // Kept for the withdraw dialog's hint. All three amounts are shown as the server's
                // strings, unformatted.
                mWithdrawMoney = wallet.getString("withdrawMoney");
                tvDayMoney.setText(wallet.getString("dayMoney"));
                tvWithdrawMoney.setText(mWithdrawMoney);
                tvTotalMoney.setText(wallet.getString("totalMoney"));
            }
        });
        getRecords();
    }

    private void getRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", Constants.PAGE_SIZE + "");
        map.put("pageNo", mPage + "");
        // Only bill type 0 is requested here; WalletRecordActivity lists the records by tab.
        map.put("billType", "0");
        HttpUtils.purchaseRecordList(mContext, map, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                List<PurchaseRecordBean> list = JSONUtils.parserArray(data, "records", PurchaseRecordBean.class);
                // showPage receives the page number with the list, the refresh layout and the
                // empty view.
                mAdapter.showPage(mPage, list, refreshLayout, llytNoData);
            }
        });
    }

    @OnClick({R.id.right_title, R.id.tv_withdraw, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // The payout account is an Alipay one ("1" would make it WeChat).
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                MyApplication.openActivity(mContext, BindAlipayActivity.class, bundle);
                break;
            case R.id.tv_withdraw:
                EditText input = new EditText(mContext);
                // Numeric keyboard with a decimal point allowed, so an amount such as 12.5 can be
                // typed.
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                input.setHint("可提现" + mWithdrawMoney + "元");
                // The positive button passes the trimmed text to withdraw, which rejects only an
                // empty amount; any other text goes to the server as typed.
                new AlertDialog.Builder(mContext).setTitle("提现金额").setView(input)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("提现", (dialog, which) -> withdraw(input.getText().toString().trim()))
                        .show();
                break;
            case R.id.tv_all:
                MyApplication.openActivity(mContext, WalletRecordActivity.class);
                break;
        }
    }

    /** Asks the server to pay the amount out to the payout account. */
    private void withdraw(String money) {
        // Only an empty amount stops here; values such as "0", or more than the withdrawable sum,
        // pass through to the server.
        if (StringUtils.isEmpty(money)) {
            toast("请输入提现金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        HttpUtils.withdraw(mContext, map, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // A payout changes both the totals and the first page, so paging restarts and both
                // are fetched.
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * Shared base for every request on this screen: it passes the context and refresh layout to
     * ToastCallBack, and subclasses supply only onSuccess.
     */
    private abstract class Callback extends ToastCallBack {
        Callback() {
            super(mContext, refreshLayout);
        }
    }
}
