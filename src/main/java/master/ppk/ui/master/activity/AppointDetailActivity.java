/*
 * Shows the details of one appointment order loaded from the server, and lets the user open map
 * navigation to its address, play its video or accept it. initData reads the order id and an entry
 * flag from the intent, and getData uses that flag to choose one of two detail endpoints. Both
 * callbacks parse the reply into mBean and fill the same views. mBean stays null until a reply
 * parses, so each click branch checks it and asks for the data again when it is missing. Accepting
 * first calls getVip, which fetches the user's info and shows either a membership prompt or a
 * confirm dialog that leads to receiverOrder.
 */
package master.ppk.ui.master.activity;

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
import master.ppk.ui.master.bean.AppointDetailBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * Detail screen for one appointment order; the view fields are bound by ButterKnife from
 * activity_appoint_detail.
 */
public class AppointDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_number_weight)
    TextView tvNumberWeight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Order id from the "id" intent extra; it is sent as "orderId" to the detail endpoints and to
     * the accept request.
     */
    private String mId = "";
    /**
     * Parsed detail reply; null until a detail request succeeds and parses, which is why every
     * click branch guards on it.
     */
    private AppointDetailBean mBean;
    /**
     * Read from the "isHome" extra (default false); getData uses it on every load, including
     * reloads from click handlers.
     */
    private boolean isHome = false;//是否从首页进入


    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // getData only starts an asynchronous request, so the views stay empty until its callback
        // runs; any failure toasts and closes the screen.
        getData();
        initTitle("待接订单");
    }

    /**
     * Single entry point for loading, so the initial load and the reloads from onClick always use
     * the same endpoint.
     */
    private void getData() {
        if (isHome) {
            getHomeDetail();
        } else {
            getOrderDetail();
        }
    }

    /**
     * 首页预约单详情
     */
    private void getHomeDetail() {
        // The order id and the stored latitude and longitude go as strings; the distance shown
        // later is read from the reply, not computed here.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + mId);
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.appointOrderHomeDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String desc) {
                // A reply that does not parse into a bean leaves every view unchanged and mBean
                // null, without any message.
                mBean = JSONUtils.jsonString2Bean(result, AppointDetailBean.class);
                if (mBean != null) {
                    tvNumber.setText(mBean.getOrderId());
                    tvNamePhone.setText(mBean.getReceiver() + "  " + mBean.getTelphone());
                    // Province, city, area and street are joined with no separator between them.
                    tvAddress.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
                    // The reply's raw distance is formatted by ArithUtils.saveDistance before
                    // display.
                    tvDistance.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvExplain.setText("" + mBean.getRemark());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    tvCreateTime.setText("" + mBean.getCreateTime());
                    // Goods count and weight share one view, separated by two tab characters.
                    tvNumberWeight.setText(mBean.getGoodsNum() + "\t\t" + mBean.getGoodsWeight());
                    // A resource type of 2 shows the video cover with a play icon and hides the
                    // grid; any other value shows the comma-separated pictures, or hides the grid
                    // when there are none.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            String url = mBean.getPicture();
                            // Splits the picture field on commas, so "a.jpg,b.jpg" gives two
                            // relative paths; each is turned into a full URL only when the preview
                            // is built.
                            final List<String> photo = Arrays.asList(url.split(","));
                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int index, List<String> list, List<View> views) {
                                    ArrayList<UserViewInfo> userList = new ArrayList<>();
                                    for (int i = 0; i < photo.size(); i++) {
                                        Rect bounds = new Rect();
                                        UserViewInfo user = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                        // Photos after index 8 take the bounds of cell 8; for
                                        // example, the eleventh photo (i = 10) opens from the
                                        // ninth cell's rectangle.
                                        if (i > 8) {
                                            views.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                            views.get(i).getGlobalVisibleRect(bounds);
                                        }
                                        user.setBounds(bounds);
                                        userList.add(user);
                                    }
                                    GPreviewBuilder.from(mContext)
                                            .setData(userList)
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

            // Server errors show the message and close the screen, since without a bean there is
            // nothing to display.
            @Override
            public void onError(String message, int code) {
                toast(message);
                finish();
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
                finish();
            }
        });
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + mId);
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.appointOrderDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String desc) {
                mBean = JSONUtils.jsonString2Bean(result, AppointDetailBean.class);
                if (mBean != null) {
                    tvNumber.setText(mBean.getOrderId());
                    tvNamePhone.setText(mBean.getReceiver() + "  " + mBean.getTelphone());
                    tvAddress.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
                    tvDistance.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvExplain.setText("" + mBean.getRemark());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    tvCreateTime.setText("" + mBean.getCreateTime());
                    tvNumberWeight.setText(mBean.getGoodsNum() + "\t\t" + mBean.getGoodsWeight());
                    // Same media rule as the home branch: type 2 shows the video cover, any other
                    // type shows the picture grid or hides it.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            String url = mBean.getPicture();
                            final List<String> photo = Arrays.asList(url.split(","));
                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int index, List<String> list, List<View> views) {
                                    ArrayList<UserViewInfo> userList = new ArrayList<>();
                                    for (int i = 0; i < photo.size(); i++) {
                                        Rect bounds = new Rect();
                                        UserViewInfo user = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                        // As above, indexes past 8 reuse the ninth cell's bounds
                                        // for the preview animation.
                                        if (i > 8) {
                                            views.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                            views.get(i).getGlobalVisibleRect(bounds);
                                        }
                                        user.setBounds(bounds);
                                        userList.add(user);
                                    }
                                    GPreviewBuilder.from(mContext)
                                            .setData(userList)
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

            // Failures close the screen here too, so a bad id never leaves an empty page open.
            @Override
            public void onError(String message, int code) {
                toast(message);
                finish();
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
                finish();
            }
        });
    }

    /**
     * Handles the navigation row, the title's right icon, the video cover and the submit button;
     * all paths depend on mBean having loaded.
     */
    @OnClick({R.id.rl_navigation, R.id.iv_right, R.id.iv_video, R.id.tv_submit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_navigation:
            // The navigation row and the right title icon share one branch.
            case R.id.iv_right://地图导航
                if (mBean != null) {
                    // The popup gets the order's coordinates as strings and the street as its
                    // label, and is anchored at the bottom of the window through tvAddress.
                    new MapNavigationPopup(mContext, "" + mBean.getLatitude(), "" + mBean.getLongitude(), mBean.getStreet()).showAtLocation(tvAddress, Gravity.BOTTOM, 0, 0);
                } else {
                    // With no bean yet, the user is told and a reload starts; the tap is not
                    // repeated after the data arrives.
                    toast(getString(R.string.service_error));
                    getData();
                }
                break;
            case R.id.iv_video://视频
                if (mBean != null) {
                    // The video path goes through createPhotoUrl, the same URL builder used for
                    // the pictures, before it reaches the player.
                    bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                    MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                } else {
                    toast(getString(R.string.service_error));
                    getData();
                }
                break;
            case R.id.tv_submit://接单
                // The reload starts before the toast and the method returns, so the user must tap
                // again once the data is in.
                if (mBean == null) {
                    getData();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                // Only status values 0 and 1 continue to the membership check; any other status
                // ignores the tap.
                if (mBean.getStatus() == 0 || mBean.getStatus() == 1) {
                    getVip();
                }
                break;
        }

    }


    /**
     * 接单
     */
    private void receiverOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + mId);
        HttpUtils.appointReceiverOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String desc) {
                // Posts the integer 2306 on RxBus before finish, so subscribers get it while this
                // screen is still open.
                RxBus.getInstance().post(2306);
                toast(desc);
                finish();
            }

            // Errors only toast, so the screen stays open and the user can try again.
            @Override
            public void onError(String message, int code) {
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * Fetches fresh user info on each accept tap rather than relying on stored login data, so a
     * membership bought in the meantime is seen.
     */
    private void getVip() {
        HashMap<String, Object> requestMap = new HashMap<>();
        HttpUtils.getUserInfo(mContext, requestMap, new MyCallBack() {
            @Override
            public void onSuccess(String result, String desc) {
                LoginBean bean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                // An unparseable reply does nothing, with no dialog and no message.
                if (bean == null) return;
                int isMasterVip = bean.getIsMasterVip();
                // A master VIP value of 0 leads to the purchase prompt; any other value leads to
                // the accept confirmation.
                if (isMasterVip == 0) {
                    TipsUtils.show(mContext, tvAddress, "提示", "开通会员才可接单哦", "再等等", "去购买", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            // Opens the membership screen on top of this one; after a purchase the
                            // user returns here and taps accept again.
                            MyApplication.openActivity(mContext, MasterVipActivity.class);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Only confirming this dialog calls receiverOrder; cancelling does nothing.
                    TipsUtils.show(mContext, tvAddress, "提示", "确认接该订单吗？", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            receiverOrder();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }

            @Override
            public void onError(String message, int code) {
                // A failed user info request only toasts; no dialog is shown.
                toast(message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_detail;
    }
}
