/*
 * Shows one worker's job-seeking profile fetched from the server, with buttons to call, navigate,
 * view the video, collect and share; when opened with isUpdate it instead offers edit and a charge
 * request for the post. initData reads the "id" and "isUpdate" extras, wires the recommendation
 * and keyword adapters, and then calls getData. The success callback of getData stores mDetailBean
 * and fills the profile views. The phone, map and video click cases all read mDetailBean, so each
 * one checks for null first and asks for the detail again instead of acting. Collecting posts to
 * the server and flips the label and the cached flag only after the call succeeds.
 */
package master.ppk.ui.human.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.adapter.AFinalRecyclerViewAdapter;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.MapNavigationPopup;
import master.ppk.pop.SharePopup;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.human.adapter.HumanPersonAdapter;
import master.ppk.ui.human.adapter.WorkTypeAdapter;
import master.ppk.ui.human.bean.HumanPersonBean;
import master.ppk.ui.human.bean.HumanPersonDetailBean;
import master.ppk.utils.ArithUtils;
import master.ppk.widget.FlowLayoutManager;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * @Name: 找活详情
 */

public class HumanPersonDetailActivity extends BaseActivity {

    /**
     * Worker id taken from the "id" extra; it is sent as workerId to the detail and charge calls,
     * as jobWorkerId to the collect call, and passed on to the edit screen.
     */
    private String             mId         = "";
    /**
     * True hides the call, share, collect, recommendation and nearby views and shows the edit and
     * upload buttons instead.
     */
    private boolean            isUpdate    = false;
    @BindView(R.id.img_back)
    ImageView                  imgBack;
    @BindView(R.id.center_title)
    TextView                   centerTitle;
    @BindView(R.id.right_title)
    TextView                   rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout             rlBack;
    @BindView(R.id.view_line)
    View                       viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout               llytTitle;
    @BindView(R.id.iv_advert)
    ImageView                  ivAdvert;
    @BindView(R.id.iv_img)
    RoundedImageView           ivImg;
    @BindView(R.id.tv_name)
    TextView                   tvName;
    @BindView(R.id.iv_auth)
    ImageView                  ivAuth;
    @BindView(R.id.tv_phone)
    TextView                   tvPhone;
    @BindView(R.id.iv_phone)
    TextView                   ivPhone;
    @BindView(R.id.ninegridview)
    NineGridTestLayout         ninegridview;
    @BindView(R.id.iv_video)
    ImageView                  ivVideo;
    @BindView(R.id.iv_play)
    ImageView                  ivPlay;
    @BindView(R.id.tv_collection)
    TextView                   tvCollection;
    @BindView(R.id.tv_introduce)
    TextView                   tvIntroduce;
    @BindView(R.id.rv_label)
    RecyclerView               rvLabel;
    @BindView(R.id.tv_work_age)
    TextView                   tvWorkAge;
    @BindView(R.id.tv_nation)
    TextView                   tvNation;
    @BindView(R.id.tv_sex)
    TextView                   tvSex;
    @BindView(R.id.tv_city)
    TextView                   tvCity;
    @BindView(R.id.tv_now_address)
    TextView                   tvNowAddress;
    @BindView(R.id.rv_recommend)
    RecyclerView               rvRecommend;
    @BindView(R.id.tv_update)
    TextView                   tvUpdate;
    @BindView(R.id.tv_upload)
    TextView                   tvUpload;
    @BindView(R.id.tv_watch_phone)
    TextView                   tvWatchPhone;
    @BindView(R.id.tv_watch_num)
    TextView                   tvWatchNum;
    @BindView(R.id.tv_share)
    TextView                   tvShare;
    @BindView(R.id.tv_nearby)
    TextView                   tvNearby;
    @BindView(R.id.rl_bottom)
    RelativeLayout             rlBottom;
    private HumanPersonAdapter mHomeAdapter;
    private WorkTypeAdapter    mTypeAdapter;
    /**
     * Null until the first successful detail response, and also null if parsing fails; click
     * handlers test it before use.
     */
    private HumanPersonDetailBean mDetailBean;

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        // Tapping a recommendation opens another instance of this same screen with only the
        // clicked id, so isUpdate is false there and it is in viewer mode.
        mHomeAdapter = new HumanPersonAdapter(mContext);
        rvRecommend.setAdapter(mHomeAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanPersonBean>() {
            @Override
            public void onItemClick(View view, int position, HumanPersonBean entity) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + entity.getId());
                MyApplication.openActivity(mContext, HumanPersonDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HumanPersonBean entity) {

            }
        });

        mTypeAdapter = new WorkTypeAdapter(mContext);
        rvLabel.setAdapter(mTypeAdapter);
        // FlowLayoutManager places the keyword labels for the worker.
        rvLabel.setLayoutManager(new FlowLayoutManager());

        initTitle("找活详情");
        // The request is asynchronous, so the visibility changes below apply at once, before any
        // data arrives.
        getData();
        if (isUpdate) {
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.VISIBLE);
            ivPhone.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvCollection.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.GONE);
            tvNearby.setVisibility(View.GONE);
        }
    }

    /**
     * 获取找活详情
     */
    private void getData() {
        // Sends the worker id together with the coordinates stored in preferences; the "" + prefix
        // turns each value into a string.
        Map<String, String> params = new HashMap<>();
        params.put("workerId", "" + mId);
        params.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        params.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        HttpUtils.huntingWorkDetail(mContext, params, new MyCallBack() {

            @Override
            public void onSuccess(String json, String message) {
                 // Unparseable JSON yields null, and then every view keeps its layout defaults.
                 mDetailBean = JSONUtils.jsonString2Bean(json, HumanPersonDetailBean.class);
                if (mDetailBean != null) {

                    mHomeAdapter.refreshList(mDetailBean.getRecommendList());

                    // Only a value of 1 shows the badge; INVISIBLE keeps its space so the row
                    // layout does not shift.
                    if (mDetailBean.getAuthTypePersonal() == 1) {
                        ivAuth.setVisibility(View.VISIBLE);
                    } else {
                        ivAuth.setVisibility(View.INVISIBLE);
                    }

                    // 1 means already collected, so the button offers the cancel action, and
                    // setCollection later flips from this same flag.
                    if (mDetailBean.getIsCollection() == 1) {
                        tvCollection.setText("取消收藏");
                        tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_main_16), null, null);
                    } else {
                        tvCollection.setText("收藏");
                        tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_work_collection_no), null, null);
                    }

                    // tvCity shows the work address, and tapping it starts map navigation to that
                    // same address.
                    tvNowAddress.setText("" + mDetailBean.getLiveCity());
                    tvCity.setText("" + mDetailBean.getWorkDetailAddress());
                    tvIntroduce.setText("" + mDetailBean.getSelfIntroduce());

                    mTypeAdapter.refreshList(mDetailBean.getKeywords());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getAvatar()), ivImg, mContext, R.mipmap.ic_default_wide);

                    tvName.setText("" + mDetailBean.getNickname());
                    // Shown in the form that showPhone returns; tapping tv_watch_phone replaces it
                    // with the raw number.
                    tvPhone.setText("" + ArithUtils.showPhone(mDetailBean.getContactsMobile()));

                    // A video wins over pictures: when isVideo is 1, the picture grid is hidden
                    // even if pictures exist.
                    if (mDetailBean.getIsVideo() == 1) {
                        ninegridview.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);

                        if (!StringUtils.isEmpty(mDetailBean.getPicture())) {
                            // The picture field is a comma-separated list, so "a.jpg,b.jpg"
                            // becomes two entries.
                            List<String> photo = Arrays.asList(mDetailBean.getPicture().split(","));

                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int index, List<String> mUrlList, List<View> iv_list) {
                                    ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                                    // One preview entry is built per photo, including photos past
                                    // the ninth; with 12 photos, indices 9 to 11 all reuse view
                                    // 8's bounds as their animation origin.
                                    for (int i = 0; i < photo.size(); i++) {
                                        // getGlobalVisibleRect fills bounds with the view's
                                        // on-screen position, which the preview uses to animate
                                        // from the thumbnail.
                                        Rect bounds = new Rect();
                                        UserViewInfo userViewInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                        if (i > 8) {
                                            iv_list.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                            iv_list.get(i).getGlobalVisibleRect(bounds);
                                        }

                                        userViewInfo.setBounds(bounds);
                                        userViewInfos.add(userViewInfo);
                                    }

                                    //开启预览界面
                                    GPreviewBuilder.from(mContext)
                                            .setData(userViewInfos)
                                            .setCurrentIndex(index)
                                            .setSingleFling(true)
                                            .setDrag(true)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();
                                }
                            });
                            ninegridview.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // Server-side failure: the server's message is shown as a toast.
            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            // Network failure: a generic service error is shown.
            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    /**
     * ButterKnife routes every listed id here; iv_phone is a TextView despite its name.
     */
    @OnClick({R.id.iv_phone, R.id.iv_video, R.id.tv_watch_phone, R.id.tv_city, R.id.tv_collection
            , R.id.tv_share, R.id.tv_update, R.id.tv_upload})
    public void onClick(View v) {
        // Filled only by the video and edit cases.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_watch_phone:
                // Same guard as in the next three cases: without loaded detail, show an error and
                // request it again so that a later tap can succeed.
                if (mDetailBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                // Writes the number without the showPhone formatting used in getData.
                tvPhone.setText("" + mDetailBean.getContactsMobile());
                break;
            case R.id.tv_city://地图导航
                if (mDetailBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                // Latitude and longitude are appended to "" so they pass as strings.
                new MapNavigationPopup(mContext, mDetailBean.getLatitude() + "", mDetailBean.getLongitude() + "", mDetailBean.getWorkDetailAddress()).showAtLocation(tvCity, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_phone:
                if (mDetailBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                MyApplication.getInstance().callPhone(mDetailBean.getContactsMobile());
                break;
            case R.id.iv_video:
                if (mDetailBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mDetailBean.getVideoPath()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            case R.id.tv_collection:
                setCollection();
                break;
            case R.id.tv_share:
                // The share popup is anchored on tvCity and shown at the bottom.
                new SharePopup(mContext).showAtLocation(tvCity, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_update:
                // Tells PublicWorkActivity to edit the post with this id; finish removes this
                // screen so going back skips it.
                bundle.putBoolean("update", true);
                bundle.putString("id", "" + mId);
                MyApplication.openActivity(mContext, PublicWorkActivity.class, bundle);
                finish();
                break;
            case R.id.tv_upload:
                charge(mId);
                break;
        }
    }

    /**
     * Posts the worker id to personCharge and closes this screen on success; on error or network
     * failure it shows a toast and stays open.
     */
    private void charge(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("workerId", "" + id);
        HttpUtils.personCharge(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String json, String message) {
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    //收藏
    private void setCollection() {
        // The request carries no on or off value, only the id and a fixed type "2"; the UI treats
        // success as a toggle of the cached flag.
        Map<String, String> params = new HashMap<>();
        params.put("jobWorkerId", "" + mId);
        params.put("type", "2");
        HttpUtils.humanAddCollection(mContext, params, new MyCallBack() {

            @Override
            public void onSuccess(String json, String message) {
                if (mDetailBean == null) {
                    // detail not loaded yet, reload to show the current state
                    getData();
                    return;
                }
                // Flips both the label and mDetailBean's flag so the next tap toggles back; e.g. 1
                // becomes 0 with the label "收藏".
                if (mDetailBean.getIsCollection() == 1) {
                    tvCollection.setText("收藏");
                    mDetailBean.setIsCollection(0);
                    tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_work_collection_no), null, null);
                } else {
                    tvCollection.setText("取消收藏");
                    mDetailBean.setIsCollection(1);
                    tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_main_16), null, null);
                }
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_person_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
