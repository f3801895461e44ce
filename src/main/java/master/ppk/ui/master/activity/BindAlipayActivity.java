/*
 * Lets the user link a payout account by sending an SMS code to their stored phone number,
 * uploading a QR image and entering a real name. The "type" intent extra picks the wording: "1"
 * shows the WeChat titles and anything else the Alipay ones. The same value is sent with the bind
 * request. An image picked by the user comes back through onActivityResult, which uploads it and
 * keeps the server's returned string in mPhoto. submit checks the code, the name and mPhoto before
 * posting all of them.
 */
package master.ppk.ui.master.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.utils.TimerUtil;

import okhttp3.Call;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    /**
     * Handed to the picker when it opens. It is replaced wholesale by each CHOOSE_REQUEST result
     * before upload.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Holds the string returned by the last successful upload. It stays empty until then, and
     * submit checks it to require an image.
     */
    private String mPhoto="";
    /**
     * Copied from the "type" extra. If the extra is absent it is null, which still selects the
     * Alipay titles and is sent as the text null.
     */
    private String mType="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }


    @Override
    protected void initData() {
        mType=getIntent().getStringExtra("type");
        tvPhone.setText("绑定的用户手机"+ ArithUtils.showPhone(MyApplication.mPreferenceProvider.getMobile()));
        if ("1".equals(mType)){
            initTitle("绑定微信");
            tvTitle2.setText("第二步：上传微信收款二维码");
            tvTitle3.setText("第三步：填写微信真实姓名");
        }else {
            initTitle("绑定支付宝");
        }
    }

    @OnClick({R.id.iv_photo, R.id.tv_code,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMessage();
                break;
            case R.id.iv_photo:
                PhotoSelectSingleUtils.selectPhoto(mContext,mSelectList,1);
                break;
            case R.id.tv_submit:
                submit();
                break;

        }
    }


    /**
     * 提交
     */
    private void submit() {
        String mCode=etCode.getText().toString().trim();
        String mName=etName.getText().toString().trim();

        // Checks run in this order and stop at the first failure, each with its own toast. Nothing
        // is sent until all three pass.
        if (StringUtils.isEmpty(mCode)){
            toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(mName)){
            toast("请输入名字");
            return;
        }
        if (StringUtils.isEmpty(mPhoto)){
            toast("请选择提现二维码");
            return;
        }
        Map params = new HashMap<>();
        // Uses the same event value that sendMessage sends along with the mobile number.
        params.put("event", "verifyPhone");
        params.put("captcha", mCode + "");
        params.put("type", mType + "");
        params.put("name", mName + "");
        params.put("qrCode", mPhoto + "");
        HttpUtils.bindAlipay(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // The screen closes only on success. On errors it stays open with the inputs
                // intact, so the user can resubmit.
                finish();
                toast(message);
            }

            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the picker request is handled. Cancelled or other results are ignored.
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case PictureConfig.CHOOSE_REQUEST://本地图库
                        // The new selection replaces mSelectList and the upload starts at once.
                        // mPhoto changes only if that upload succeeds.
                        mSelectList = PictureSelector.obtainSelectorList(data);
                        //上传二维码
                        uploadImg();
                        break;
                }
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendMessage() {
        Map params = new HashMap<>();
        params.put("event", "verifyPhone");
        // The code goes to the mobile number stored in preferences, the same one shown in tvPhone
        // through ArithUtils.showPhone.
        params.put("mobile", MyApplication.mPreferenceProvider.getMobile()+"");
        HttpUtils.sendMessage(mContext,params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // A new TimerUtil is attached to tvCode only after the server accepts the request;
                // errors and failures just show a toast.
                new TimerUtil(tvCode).timers();
                toast(message);
            }
            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });

    }


    public void uploadImg() {
        HttpUtils.uploadPhoto(mContext,mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // The returned string is stored for submit and also turned into a URL to show the
                // upload in ivPhoto, with ms_add_photo as the placeholder.
                mPhoto=data;
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(data),ivPhoto,mContext,R.mipmap.ms_add_photo);
            }
            @Override
            public void onError(String message, int code) {
                // A failed upload keeps any earlier mPhoto, so submit can still pass with a
                // previously uploaded image.
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }


}
