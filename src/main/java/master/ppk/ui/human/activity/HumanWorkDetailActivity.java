/*
 * Shows one job posting's details and the actions on it. initData reads the job id and an isUpdate
 * flag from the intent, attaches the keyword and recommendation adapters, and starts getData,
 * which sends the id with the stored coordinates and fills the views from the parsed
 * HumanWorkDetailBean. That bean, held in mDetailBean, is the state the rest of the class shares:
 * it is null until a fetch succeeds, and click handlers that need it request the detail again
 * instead of acting. When isUpdate is set, the share, collect, phone and recommendation controls
 * are hidden and the edit and upload actions are shown. The collection label flips only after the
 * server accepts the request.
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
import master.ppk.ui.human.adapter.HumanHomeListAdapter;
import master.ppk.ui.human.adapter.WorkTypeAdapter;
import master.ppk.ui.human.bean.HumanHomeListBean;
import master.ppk.ui.human.bean.HumanWorkDetailBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.LoginCheckUtils;
import master.ppk.widget.FlowLayoutManager;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * 零工 招工详情
 */
public class HumanWorkDetailActivity extends BaseActivity {

    @BindView(R.id.iv_urgent)
    ImageView ivUrgent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.tv_urgent)
    TextView tvUrgent;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Job id taken from the "id" extra in initData; getData, setCollection, charge and the edit
     * action all send it as a string parameter.
     */
    private String mId = "";

    /**
     * Last parsed detail. It stays null until getData succeeds, or if parsing yields null. The
     * phone, video and address handlers check it before use, and setCollection updates its
     * collection flag in place.
     */
    private HumanWorkDetailBean mDetailBean;
    private HumanHomeListAdapter mHomeAdapter;
    private WorkTypeAdapter mTypeAdapter;
    /**
     * True when the screen is opened to manage one's own posting; read from the "isUpdate" extra,
     * default false.
     */
    private boolean isUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_human_work_detail;
    }

    @Override
    protected void initData() {
        // getData is asynchronous, so the visibility changes further down still run before the
        // response arrives.
        mId = getIntent().getStringExtra("id");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        mHomeAdapter = new HumanHomeListAdapter(mContext);
        rvRecommend.setAdapter(mHomeAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // Each recommended job opens another instance of this screen with that job's id, stacked
        // on top of the current one.
        mHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HumanHomeListBean>() {
            @Override
            public void onItemClick(View v, int position, HumanHomeListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId() + "");
                MyApplication.openActivity(mContext, HumanWorkDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View v, int position, HumanHomeListBean bean) {

            }
        });

        mTypeAdapter = new WorkTypeAdapter(mContext);
        rvLabel.setAdapter(mTypeAdapter);
        // FlowLayoutManager lets the keyword labels wrap across lines instead of scrolling in a
        // single row.
        rvLabel.setLayoutManager(new FlowLayoutManager());

        initTitle("招工详情");

        getData();
        // Owner mode. Only the listed views are switched; those not named here keep their layout
        // defaults.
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
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The "+ \"\"" concatenations turn every value, including the stored numeric coordinates,
        // into the strings the parameter map needs.
        map.put("jobId", mId + "");
        map.put("longitude", MyApplication.mPreferenceProvider.getLongitude() + "");
        map.put("latitude", MyApplication.mPreferenceProvider.getLatitude() + "");
        HttpUtils.huntingJobDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // If parsing returns null, nothing below runs and every view keeps whatever it
                // showed before.
                mDetailBean = JSONUtils.jsonString2Bean(data, HumanWorkDetailBean.class);
                if (mDetailBean != null) {
                    // Recommended jobs come in the same response as the detail, so both lists are
                    // refreshed from one request.
                    mHomeAdapter.refreshList(mDetailBean.getRecommendList());
                    tvTitle.setText(mDetailBean.getWorkTitle() + "");
                    // authTypePersonal equal to 1 shows the badge; INVISIBLE hides it but keeps
                    // its space, so the title row does not shift.
                    if (mDetailBean.getAuthTypePersonal() == 1) {
                        ivAuth.setVisibility(View.VISIBLE);
                    } else {
                        ivAuth.setVisibility(View.INVISIBLE);
                    }
                    // isCollection equal to 1 means already saved, so the label offers to cancel.
                    // The same text and drawable pairs are set again in setCollection, and the two
                    // places must stay in sync.
                    if (mDetailBean.getIsCollection() == 1) {
                        tvCollection.setText("取消收藏");
                        tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_main_16), null, null);
                    } else {
                        tvCollection.setText("收藏");
                        tvCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.pp_work_collection_no), null, null);
                    }
                    mTypeAdapter.refreshList(mDetailBean.getKeywords());
                    // isTop equal to 1 shows both urgent markers. Otherwise the icon collapses
                    // with GONE, while tvUrgent only turns INVISIBLE and keeps its space.
                    if (mDetailBean.getIsTop() == 1) {
                        ivUrgent.setVisibility(View.VISIBLE);
                        tvUrgent.setVisibility(View.VISIBLE);
                    } else {
                        ivUrgent.setVisibility(View.GONE);
                        tvUrgent.setVisibility(View.INVISIBLE);
                    }
                    tvTime.setText("发布时间：" + mDetailBean.getCreateTime());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getAvatar()), ivImg, mContext, R.mipmap.ic_default_wide);
                    tvName.setText(mDetailBean.getContactsName() + "");
                    // The number passed through ArithUtils.showPhone is only for display; the call
                    // button dials the unformatted getContactsMobile value.
                    tvPhone.setText(ArithUtils.showPhone(mDetailBean.getContactsMobile()) + "");
                    tvContent.setText(mDetailBean.getWorkContent() + "");
                    tvAddress.setText(mDetailBean.getWorkDetailAddress() + "");
                    // The distance from the response is formatted by ArithUtils.saveDistance
                    // before it is shown.
                    tvDistance.setText(ArithUtils.saveDistance(mDetailBean.getDistance()) + "");
                    // isVideo equal to 1: the video cover and play icon replace the image grid,
                    // and tapping the cover opens the player with getVideoPath.
                    if (mDetailBean.getIsVideo() == 1) {
                        ninegridview.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        // getPicture holds comma-separated paths. For example "a.jpg,b.jpg"
                        // becomes a list of two entries. When it is empty, the grid is hidden.
                        if (!StringUtils.isEmpty(mDetailBean.getPicture())) {
                            final List<String> photo = Arrays.asList(mDetailBean.getPicture().split(","));
                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int i, List<String> list, List<View> viewList) {
                                    ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                                    // Iterates the captured photo list, not the list parameter, so
                                    // every path from getPicture goes to the previewer.
                                    for (int j = 0; j < photo.size(); j++) {
                                        Rect bounds = new Rect();
                                        UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(j)));
                                        // the grid shows at most nine views; later images share the last one's bounds
                                        if (j > 8) {
                                            // Example: with twelve photos, j = 9, 10 and 11 all
                                            // take the bounds of viewList.get(8).
                                            viewList.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                            viewList.get(j).getGlobalVisibleRect(bounds);
                                        }
                                        info.setBounds(bounds);
                                        userViewInfos.add(info);
                                    }
                                    // Opens the previewer with a number indicator and both single
                                    // fling and drag enabled.
                                    GPreviewBuilder.from(mContext)
                                            .setData(userViewInfos)
                                            .setCurrentIndex(i)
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

            @Override
            public void onError(String errorMsg, int errorCode) {
                // A server-side error shows the returned message; a failed network call shows the
                // generic service error instead.
                toast(errorMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    @OnClick({R.id.iv_phone, R.id.rl_address, R.id.tv_update, R.id.tv_upload, R.id.tv_urgent, R.id.tv_share, R.id.tv_collection, R.id.tv_call_phone, R.id.iv_video})
    public void onClick(View view) {
        // One bundle shared by every case that opens another screen; cases that do not use it
        // leave it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_call_phone:
            case R.id.iv_phone:
                // Tapped before the detail has loaded, this shows an error and fetches again. The
                // user must tap again once the data arrives.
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
                bundle.putString("videoUrl", NetUrlUtils.createPhotoUrl(mDetailBean.getVideoPath()) + "");
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            case R.id.rl_address:
                if (mDetailBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                // The popup receives the latitude and longitude as strings, plus the address as
                // the label, anchored at the bottom of the window.
                new MapNavigationPopup(mContext, mDetailBean.getLatitude() + "", mDetailBean.getLongitude() + "",
                        mDetailBean.getWorkDetailAddress()).showAtLocation(tvAddress, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_collection:
                setCollection();
                break;
            case R.id.tv_share:
                new SharePopup(mContext).showAtLocation(tvAddress, Gravity.BOTTOM, 0, 0);
                break;
            // Edit opens PublicPersonActivity with the update flag and this job id, then closes
            // this screen.
            case R.id.tv_update:
                bundle.putBoolean("update", true);
                bundle.putString("id", mId + "");
                MyApplication.openActivity(mContext, PublicPersonActivity.class, bundle);
                finish();
                break;
            case R.id.tv_upload:
                // The screen closes only if the wordCharge request succeeds; otherwise it stays
                // open with a toast.
                charge(mId);
                break;
            case R.id.tv_urgent:
                // Without a login, checkLoginShowDialog returns false and nothing opens; otherwise
                // the posting record list opens.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext,HumanWorkRecordActivity.class);
                break;
        }
    }

    /**
     * Posts the job id to HttpUtils.wordCharge. Success finishes the activity; both error paths
     * only show a toast.
     */
    private void charge(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("jobId", id + "");
        HttpUtils.wordCharge(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                finish();
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                toast(errorMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    /**
     * 收藏
     */
    private void setCollection() {
        // The same request is sent for saving and unsaving, with mId as jobWorkerId and type "1".
        // The label, icon and cached flag are then flipped from their current state, so a second
        // tap reverses the first.
        Map<String, String> map = new HashMap<>();
        map.put("jobWorkerId", mId + "");
        map.put("type", "1");
        HttpUtils.humanAddCollection(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // If the detail never loaded, the server call still happens but the screen does
                // not change.
                if (mDetailBean == null) {
                    return;
                }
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
            public void onError(String errorMsg, int errorCode) {
                toast(errorMsg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field of this activity with the views from the inflated layout.
        ButterKnife.bind(this);
    }
}
