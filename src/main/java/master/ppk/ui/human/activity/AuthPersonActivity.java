/*
 * Collects a person's real-name verification details and two ID card photos, then submits them.
 * Tapping a photo slot records which side is being picked and opens a single-photo picker. The
 * picker's result returns through onActivityResult, which previews the picture and uploads it, and
 * the upload callback stores the returned value for that side. Sex is chosen from a bottom popup.
 * submit checks every field in a fixed order and sends them only when none is empty, closing the
 * screen on success.
 */
package master.ppk.ui.human.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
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
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.CommonSelectPopup;
import master.ppk.pop.bean.CommonSelectBean;
import master.ppk.utils.PhotoSelectSingleUtils;

import okhttp3.Call;

public class AuthPersonActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.view_line)
    View viewLine;


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_card)
    EditText etCard;

    @BindView(R.id.et_work_time)
    EditText etWorkTime;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.iv_positive)
    ImageView ivPositive;

    @BindView(R.id.iv_side)
    ImageView ivSide;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in initData and reused on every tap of the sex field, which reassigns its listener
     * and items each time.
     */
    private CommonSelectPopup mSelectPopup;

    /**
     * Server values for the front and back photos, set only when an upload succeeds; submit treats
     * an empty value as not yet chosen.
     */
    private String mPositive = "";
    private String mSide = "";

    /**
     * "1" while the front is being picked and "2" for the back; uploadImg reads it to decide which
     * of the two fields gets the result.
     */
    private String mSelectType = "";

    /**
     * Holds the latest pick only; each picker result replaces it and the whole list is sent to the
     * upload.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();


    @Override
    protected void initData() {
        initTitle("实名认证");
        mSelectPopup = new CommonSelectPopup(mContext);
        // Option order matters, because the index of the tapped option becomes the submitted sex
        // value: the first entry gives "0" and the second "1". mSexBean is declared further down
        // but is initialized at construction, before initData runs.
        mSexBean.add(new CommonSelectBean("男"));
        mSexBean.add(new CommonSelectBean("女"));
    }


    @OnClick({R.id.tv_submit, R.id.iv_side, R.id.iv_positive, R.id.tv_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_positive:
                mSelectType = "1";
                // The request codes 101 and 102 are matched in onActivityResult to route the
                // picked photo to the right preview.
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<>(), 101);

                break;
            case R.id.iv_side:
                mSelectType = "2";
                PhotoSelectSingleUtils.selectSinglePhoto(mContext, new ArrayList<>(), 102);


                break;
            case R.id.tv_sex:
                mSelectPopup.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommonSelectBean>() {
                    @Override
                    public void onItemClick(View view, int position, CommonSelectBean object) {
                        // Stores the list index, not the label, so picking the second option sends
                        // sex "1".
                        mSex = "" + position;

                        mSelectPopup.dismiss();
                        tvSex.setText(object.getName());
                    }

                    @Override
                    public void onItemLongClick(View view, int position, CommonSelectBean object) {

                    }
                });
                mSelectPopup.setmSelectBeans(mSexBean);
                mSelectPopup.setTitle("选择性别");
                mSelectPopup.showAtLocation(tvSex, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_submit:
                submit();


                break;
            default:
                break;
        }
    }

    private List<CommonSelectBean> mSexBean = new ArrayList<>();

    /**
     * Stays empty until an option is picked, and submit rejects it while empty.
     */
    private String mSex = "";


    private void submit() {
        String name = etName.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        String workTime = etWorkTime.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The checks run in the order of the form, and the first empty value toasts its prompt and
        // stops; nothing is sent unless all eight pass.
        if (StringUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }

        if (StringUtils.isEmpty(mSex)) {
            toast("请选择性别");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            toast("请输入联系方式");
            return;
        }
        if (StringUtils.isEmpty(card)) {
            toast("请输入身份证号");
            return;
        }
        if (StringUtils.isEmpty(workTime)) {
            toast("请输入工作年限");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入年龄");
            return;
        }
        // A photo counts as chosen only after its upload succeeded, so a failed upload leaves this
        // empty and blocks submit even though the preview shows the picture.
        if (StringUtils.isEmpty(mPositive)) {
            toast("请选择正面");
            return;
        }
        if (StringUtils.isEmpty(mSide)) {
            toast("请选择反面");
            return;
        }

        Map map = new HashMap<>();
        // Prefixing each value with "" turns it into a string.
        map.put("username", "" + name);
        map.put("sex", "" + mSex);
        map.put("authMobile", "" + content);
        map.put("cardId", "" + card);
        map.put("workYear", "" + workTime);
        map.put("age", "" + code);
        map.put("frontCardId", "" + mPositive);
        map.put("backCardId", "" + mSide);


        // On success the server message is shown and the screen closes; on an error or network
        // failure the screen stays open with the entered data, so the user can submit again.
        HttpUtils.authPerson(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                ToastUtils.show(mContext, message);
                finish();
            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFail(Call call, IOException exception) {
                ToastUtils.show(mContext, getString(R.string.service_error));

            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, and nothing changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //正面
                case 101:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    uploadImg();
                    // Shows the first picked item in the front slot, with the add-photo image as
                    // the placeholder.
                    ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivPositive, mContext, R.mipmap.pp_add_photo);
                    break;
                //反面
                case 102:
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    ImageUtils.getPic(MyApplication.selectPhotoShow(mContext, mSelectList.get(0)), ivSide, mContext, R.mipmap.pp_add_photo);
                    uploadImg();
                    break;
            }
        }

    }

    /**
     * 上传照片
     */
    public void uploadImg() {
        // The target field is chosen from mSelectType when the request starts, so a later pick
        // of the other side does not redirect it. Errors only toast, and the stored value keeps
        // its previous content.
        final String selectType = mSelectType;
        // The returned data string is stored unchanged as the value later sent for that side.
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // Any type other than "1", including an empty one, is written to the back side.
                if ("1".equals(selectType)) {
                    mPositive = data;
                } else {
                    mSide = data;
                }

            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFail(Call call, IOException exception) {
                ToastUtils.show(mContext, getString(R.string.service_error));

            }
        });


    }


    @Override
    protected int getLayoutId() {
        // The layout whose views the @BindView fields above refer to.
        return R.layout.activity_auth_person;
    }


}
