/*
 * Collects a worker's certification application (name, sex, contact, ID number, work years, age,
 * three ID photos, a certification type and up to three service categories) and posts it to the
 * server. Each photo is uploaded as soon as it is picked, and only the id the server returns is
 * kept, so submit sends ids rather than images. Choosing a type fetches that type's categories,
 * which replace the category list with the first entry preselected. A successful submit stores the
 * status and type in preferences, and back navigation reads those stored values to choose which
 * main screen to open.
 */
package master.ppk.ui.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.CommonSelectPopup;
import master.ppk.pop.bean.CommonSelectBean;
import master.ppk.ui.home.adapter.MasterClassifyAdapter;
import master.ppk.ui.master.MainMasterActivity;
import master.ppk.ui.master.bean.AppointClassifyFirstBean;
import master.ppk.ui.repair.MainRepairActivity;
import master.ppk.ui.trucking.MainTruckingActivity;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.widget.FlowLayoutManager;

import okhttp3.Call;

public class AuthMasterActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_side)
    ImageView ivSide;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_work_time)
    EditText etWorkTime;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.rlv_car_no)
    RelativeLayout rlvCarNo;
    @BindView(R.id.rlv_car_color)
    RelativeLayout rlvCarColor;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rlv_classify)
    RelativeLayout rlClassify;
    /**
     * The three photo fields hold server ids and stay empty until their upload succeeds.
     * mSelectType holds "1", "2" or "3" for whichever photo picker was opened last, so the upload
     * callback knows which field to fill.
     */
    private String mPositive = "", mSide = "", mHand = "", mSelectType = "";
    /**
     * Holds the latest picker result; it is replaced on each OK result and handed to uploadImg.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private CommonSelectPopup mSelectPopup;
    private CommonSelectPopup mTypePopup;
    private List<CommonSelectBean> mSexBean = new ArrayList<>();
    private List<CommonSelectBean> mTypeBean = new ArrayList<>();
    /**
     * mSex is the zero-based position in the sex list ("0" or "1").
     */
    private String mSex = "";
    /**
     * mType is one-based ("1" to "3"); it is sent as authMasterType, passed to the category
     * request, and parsed to an int after a successful submit.
     */
    private String mType = "";
    private MasterClassifyAdapter adapter;
    /**
     * Comma-joined form of listMasterClassifyIds, rebuilt from scratch on every submit.
     */
    private String masterClassifyIds = "";
    /**
     * Ids of the checked categories, kept in step with the adapter's checked flags by the item
     * click handler and reset by getClassify.
     */
    private ArrayList<String> listMasterClassifyIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_master;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

        initTitle("我的认证");
        //性别
        mSelectPopup = new CommonSelectPopup(mContext);
        // The popup position becomes mSex, so the order of these two entries fixes the values sent
        // to the server.
        mSexBean.add(new CommonSelectBean("男"));
        mSexBean.add(new CommonSelectBean("女"));
        //认证类型
        mTypePopup = new CommonSelectPopup(mContext);
        // Order matters: positions 0, 1 and 2 become types 1, 2 and 3, which both the category
        // request and onBackPressed rely on.
        mTypeBean.add(new CommonSelectBean("货物搬运"));
        mTypeBean.add(new CommonSelectBean("物品维修"));
        mTypeBean.add(new CommonSelectBean("上门回收"));

        adapter = new MasterClassifyAdapter(mContext);
        // Tapping a category toggles it, and at most three may be checked at once.
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AppointClassifyFirstBean>() {
            @Override
            public void onItemClick(View view, int position, AppointClassifyFirstBean itemData) {
                if (adapter.getList().get(position).isChecked()) {
                    adapter.getList().get(position).setChecked(false);
                    listMasterClassifyIds.remove(itemData.getId());
                    adapter.notifyDataSetChanged();
                } else {
                    // Counts the checked items before checking another. If three are already
                    // checked the tap is ignored with no feedback: with A, B and C checked,
                    // tapping D leaves D unchecked and the id list unchanged.
                    int num = 0;
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (adapter.getList().get(i).isChecked()) {
                            num++;
                        }
                    }
                    if (num == 3) {
                        return;
                    }
                    adapter.getList().get(position).setChecked(true);
                    listMasterClassifyIds.add(itemData.getId());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, AppointClassifyFirstBean itemData) {

            }
        });
        // The list starts empty and is filled by getClassify after a type is chosen.
        rvClassify.setAdapter(adapter);
        rvClassify.setLayoutManager(new FlowLayoutManager());


    }

    @Override
    public void onBackPressed() {
        // A nonzero stored status routes by stored type: 1 opens MainTruckingActivity, 2 opens
        // MainRepairActivity and 3 opens MainMasterActivity. Any other type opens nothing, but the
        // activity still finishes. Status 0 goes to MainTruckingActivity.
        if (MyApplication.mPreferenceProvider.getAuthMasterStatus() != 0) {
            if (MyApplication.mPreferenceProvider.getAuthMasterType() == 1) {
                MyApplication.openActivity(mContext, MainTruckingActivity.class);
            } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 2) {
                MyApplication.openActivity(mContext, MainRepairActivity.class);

            } else if (MyApplication.mPreferenceProvider.getAuthMasterType() == 3) {
                MyApplication.openActivity(mContext, MainMasterActivity.class);
            }
        } else {
            MyApplication.openActivity(mContext, MainTruckingActivity.class);
        }
        // Finishing after starting the main screen takes this form off the back stack.
        finish();
    }

    @OnClick({R.id.iv_positive,
            R.id.iv_side, R.id.iv_hand,
            R.id.tv_sex, R.id.tv_submit, R.id.tv_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_positive:
                // mSelectType is set before the picker launches so that uploadImg, called from
                // onActivityResult, knows which field the returned id belongs to. Request codes
                // 101 to 103 select the preview view.
                mSelectType = "1";
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<LocalMedia>(), 101);
                break;
            case R.id.iv_side:
                mSelectType = "2";
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<LocalMedia>(), 102);
                break;
            case R.id.iv_hand:
                mSelectType = "3";
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<LocalMedia>(), 103);
                break;
            //选择性别
            case R.id.tv_sex:
                // The listener is attached again each time the popup opens; it stores position 0
                // or 1 as mSex and shows the chosen label.
                mSelectPopup.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommonSelectBean>() {
                    @Override
                    public void onItemClick(View view, int position, CommonSelectBean itemData) {
                        mSex = position + "";
                        mSelectPopup.dismiss();
                        tvSex.setText(itemData.getName());
                    }

                    @Override
                    public void onItemLongClick(View view, int position, CommonSelectBean itemData) {

                    }
                });

                mSelectPopup.setmSelectBeans(mSexBean);
                mSelectPopup.setTitle("选择性别");
                mSelectPopup.showAtLocation(tvSex, Gravity.BOTTOM, 0, 0);
                break;

            //选择认证类型
            case R.id.tv_classify:
                mTypePopup.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommonSelectBean>() {
                    @Override
                    public void onItemClick(View view, int position, CommonSelectBean itemData) {
                        // The one-based conversion happens before getClassify runs, because the
                        // request reads mType.
                        mType = (position + 1) + "";
                        mTypePopup.dismiss();
                        tvClassify.setText(itemData.getName());
                        // Every type loads its categories; only positions 1 and 2 hide the car
                        // number and colour rows.
                        if (position == 0) {
                            getClassify();
                            rlvCarNo.setVisibility(View.VISIBLE);
                            rlvCarColor.setVisibility(View.VISIBLE);
                            rlClassify.setVisibility(View.VISIBLE);
                        } else if (position == 1 || position == 2) {
                            getClassify();
                            rlvCarNo.setVisibility(View.GONE);
                            rlvCarColor.setVisibility(View.GONE);
                            rlClassify.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position, CommonSelectBean itemData) {

                    }
                });

                mTypePopup.setmSelectBeans(mTypeBean);
                mTypePopup.setTitle("入驻分类");
                mTypePopup.showAtLocation(tvSex, Gravity.BOTTOM, 0, 0);
                break;


            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // All text fields are trimmed, so input made only of whitespace counts as empty.
        String mName = etName.getText().toString().trim();
        String mContent = etContent.getText().toString().trim();
        String mCard = etCard.getText().toString().trim();
        String mWorkTime = etWorkTime.getText().toString().trim();
        String mCode = etCode.getText().toString().trim();
        etCarNo.getText().toString().trim();
        etCarColor.getText().toString().trim();

        // Checks run in form order and stop at the first missing value with a toast. mType is not
        // checked here, but the category list checked below can only be non-empty after a type has
        // been chosen.
        if (StringUtils.isEmpty(mName)) {
            toast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mSex)) {
            toast("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(mContent)) {
            toast("请输入联系方式");
            return;
        }
        if (StringUtils.isEmpty(mCard)) {
            toast("请输入身份证号");
            return;
        }
        if (StringUtils.isEmpty(mWorkTime)) {
            toast("请输入工作年限");
            return;
        }
        if (StringUtils.isEmpty(mCode)) {
            toast("请输入年龄");
            return;
        }
        // These fields hold upload ids rather than paths, so a photo whose upload failed or has
        // not yet returned fails these checks.
        if (StringUtils.isEmpty(mPositive)) {
            toast("请选择正面");
            return;
        }
        if (StringUtils.isEmpty(mSide)) {
            toast("请选择反面");
            return;
        }
        if (StringUtils.isEmpty(mHand)) {
            toast("请选择手持证件照");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Prefixing each value with an empty string sends every entry as a String.
        map.put("username", "" + mName);
        map.put("sex", "" + mSex);
        map.put("authMobile", "" + mContent);
        map.put("cardId", "" + mCard);
        map.put("workYear", "" + mWorkTime);
        map.put("age", "" + mCode);
        map.put("frontCardId", "" + mPositive);
        map.put("backCardId", "" + mSide);
        map.put("handCardId", "" + mHand);
        map.put("authMasterType", "" + mType);

        // Joins the ids with commas and no trailing comma: ["4", "9"] gives "4,9". An empty list
        // gives an empty string, which the check below rejects.
        masterClassifyIds = "";
        for (int i = 0; i < listMasterClassifyIds.size(); i++) {
            if (i == listMasterClassifyIds.size() - 1) {
                masterClassifyIds += listMasterClassifyIds.get(i);
            } else {
                masterClassifyIds += listMasterClassifyIds.get(i) + ",";
            }
        }

        if (StringUtils.isEmpty(masterClassifyIds)) {
            toast("请选择接单范围");
            return;
        }
        map.put("masterClassifyIds", "" + masterClassifyIds);

        HttpUtils.authMaster(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {

                ToastUtils.show(mContext, "认证已提交，请耐心等待审核");
                // The app now routes by the certified role.
                MyApplication.mPreferenceProvider.setAuthMasterStatus(1);
                // mType is one of "1" to "3" here, as argued above, so the parse succeeds and
                // yields the values onBackPressed switches on.
                MyApplication.mPreferenceProvider.setAuthMasterType(Integer.parseInt(mType));
                MyApplication.openActivity(mContext, MasterAuthSuccessActivity.class);
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                // A server-side rejection only shows its message; the form stays filled so the
                // user can correct it and submit again.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is cleared even when the pick was cancelled, so no earlier selection is left to
        // upload.
        mSelectList.clear();
        // Only an OK result reads the picker output. Each case reads the first item, so the picker
        // must return at least one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    // Shows the picked image in the tapped view, then starts its upload right away
                    // so that submit has an id to send.
                    ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivPositive, mContext, R.mipmap.pp_add_photo);
                    uploadImg();
                    break;

                case 102:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivSide, mContext, R.mipmap.pp_add_photo);
                    uploadImg();
                    break;

                case 103:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivHand, mContext, R.mipmap.pp_add_photo);
                    uploadImg();
                    break;
            }
        }
    }

    //上传图片获取id
    public void uploadImg() {
        // Uploads whatever mSelectList holds at the time of the call. On success, data is the id
        // stored in the field that mSelectType chose when the upload started. On error the field
        // keeps its previous value.
        final String selectType = mSelectType;
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                if ("1".equals(selectType)) {
                    mPositive = data;
                } else if ("2".equals(selectType)) {
                    mSide = data;
                } else if ("3".equals(selectType)) {
                    mHand = data;
                }
            }

            @Override
            public void onError(String msg, int code) {
                // A failed upload only shows a toast; the user has to pick the photo again to
                // retry.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }

    private void getClassify() {
        HashMap<String, Object> map = new HashMap<>();
        // mType selects which categories the server returns; the empty map carries no extra
        // parameters.
        HttpUtils.getClassFirst(mContext, mType, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                List<AppointClassifyFirstBean> datas = JSONUtils.jsonString2Beans(data, AppointClassifyFirstBean.class);
                if (datas != null && datas.size() > 0) {
                    // A non-empty result checks the first category and makes it the only selected
                    // id, discarding the selections made under the previous type. A null or empty
                    // result leaves both the list and the selections as they were.
                    datas.get(0).setChecked(true);
                    listMasterClassifyIds.clear();
                    listMasterClassifyIds.add(datas.get(0).getId());
                    adapter.refreshList(datas);
                    // The classify row is also made visible here, so it still appears if the list
                    // arrives after the type handler has run.
                    rlClassify.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Errors only show a toast; the previous list and selections remain.
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }
}
