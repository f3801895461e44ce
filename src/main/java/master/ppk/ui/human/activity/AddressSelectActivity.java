/*
 * Collects a province, city and area from a popup plus a typed street into the one mBean, where
 * later picks overwrite earlier ones. PublicWorkActivity opens it for a result with code 101 and
 * reads the bean back with getSerializableExtra.
 */
package master.ppk.ui.human.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.pop.AddressSelectPopup;
import master.ppk.ui.human.bean.AddressSelectBeans;
import master.ppk.ui.mine.bean.JsonBean;

/**
 * 选择地址: province, city and area, then the street; the place goes back in "bean".
 */
public class AddressSelectActivity extends BaseActivity {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    private final AddressSelectBeans mBean = new AddressSelectBeans();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initData() {
        initTitle("选择地址");
    }

    @OnClick({R.id.tv_area, R.id.tv_submit})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_area) {
            // A new popup is built on each tap from JsonBean.fromAssets; its callback sets all
            // three levels at once and shows them run together, so "A", "B" and "C" display as
            // "ABC".
            AddressSelectPopup popup = new AddressSelectPopup(mContext, JsonBean.fromAssets(mContext));
            popup.setOnAddressCallback((province, city, area) -> {
                mBean.setProvince(province);
                mBean.setCity(city);
                mBean.setArea(area);
                tvArea.setText(province + city + area);
            });
            popup.showAtLocation(tvArea, Gravity.BOTTOM, 0, 0);
            return;
        }
        // Area is checked alone because the callback sets province, city and area together, so an
        // empty area means nothing was picked yet.
        if (StringUtils.isEmpty(mBean.getArea())) {
            toast("请选择省市区");
            return;
        }
        if (StringUtils.isEmpty(etAddress.getText().toString().trim())) {
            toast("请输入详细地址");
            return;
        }
        mBean.setAddress(etAddress.getText().toString().trim());
        setResult(RESULT_OK, new Intent().putExtra("bean", mBean));
        finish();
    }
}
