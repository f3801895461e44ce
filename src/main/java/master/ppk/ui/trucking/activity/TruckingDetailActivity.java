/*
 * Shows one open trucking order and lets the user accept it. initData takes the order id from the
 * Intent and requests the order details along with the saved device coordinates. It then fills the
 * text views and shows either a video thumbnail or a nine-photo grid. Navigation buttons open a
 * map popup for the loading or unloading point, and the video thumbnail opens a player. Accepting
 * runs in three steps: a status check, a fresh membership check through getVip, then a confirm
 * popup that calls receiverOrder. On success receiverOrder posts event 2306 and closes the screen.
 */
package master.ppk.ui.trucking.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.RxBus;
import com.uni.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.MapNavigationPopup;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.trucking.bean.TruckingDetailBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

public class TruckingDetailActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.dashLine)
    LinearLayout dashLine;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * Order id from the "id" extra. It is used both to load the details and to accept the order.
     */
    private String mId = "";
    /**
     * Stays null until a load succeeds and parses. Every click branch checks it before use.
     */
    private TruckingDetailBean mBean;
    private boolean isHome = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trucking_detail;
    }

    @Override
    protected void initData() {
        // The request runs asynchronously, so the title is set before any order data arrives.
        mId = getIntent().getStringExtra("id");
        getHomeDetail();
        initTitle("待接订单");
    }

    private void getHomeDetail() {
        // Sends the saved latitude and longitude with the order id. The distance shown comes from
        // the response's distance field.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", "" + mId);
        params.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        params.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.truckOrderHomeDetail(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // If parsing yields null, none of the views are filled and the screen keeps its
                // layout defaults.
                mBean = JSONUtils.jsonString2Bean(data, TruckingDetailBean.class);
                if (mBean != null) {
                    tvNumber.setText(mBean.getOrderId());
                    tvAddressStart.setText(mBean.getStreet());
                    tvAddressEnd.setText(mBean.getUnStreet());
                    tvDistance.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
                    tvClassify.setText("" + mBean.getFirstClassify());
                    tvCarType.setText("" +mBean.getSecondClassify());
                    tvExplain.setText("" + mBean.getRemark());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    tvCreateTime.setText("" + mBean.getCreateTime());
                    // The accept button is visible only for status 2, and onClick checks the
                    // status again before going on.
                    if(mBean.getStatus()==2){
                        tvSubmit.setVisibility(View.VISIBLE);
                    }else{
                        tvSubmit.setVisibility(View.GONE);
                    }

                    // Only resourceType 2 takes the video branch. Any other value is treated as
                    // photos and hides the video views.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        //视频
                        if (!StringUtils.isEmpty(mBean.getVideoPicture())) {
                            ivVideo.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.VISIBLE);
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                        } else {
                            ivVideo.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                        }
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);

                        //图片
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            // The picture field is a comma-separated list. For example,
                            // "a.jpg,b.jpg" gives two entries, and each entry goes through
                            // createPhotoUrl before preview.
                            List<String> photo = Arrays.asList(mBean.getPicture().split(","));
                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int index, List<String> urls, List<View> threeViews) {
                                    //点击查看大图
                                    ArrayList<UserViewInfo> views = new ArrayList<>();
                                    // Builds a preview entry for every photo, recording each
                                    // cell's on-screen bounds for the preview to use.
                                    for (int i = 0; i < photo.size(); i++) {
                                        Rect rect = new Rect();
                                        UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                        // Caps the cell index at 8. With 12 photos, entries 9 to
                                        // 11 all use the bounds of cell 8.
                                        int position = i > 8 ? 8 : i;
                                        threeViews.get(position).getGlobalVisibleRect(rect);
                                        info.setBounds(rect);
                                        views.add(info);
                                    }
                                    GPreviewBuilder.from(mContext)
                                            .setData(views)
                                            .setCurrentIndex(index)
                                            .setSingleFling(true)
                                            .setDrag(true)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();//启动
                                }
                            });
                            ninegridview.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Without order data the screen has nothing to show, so both error paths close it
            // after the toast.
            @Override
            public void onError(String msg, int code) {
                toast(msg);
                finish();
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
                finish();
            }
        });
    }

    @OnClick({R.id.img_navigation_2, R.id.img_navigation_1, R.id.iv_video,R.id.tv_submit})
    public void onClick(View v) {
        // The bundle is used only by the video branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.img_navigation_1:
                // When no data is loaded, the tap triggers a reload and returns. The user must tap
                // again after it arrives.
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getHomeDetail();
                    return;
                }
                // Uses the loading point's coordinates and street. The second navigation button
                // uses the unloading fields instead.
                MapNavigationPopup mapNavigationPopup1 = new MapNavigationPopup(mContext, "" + mBean.getLatitude(), "" + mBean.getLongitude(), mBean.getStreet());
                mapNavigationPopup1.showAtLocation(tvAddressStart, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.img_navigation_2:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getHomeDetail();
                    return;
                }
                MapNavigationPopup mapNavigationPopup2 = new MapNavigationPopup(mContext, "" + mBean.getUnLatitude(), "" + mBean.getUnLongitude(), mBean.getUnStreet());
                mapNavigationPopup2.showAtLocation(tvAddressEnd, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.iv_video:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getHomeDetail();
                    return;
                }
                // The video path goes through the same createPhotoUrl helper as the images before
                // it is handed to the player.
                bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            case R.id.tv_submit:
                //接单
                if(mBean == null){
                    getHomeDetail();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                // Orders with any status other than 2 are ignored here without a message.
                if(mBean.getStatus()==2){
                    getVip();
                }
                break;

        }
    }

    /**
     * 接单
     */
    private void receiverOrder() {
        // Accepts by the id from the Intent, not by the id in the loaded details.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", "" + mId);
        HttpUtils.truckReceiverOrder(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // Posts the integer 2306 to RxBus subscribers before showing the message and
                // closing. On an error the screen stays open.
                RxBus.getInstance().post(2306);
                toast(msg);
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                toast(msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * Fetches the user profile on every tap. If isMasterVip is 0, a popup offers to open
     * MasterVipActivity. Any other value shows the accept confirmation, and its submit calls
     * receiverOrder. Errors and failures in this request show nothing.
     */
    private  void getVip(){
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getUserInfo(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                //判断是否开通大师会员
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // A profile that cannot be parsed ends the flow silently, and no popup appears.
                if (loginBean == null) return;
                int isMasterVip = loginBean.getIsMasterVip();
                if(isMasterVip==0){
                    TipsUtils.show(mContext, tvAddressStart, "提示", "开通会员才可接单哦", "再等等","去购买", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            MyApplication.openActivity(mContext, MasterVipActivity.class);
                        }

                        @Override
                        public void cancel() {}
                    });
                }else{
                    TipsUtils.show(mContext, tvAddressStart, "提示", "确认接该订单吗？", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            receiverOrder();
                        }

                        @Override
                        public void cancel() {}
                    });
                }
            }
            @Override
            public void onError(String msg, int code) {
            }
            @Override
            public void onFail(Call call, IOException e) {
            }
        });
    }
}
