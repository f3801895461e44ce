/*
 * Lets the user publish a new recruitment post or, when started with the "update" extra, edit the
 * existing one named by the "id" extra. initData sets up a three-column media grid and a phone
 * watcher, and in edit mode getData loads the post into the form and the media fields. A popup or
 * the photo picker supplies pictures or one video, and onActivityResult stores the selection, sets
 * isVideo and, for a video, saves and uploads a thumbnail. submit validates the form and, while
 * picked media still lacks server URLs, hands off to uploadImg, which stores the returned URLs and
 * calls submit again to send the post.
 */
package master.ppk.ui.human.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.BitmapUtils;
import com.uni.commoncore.utils.InputCheckUtil;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.SoftInputUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.SelectPhotoVideoPopup;
import master.ppk.pop.SelectWorkTypePopup;
import master.ppk.ui.human.bean.AddressSelectBeans;
import master.ppk.ui.human.bean.HumanWorkDetailBean;
import master.ppk.ui.mine.adapter.GridImageAdapter;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.utils.TimerUtil;
import master.ppk.widget.FullyGridLayoutManager;

import okhttp3.Call;

/**
 * The layout id and initData are supplied to BaseActivity; the fields below carry the form's state
 * between the pickers, the uploads and submit.
 */
public class PublicPersonActivity extends BaseActivity {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_code)
    EditText etCode;


    /**
     * Local media from the latest picker pass. onActivityResult replaces this list, uploadImg
     * sends it, and submit uses its size to tell whether an upload is still pending.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private GridImageAdapter mPhotoAdapter;

    /**
     * Comma-joined picture URLs sent as the picture param: loaded by getData, set by uploadImg on
     * a new post, and rebuilt from the adapter's kept URLs on an edit.
     */
    private String mPhoto = ""; // 图片
    /**
     * Held as a string because it goes straight into the isVideo request param; getData and every
     * picker result overwrite it.
     */
    private String isVideo = "1";  //是否是视频    1 =是   0=不是
    /**
     * Records which picker was opened; read when the picker's result arrives to decide isVideo and
     * whether to make a thumbnail.
     */
    private boolean isSelectVideo = false; //是否选择的视频
    /**
     * Thumbnail URL sent as videoPicture; filled by getData or, asynchronously, by
     * uploadVideoThumb.
     */
    private String mVideoPic = "";  //视频缩略图
    /**
     * Server path of the video; while it is empty, submit treats a picked video as not yet
     * uploaded.
     */
    private String mVideoUrl = "";

    /**
     * Set together by the work-type popup or by getData; submit requires only the first-level id.
     */
    private String mFirstId = ""; //选中的工种一级id
    private String mSecondId = ""; //选中的工种二级id


    /**
     * Location from AddressSelectActivity (request 101) or from getData. mCity is required by
     * submit and is appended to the generated title; lat and lng are kept as strings for the
     * request.
     */
    private String mCity = "";
    private String mArea = "";
    private String mAddressDetail = "";
    private String mLat = "";
    private String mLng = "";

    /**
     * Job id and edit flag from the launching intent; isUpdate picks the title, whether the post
     * is loaded, the upload rules and which endpoint submit calls.
     */
    private String mId = "";
    private boolean isUpdate = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_person;
    }


    @Override
    protected void initData() {

        mId = getIntent().getStringExtra("id");
        isUpdate = getIntent().getBooleanExtra("update", false);

        if (isUpdate) {
            initTitle("修改招聘");
        } else {
            initTitle("发布招聘");
        }

        // Three columns; vertical scrolling is switched off so the grid does not scroll by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 不需要滚动
                return false;
            }
        };
        rvPhoto.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it already exists here; the limit of
        // nine is lowered to one when a video is chosen.
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setSelectMax(9);
        mPhotoAdapter.setList(mSelectList);

        rvPhoto.setAdapter(mPhotoAdapter);


        // The watcher is added after this call, so this prefill does not run it; later edits do,
        // including the setText in getData.
        etPhone.setText("" + MyApplication.mPreferenceProvider.getMobile());

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the trimmed text with the stored mobile on every change: any
                // difference, even one digit, shows the code row and button, and typing the stored
                // number back hides them. submit reads this row's visibility to decide whether a
                // code is required.
                if (MyApplication.mPreferenceProvider.getMobile().equals(etPhone.getText().toString().trim())) {
                    rlCode.setVisibility(View.GONE);
                    tvCode.setVisibility(View.GONE);
                } else {
                    rlCode.setVisibility(View.VISIBLE);
                    tvCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Only an edit loads the existing post; a new post starts from empty fields.
        if (isUpdate) {
            getData();
        }
    }

    /**
     * Fetches the job by id, with the stored coordinates, and copies the reply into both the views
     * and the fields submit reads, so saving without changes resends the loaded values.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("jobId", "" + mId);
        params.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        params.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        HttpUtils.huntingJobDetail(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                HumanWorkDetailBean bean = JSONUtils.jsonString2Bean(data, HumanWorkDetailBean.class);
                if (bean != null) {

                    String keyWords = "";
                    // Joins the keywords one per line; e.g. [A, B] gives "A\nB". While keyWords is
                    // still empty, the next keyword replaces it instead of being appended.
                    for (int i = 0; i < bean.getKeywords().size(); i++) {
                        if (StringUtils.isEmpty(keyWords)) {
                            keyWords = bean.getKeywords().get(i);
                        } else {
                            keyWords = keyWords + "\n" + bean.getKeywords().get(i);
                        }
                    }

                    mFirstId = bean.getWorkTypeIdFirst();
                    mSecondId = bean.getWorkTypeIds();
                    tvType.setText("" + keyWords);// 工种
                    etContent.setText("" + bean.getWorkContent()); // 需求描述
                    etName.setText("" + bean.getContactsName()); // 联系人
                    // Setting the phone runs the watcher, so the code row appears when the post's
                    // contact number differs from the stored mobile.
                    etPhone.setText("" + bean.getContactsMobile()); // 联系方式
                    mLat = bean.getLatitude();
                    mLng = bean.getLongitude();
                    mCity = bean.getWorkCity();
                    mArea = bean.getDistrict();
                    mAddressDetail = bean.getWorkDetailAddress();
                    tvCity.setText(bean.getWorkCity() + mArea);

                    // The integer flag becomes the string form submit sends, e.g. 1 gives "1".
                    isVideo = "" + bean.getIsVideo();
                    // A video post allows one item, and the adapter shows it by its thumbnail URL;
                    // mVideoUrl keeps the real path so an unchanged video is resent without
                    // uploading again.
                    if (bean.getIsVideo() == 1) {
                        mPhotoAdapter.setSelectMax(1);
                        mPhotoAdapter.setVideoUrl(bean.getVideoPicture());
                        mPhotoAdapter.notifyDataSetChanged();

                        mVideoUrl = bean.getVideoPath();
                        mVideoPic = bean.getVideoPicture();
                    } else {

                        // The picture field is comma-separated, e.g. "a,b" gives two grid cells.
                        // These URLs live in the adapter's photo list, apart from mSelectList,
                        // which stays empty until new media is picked.
                        String[] arr = bean.getPicture().split(",");
                        List<String> photoUrl = new ArrayList<>();
                        for (int i = 0; i < arr.length; i++) {
                            photoUrl.add(arr[i]);
                        }
                        mPhotoAdapter.setPhotoUrl(photoUrl);
                        mPhotoAdapter.notifyDataSetChanged();

                        mPhoto = bean.getPicture();
                    }


                }
            }

            // onError shows the server's message; onFail covers a network failure and shows a
            // generic string.
            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }


    /**
     * tv_city starts the address screen with request code 101, which onActivityResult handles;
     * tv_type opens the work-type popup at the bottom.
     */
    @OnClick({R.id.tv_type, R.id.tv_city, R.id.tv_submit, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:  //验证码
                sendMessage();
                break;
            case R.id.tv_city: // 选择城市
                // Hides the keyboard before leaving for the address screen.
                SoftInputUtils.hideKeyboard(etCode);
                MyApplication.openActivityForResult(mContext, AddressSelectActivity.class, 101);
                break;
            case R.id.tv_type: // 选择工种
                SelectWorkTypePopup typePopup = new SelectWorkTypePopup(mContext);
                typePopup.setTypeCallback(new SelectWorkTypePopup.OnSelectTypeCallback() {
                    @Override
                    public void selectCallback(String firstTypeId, String secondTypeId, String typeName) {

                        // The popup returns both ids and the display name together, so the label
                        // and the ids stay in step.
                        mFirstId = firstTypeId;
                        mSecondId = secondTypeId;
                        tvType.setText(typeName);
                    }
                });
                typePopup.showAtLocation(tvCity, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    /**
     * Checks in a fixed order and reports only the first gap: work type, city, description,
     * contact, phone, then the code when its row is shown. uploadImg calls it again after each
     * successful upload, so params are rebuilt from the fields every time.
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (StringUtils.isEmpty(mFirstId)) {
            toast("请选择招工工种");
            return;
        }

        if (StringUtils.isEmpty(mCity)) {
            toast("请选择招工城市");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            toast("请输入招工描述");
            return;
        }

        if (StringUtils.isEmpty(name)) {
            toast("请输入联系人");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }

        if (rlCode.getVisibility() == View.VISIBLE && StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }

        // The title is the first 20 characters of the description plus the city; e.g. a
        // 25-character description keeps 20 characters then the city, while a 12-character one is
        // used whole.
        String title = "";
        if (content.length() > 20) {
            title = content.substring(0, 20) + mCity;
        } else {
            title = content + mCity;
        }

        Map<String, String> params = new HashMap<>();
        params.put("workTypeIdFirst", "" + mFirstId);  //一级工种ID
        params.put("workTypeIds", "" + mSecondId);  //二级工种id
        params.put("workCity", "" + mCity);
        params.put("district", "" + mArea);
        params.put("workDetailAddress", "" + mAddressDetail);
        params.put("longitude", "" + mLng);
        params.put("latitude", "" + mLat);
        params.put("workTitle", "" + title);
        params.put("workContent", "" + content);

        params.put("contactsName", "" + name);
        params.put("contactsMobile", "" + phone);
        // Same event name that sendMessage uses to request the code; captcha is sent even when
        // empty because the phone matches.
        params.put("event", "verifyPhone");
        params.put("captcha", "" + code);


        // These media params read mPhoto, mVideoPic and mVideoUrl as the previous pass or uploadImg
        // left them; an edit puts the pictures and the video again below, from what the adapter
        // keeps.
        params.put("picture", "" + mPhoto); //图片  图片与视频 二选一
        params.put("videoPicture", "" + mVideoPic);  //视频缩略图
        params.put("videoPath", "" + mVideoUrl); // 视频的地址


        params.put("isVideo", "" + isVideo);  //是否有视频  0：否，  1：是
        // Posts from this screen are never pinned.
        params.put("isTop", "0"); //是否置顶  0：否，  1：是


        // On an edit, media comes from what the adapter keeps plus anything newly picked.
        if (isUpdate) {

            // The adapter shows a kept video by its thumbnail, so mVideoUrl keeps the video's own
            // path; a removed video leaves it empty.
            if (StringUtils.isEmpty(mPhotoAdapter.getVideoUrl())) {
                mVideoUrl = "";
            }

            // Rebuilds mPhoto from the adapter's kept URLs; e.g. [u1, u2] gives "u1,u2", and an
            // empty list clears it, so removed pictures are not resent.
            if (mPhotoAdapter.getmPhotoUrl().size() > 0) {
                mPhoto = "";
                for (int i = 0; i < mPhotoAdapter.getmPhotoUrl().size(); i++) {
                    if (i == 0) {
                        mPhoto = mPhotoAdapter.getmPhotoUrl().get(i);
                    } else {
                        mPhoto = mPhoto + "," + mPhotoAdapter.getmPhotoUrl().get(i);
                    }
                }

            } else {
                mPhoto = "";
            }


            // Uploads only when newly picked media is pending: a video only while no path is
            // known, pictures whenever mSelectList still holds items.
            if ("1".equals(isVideo)) {
                if (StringUtils.isEmpty(mVideoUrl) && mSelectList.size() > 0) {
                    uploadImg();
                    return;
                }
            } else {
                if (mSelectList.size() > 0) {
                    uploadImg();
                    return;
                }
            }


            // Replaces the media params put earlier with the rebuilt values and adds the job id;
            // videoPicture keeps whatever was loaded or uploaded.
            params.put("picture", "" + mPhoto);
            params.put("videoPath", "" + mVideoUrl);
            params.put("jobId", "" + mId);
            // The edit endpoint closes the screen on success; errors only show a toast and leave
            // the form as it is.
            HttpUtils.editorWorkPerson(mContext, params, new MyCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    ToastUtils.show(mContext, msg);
                    finish();
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void onFail(Call call, IOException e) {
                    ToastUtils.show(mContext, getString(R.string.service_error));
                }
            });
        } else {

            // A new post needs at least one picked item before anything is sent.
            if (mSelectList.size() == 0) {
                toast("请选择图片或者视频");
                return;
            }

            // When a URL is still missing, uploadImg sets mPhoto or mVideoUrl and calls submit
            // again, which then passes these checks and publishes.
            if ("1".equals(isVideo)) {
                if (StringUtils.isEmpty(mVideoUrl) && mSelectList.size() > 0) {
                    uploadImg();
                    return;
                }
            } else {
                if (StringUtils.isEmpty(mPhoto) && mSelectList.size() > 0) {
                    uploadImg();
                    return;
                }
            }

            HttpUtils.publicWorkPerson(mContext, params, new MyCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    ToastUtils.show(mContext, msg);
                    finish();
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void onFail(Call call, IOException e) {
                    ToastUtils.show(mContext, getString(R.string.service_error));
                }
            });
        }


    }

    /**
     * 回调事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // In an edit with kept pictures, their URLs are joined into mPhoto and the photo
            // picker opens directly, so such a post can only add pictures; otherwise the popup
            // offers photo or video.
            if (isUpdate) {
                if (mPhotoAdapter.getmPhotoUrl().size() > 0) {
                    mPhoto = "";
                    for (int i = 0; i < mPhotoAdapter.getmPhotoUrl().size(); i++) {
                        if (i == 0) {
                            mPhoto = mPhotoAdapter.getmPhotoUrl().get(i);
                        } else {
                            mPhoto = mPhoto + "," + mPhotoAdapter.getmPhotoUrl().get(i);
                        }
                    }
                } else {
                    mPhoto = "";
                }

                if (!StringUtils.isEmpty(mPhoto)) {
                    isSelectVideo = false;
                    PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList, 9);
                    mPhotoAdapter.setSelectMax(9);
                    return;
                }
            }

            // Each choice sets isSelectVideo and the adapter's limit to match: one video or nine
            // photos.
            SelectPhotoVideoPopup popup = new SelectPhotoVideoPopup(mContext);
            popup.setOnSelectCallback(new SelectPhotoVideoPopup.OnSelectCallback() {
                @Override
                public void onVideo() {
                    isSelectVideo = true; //选择了视频

                    PhotoSelectSingleUtils.selectVideo(mContext, mSelectList, 1);
                    mPhotoAdapter.setSelectMax(1);
                }

                @Override
                public void onPhoto() {
                    isSelectVideo = false;  //选择了图片
                    PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList, 9);
                    mPhotoAdapter.setSelectMax(9);

                }
            });
            popup.showAtLocation(tvCity, Gravity.BOTTOM, 0, 0);

        }
    }
            ;


    /**
     * 界面反馈
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: request 101 carries an AddressSelectBeans under "bean", and
        // PictureConfig.CHOOSE_REQUEST carries the picker selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        AddressSelectBeans bean = (AddressSelectBeans) data.getSerializableExtra("bean");
                        mCity = bean.getCity();
                        mArea = bean.getArea();
                        mAddressDetail = bean.getAddress();
                        // Appending "" turns the coordinates into the strings the request params
                        // use.
                        mLat = bean.getLat() + "";
                        mLng = bean.getLng() + "";

                        tvCity.setText(mCity + mArea);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns a new list, so the adapter is pointed at it again before
                    // refreshing.
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
                    }

                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();

                    //选择的视频
                    if (isSelectVideo) {
                        isVideo = "1";
                        //如果选择了视频，需要获取视频的截图
                        try {

                            //存储截图的地址
                            String filePath = Environment.getExternalStorageDirectory() + File.separator + "thumbnail";
                            File file = new File(filePath);
                            //如果文件不存在
                            if (!file.exists()) {
                                file.mkdirs();
                            }

                            // Seconds are turned back into milliseconds by appending "000", so the
                            // file name, thumbnail_yyyyMMdd_HHmmss.jpg, carries whole seconds.
                            String fileName = System.currentTimeMillis() / 1000 + "";
                            //格式化文件名  和 格式
                            String fileCreateTime = String.format("thumbnail_%s.jpg",
                                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(Long.valueOf(fileName + "000"))));

                            //保存图片路径
                            String thumbPath = BitmapUtils.saveBitmapFile(BitmapUtils.takePicture(MyApplication.selectPhotoShow(mContext, mSelectList.get(0))),
                                    filePath, fileCreateTime).getAbsolutePath();

                            //存储图片到系统中
                            Uri uri = Uri.fromFile(new File(filePath, fileCreateTime));
                            // Asks the media scanner to index the saved file so it appears in the
                            // gallery.
                            mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));

                            // The thumbnail upload runs asynchronously; mVideoPic is set only if
                            // it succeeds.
                            uploadVideoThumb(thumbPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(mContext, "视频封面生成失败");
                        }
                    } else {
                        // Pictures set isVideo to "0", which steers both submit and uploadImg.
                        isVideo = "0";
                    }

                    break;
            }
        }
    }


    /**
     * 上传图片或者视频
     */
    public void uploadImg() {

        // Uploads every item of mSelectList in one call; data is the returned URL string, split on
        // commas for pictures. After storing it, submit runs again to continue, while an error or
        // network failure stops with a toast and nothing is posted.
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                if ("0".equals(isVideo)) {
                    if (isUpdate) {
                        // On update, the new URLs join the kept pictures in the adapter, from
                        // which submit() joins them, and mSelectList is cleared so the check in
                        // submit() does not upload the same files again.
                        mPhotoAdapter.getmPhotoUrl().addAll(Arrays.asList(data.split(",")));
                        mSelectList.clear();
                    } else {
                        // On a new post the returned URLs become mPhoto as they are.
                        mPhoto = data;
                    }
                } else {
                    // With mVideoUrl set, submit's empty-path check passes on the next pass, so
                    // the video is not uploaded twice.
                    mVideoUrl = data;
                    if (isUpdate) {
                        // The adapter now keeps the new video, as it kept the old one.
                        mPhotoAdapter.setVideoUrl(data);
                        mSelectList.clear();
                    }
                }
                submit();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });

    }


    /**
     * 上传视频的缩略图
     *
     * @param mVideoThumbPath
     */
    public void uploadVideoThumb(String mVideoThumbPath) {

        // Uploads one local file and stores the returned URL in mVideoPic; it never calls submit,
        // so it runs beside the user's editing.
        HttpUtils.uploadSinglePhoto(mContext, mVideoThumbPath, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                mVideoPic = data;
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });

    }


    /**
     * 发送短信
     */
    private void sendMessage() {
        // Requires a phone that passes InputCheckUtil's format check before asking for a code with
        // the verifyPhone event, which submit sends back with the captcha.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入手机号");
            return;
        }

        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtils.show(mContext, "请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile", "" + phone);
        params.put("event", "verifyPhone");

        HttpUtils.sendMessage(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                // After a successful send, tvCode is handed to TimerUtil and its timers start.
                TimerUtil timerUtil = new TimerUtil(tvCode);
                timerUtil.timers();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });

    }
}
