/*
 * Inflates the address list layout and binds a list view, an empty-state view and an add card. The
 * add card's click is wired through ButterKnife to open AddAddressActivity with no extras.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.widget.CustomRecyclerView;

/**
 * 地址管理: the list of addresses, with a button to add one. Nothing opens it.
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.rlv_address)
    CustomRecyclerView rlvAddress;
    @BindView(R.id.llyt_null)
    LinearLayout llytNull;
    @BindView(R.id.gv_address_add)
    CardView gvAddressAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.gv_address_add})
    void onViewClicked() {
        MyApplication.openActivity(mContext, AddAddressActivity.class);
    }
}
