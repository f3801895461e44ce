/*
 * Picks one licence picture and uploads it at once, keeping the returned path; submit then sends
 * company name, credit code and that path together and closes on success.
 */
package master.ppk.ui.human.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.utils.PhotoSelectSingleUtils;

/**
 * 企业认证: the company's name, credit code and business licence picture.
 */
public class AuthCompanyActivity extends BaseActivity {
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    /**
     * Stays empty until an upload succeeds, which keeps submit blocked; a later pick and upload
     * replaces it.
     */
    private String mLicense = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_company;
    }

    @Override
    protected void initData() {
        initTitle("企业认证");
    }

    @OnClick(R.id.iv_license)
    void onLicense() {
        // The empty list means nothing is preselected; 101 is the code onActivityResult waits for.
        PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<>(), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, leaving any earlier licence in
        // place.
        if (resultCode != RESULT_OK || requestCode != 101) return;
        HttpUtils.uploadPhoto(mContext, PictureSelector.obtainSelectorList(data), new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String path, String msg) {
                mLicense = path;
                // The server path is stored as given and only turned into a full URL for display,
                // with pp_add_photo as the placeholder.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(path), ivLicense, mContext, R.mipmap.pp_add_photo);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("companyName", etCompany.getText().toString().trim());
        map.put("creditCode", etCredit.getText().toString().trim());
        map.put("licensePicture", mLicense);
        // Every field is checked; the first empty one stops submit with one shared prompt, so
        // HashMap's iteration order makes no difference.
        for (Map.Entry<String, String> field : map.entrySet()) {
            if (StringUtils.isEmpty(field.getValue())) {
                toast("请完善企业信息");
                return;
            }
        }
        HttpUtils.authCompany(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }
        });
    }
}
