/*
 * Inflates the add-address layout and binds its views: a selected-id label, text fields for an id,
 * a name and a phone number, an on/off switch, a right title button and an address picker label.
 * Taps on the right title and on the address label both go to onViewClicked, which receives the
 * tapped view.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 新增地址: the form of a new address. Nothing opens it.
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tv_select_id)
    TextView tvSelectId;
    @BindView(R.id.edt_add_id)
    EditText edtAddId;
    @BindView(R.id.edt_add_name)
    EditText edtAddName;
    @BindView(R.id.edt_add_phone)
    EditText edtAddPhone;
    @BindView(R.id.st_open)
    Switch stOpen;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.right_title, R.id.tv_select_address})
    void onViewClicked(View view) {
    }
}
