/*
 * Keeps the form in fields: type ids and names from a popup, an address from AddressSelectActivity
 * (code 101), new local pictures from the picture selector, and in edit mode values loaded from
 * the card. Pictures come in two sets, URLs already on the server held by the adapter and new
 * files in mSelectList; only the new set is uploaded, and both are joined into one comma list. The
 * page closes only after publish succeeds.
 */
package master.ppk.ui.human.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.ToastCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.SelectWorkTypePopup;
import master.ppk.ui.human.bean.AddressSelectBeans;
import master.ppk.ui.human.bean.HumanPersonDetailBean;
import master.ppk.ui.mine.adapter.GridImageAdapter;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.utils.TimerUtil;

/**
 * 发布找活 / 修改找活: a worker card's work types, introduction, city and place, contact phone (with
 * an SMS code when it is not the signed-in one) and pictures. With "update" it edits card "id".
 */
public class PublicWorkActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private GridImageAdapter mPhotoAdapter;
    /**
     * Newly picked, not yet uploaded pictures; a picker result replaces this list as a whole.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * mTypeIds goes to the server and mKeywords is the text shown; an empty mKeywords is what
     * marks the type as not chosen.
     */
    private String mTypeIds = "";
    private String mKeywords = "";
    /**
     * Null until an address is picked or a card is loaded; submit treats null as no place chosen.
     */
    private AddressSelectBeans mAddress;
    /**
     * Empty for a new card, and still sent as workerId.
     */
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_work;
    }

    @Override
    protected void initData() {
        boolean update = getIntent().getBooleanExtra("update", false);
        initTitle(update ? "修改找活" : "发布找活");
        // Starting with the signed-in mobile means an unchanged phone needs no SMS code on submit.
        etPhone.setText(MyApplication.mPreferenceProvider.getMobile());
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPhotoAdapter = new GridImageAdapter(mContext, () -> PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList, 9));
        mPhotoAdapter.setList(mSelectList);
        rvPhoto.setAdapter(mPhotoAdapter);
        if (update) {
            mId = getIntent().getStringExtra("id");
            getData();
        }
    }

    /** The card being edited fills the form. */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("workerId", mId);
        HttpUtils.huntingWorkDetail(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                HumanPersonDetailBean bean = JSONUtils.jsonString2Bean(data, HumanPersonDetailBean.class);
                mTypeIds = bean.getWorkTypeIds();
                // Keywords are joined with commas for display and sending, so ["a", "b"] becomes
                // "a,b".
                mKeywords = String.join(",", bean.getKeywords());
                tvType.setText(mKeywords);
                etContent.setText(bean.getSelfIntroduce());
                etPhone.setText(bean.getContactsMobile());
                // A loaded card gives only city and street, so area stays unset and the text shows
                // city plus street, while a picker result shows city, area and street.
                mAddress = new AddressSelectBeans();
                mAddress.setCity(bean.getWorkCity());
                mAddress.setAddress(bean.getWorkDetailAddress());
                tvCity.setText(bean.getWorkCity() + bean.getWorkDetailAddress());
                // Server pictures arrive as one comma-separated string; an empty one is skipped,
                // because splitting it would give a single empty URL.
                if (!StringUtils.isEmpty(bean.getPicture())) {
                    mPhotoAdapter.setPhotoUrl(Arrays.asList(bean.getPicture().split(",")));
                    mPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 101) {
            mAddress = (AddressSelectBeans) data.getSerializableExtra("bean");
            tvCity.setText(mAddress.getCity() + mAddress.getArea() + mAddress.getAddress());
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The result is a new list object, so it must be handed to the adapter again;
            // notifying alone would leave the adapter on the old list.
            mSelectList = PictureSelector.obtainSelectorList(data);
            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_type, R.id.tv_city, R.id.tv_code, R.id.tv_submit})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                SelectWorkTypePopup popup = new SelectWorkTypePopup(mContext);
                // firstId is not used; secondIds become the ids sent and name the text shown.
                popup.setTypeCallback((firstId, secondIds, name) -> {
                    mTypeIds = secondIds;
                    mKeywords = name;
                    tvType.setText(name);
                });
                popup.showAtLocation(tvType, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_city:
                MyApplication.openActivityForResult(mContext, AddressSelectActivity.class, 101);
                break;
            case R.id.tv_code:
                // The code goes to the number currently typed, and the countdown on tvCode starts
                // only after the server accepts the send.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", etPhone.getText().toString().trim());
                map.put("event", "verifyPhone");
                HttpUtils.sendMessage(mContext, map, new ToastCallBack(mContext) {
                    @Override
                    public void onSuccess(String data, String msg) {
                        new TimerUtil(tvCode).timers();
                    }
                });
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /** Checks the form in its order, uploads new pictures, then publishes. */
    private void submit() {
        // Checks run top to bottom and only the first failing one prompts; an empty type, for
        // example, hides every later problem.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(mKeywords)) {
            toast("请选择工种");
        } else if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
            toast("请输入自我介绍");
        } else if (mAddress == null) {
            toast("请选择工作地点");
        } else if (StringUtils.isEmpty(phone)) {
            toast("请输入联系方式");
        } else if (!phone.equals(MyApplication.mPreferenceProvider.getMobile()) && StringUtils.isEmpty(etCode.getText().toString().trim())) {
            toast("请输入验证码");
        } else if (mSelectList.isEmpty()) {
            // With no new pictures, only the URLs already on the server are joined and sent.
            publish(String.join(",", mPhotoAdapter.getmPhotoUrl()));
        } else {
            HttpUtils.uploadPhoto(mContext, mSelectList, new ToastCallBack(mContext) {
                @Override
                public void onSuccess(String data, String msg) {
                    // The adapter's URL list is copied so adding the upload result leaves it
                    // untouched; the result is appended as one more entry, so u1, u2 and result d
                    // give "u1,u2,d".
                    List<String> pictures = new ArrayList<>(mPhotoAdapter.getmPhotoUrl());
                    pictures.add(data);
                    publish(String.join(",", pictures));
                }
            });
        }
    }

    private void publish(String pictures) {
        Map<String, String> map = new HashMap<>();
        map.put("workerId", mId);
        map.put("workTypeIds", mTypeIds);
        map.put("keywords", mKeywords);
        map.put("selfIntroduce", etContent.getText().toString().trim());
        // The picked city fills both workCity and liveCity; captcha is sent even when it was not
        // required.
        map.put("workCity", mAddress.getCity());
        map.put("liveCity", mAddress.getCity());
        map.put("workDetailAddress", mAddress.getAddress());
        map.put("contactsMobile", etPhone.getText().toString().trim());
        map.put("captcha", etCode.getText().toString().trim());
        map.put("picture", pictures);
        map.put("isVideo", "0");
        HttpUtils.publicWorker(mContext, map, new ToastCallBack(mContext) {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }
        });
    }
}
