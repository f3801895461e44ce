/*
 * Shows one repair order fetched by ID and lets the user navigate to its address, play its video
 * or take the order. initData reads the "id" extra and calls getHomeDetail, which sends the order
 * ID and the stored latitude and longitude, parses the reply into mBean and fills the views; an
 * error or network failure shows a toast and closes the screen. The three click actions all depend
 * on mBean and request the detail again while it is null. Taking an order runs in sequence: a
 * submit click on a status 2 order calls getVip, getVip shows a confirmation popup, and that popup
 * calls receiverOrder, which on success posts an RxBus event, opens GetOrderRepairActivity with
 * the same ID and finishes this screen.
 */
package master.ppk.ui.repair.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import master.ppk.pop.PurchaseVipPopup;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.ui.repair.bean.RepairDetailBean;
import master.ppk.utils.ArithUtils;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * 报修 首页详情
 */

public class RepairDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_number_weight)
    TextView tvNumberWeight;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Order ID taken from the launching intent; getHomeDetail and receiverOrder both send it as
     * orderId, and it is passed on to GetOrderRepairActivity under "id".
     */
    private String mId = "";//获取订单ID
    private boolean isHome = false;
    /**
     * Detail from the last successful parse; null until getHomeDetail succeeds, which is why every
     * branch of onClick checks it before use.
     */
    private RepairDetailBean mBean;

    @Override
    protected void initData() {
        // mId must be set before getHomeDetail runs, because the request reads it.
        mId = getIntent().getStringExtra("id");
        getHomeDetail();
        initTitle("待接订单");
    }

    /**
     * Sends the order ID and the device location kept in preferences; the reply's distance value
     * is what tvDistance shows once ArithUtils.saveDistance has formatted it.
     */
    private void getHomeDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", "" + mId);
        param.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        param.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.repairOrderHomeDetail(mContext, param, new MyCallBack() {
            @Override
            public void onSuccess(String result, String tips) {
                mBean = JSONUtils.jsonString2Bean(result, RepairDetailBean.class);
                // A reply that does not parse leaves every view at its layout default and mBean
                // null, so later clicks request the detail again.
                if (mBean != null) {
                    tvNumber.setText(mBean.getOrderId());
                    // The four parts are joined with no separator: province "A", city "B", area
                    // "C" and street "D" give "ABCD".
                    String address = mBean.getProvince() + mBean.getCity() + mBean.getArea()
                            + mBean.getStreet();
                    tvAddress.setText(address);
                    tvNamePhone.setText(mBean.getReceiver() + " " + mBean.getTelphone());
                    tvDistance.setText("" + ArithUtils.saveDistance(mBean.getDistance()));
                    tvClassify.setText(mBean.getFirstClassify() + "—" + mBean.getSecondClassify());
                    tvExplain.setText("" + mBean.getRemark());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    tvCreateTime.setText("" + mBean.getCreateTime());
                    // Submit is shown only for status 2, the same status onClick requires before
                    // starting the VIP check.
                    if (mBean.getStatus() == 2) {
                        tvSubmit.setVisibility(View.VISIBLE);
                    } else {
                        tvSubmit.setVisibility(View.GONE);
                    }
                    // Video orders hide the photo grid; the cover and play icon appear only when a
                    // cover path exists, so with no cover there is nothing to tap to play.
                    if (mBean.getResourceType() == 2) {//视频
                        ninegridview.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getVideoPicture())) {
                            ivVideo.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.VISIBLE);
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()),
                                    ivVideo, mContext, R.mipmap.ic_default_wide);
                        } else {
                            ivVideo.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                        }
                    } else {//图片
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            // The picture field holds comma-separated paths, so "a.jpg,b.jpg"
                            // fills two cells; the same list feeds both the grid and the preview.
                            List<String> photo = Arrays.asList((mBean.getPicture().split(",")));
                            ninegridview.setUrlList(photo);
                            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                                @Override
                                public void onLoadImgList(int index, List<String> list, List<View> imgList) {
                                    List<UserViewInfo> userViewInfoList = new ArrayList<>();
                                    for (int i = 0; i < photo.size(); i++) {
                                        Rect bounds = new Rect();
                                        UserViewInfo userViewInfo = new UserViewInfo(NetUrlUtils.createPhotoUrl(photo.get(i)));
                                        // images past the ninth share the bounds of the last visible cell
                                        if (i > 8) {
                                            imgList.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                           imgList.get(i).getGlobalVisibleRect(bounds);
                                        }
                                        userViewInfo.setBounds(bounds);
                                        userViewInfoList.add(userViewInfo);
                                    }
                                    GPreviewBuilder
                                            .from(mContext)
                                            .setData(userViewInfoList)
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

            @Override
            public void onError(String error, int code) {
                toast(error);
                finish();
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    /**
     * Every action needs mBean; when it is missing, each branch shows a message and requests the
     * detail again instead of acting, so a later tap can succeed once the reply arrives.
     */
    @OnClick({R.id.iv_right, R.id.iv_video, R.id.tv_submit})
    public void onClick(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.iv_right://导航
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getHomeDetail();
                    return;
                }
                // Navigation goes to the order's address, the one shown in tvAddress.
                new MapNavigationPopup(mContext, "" + mBean.getLatitude(), ""
                        + mBean.getLongitude(), mBean.getStreet()).showAtLocation(tvAddress, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_video://视频
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getHomeDetail();
                    return;
                }
                // The video path is expanded with the same URL helper as the pictures and passed
                // to VideoPlayerAvtivity under "videoUrl".
                b.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, b);
                break;
            case R.id.tv_submit://抢单
                if (mBean == null) {
                    getHomeDetail();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                // Any other status does nothing here; the button is also hidden for those orders.
                if (mBean.getStatus() == 2) {//可抢
                    getVip();
                }
                break;
        }
    }

    /**
     * 接单
     */
    private void receiverOrder() {
        // Reached only through the confirmation popup in getVip. On success it posts 2306 on
        // RxBus, opens GetOrderRepairActivity for the same ID and finishes this screen; errors
        // only show a toast and leave the screen open for another try.
        Map<String, String> param = new HashMap<>();
        param.put("orderId", "" + mId);
        HttpUtils.repairReceiverOrder(mContext, param, new MyCallBack() {
            @Override
            public void onSuccess(String result, String tips) {
                RxBus.getInstance().post(2306);
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                MyApplication.openActivity(mContext, GetOrderRepairActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(String error, int code) {
                toast(error);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
            }
        });
    }

    /**
     * 判断是否是VIP
     */
    private void getVip() {
        // User info is requested again on every attempt to take the order, with no parameters.
        HashMap<String, Object> param = new HashMap<>();
        HttpUtils.getUserInfo(mContext, param, new MyCallBack() {
            @Override
            public void onSuccess(String result, String tips) {
                LoginBean bean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                // A reply that cannot be parsed ends the attempt without any popup.
                if (bean == null) return;
                // An isMasterVip of 0 leads to the purchase prompt; any other value leads to the
                // confirmation that calls receiverOrder. tvAddress serves only as the popup's
                // anchor.
                if (bean.getIsMasterVip() == 0) {
                    //未开通VIP
                    TipsUtils.show(mContext, tvAddress, "提示", "开通会员才可接单哦",
                            "再等等", "去购买", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    PurchaseVipPopup ppk = new PurchaseVipPopup(mContext);
                                    ppk.setTurnToResultPage(true);
                                    // Opening the purchase popup does not take the order here;
                                    // receiverOrder is reached only through the confirmation
                                    // branch below.
                                    ppk.showAtLocation(tvDistance, Gravity.BOTTOM, 0, 0);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    //开通VIP
                    TipsUtils.show(mContext, tvAddress, "提示", "确认接该订单吗？",
                            new TipsPopup.OnTipsCallback() {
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
            public void onError(String error, int code) {
                toast(error);
            }

            @Override
            public void onFail(Call call, IOException e) {
                toast(getString(R.string.service_error));
            }
        });
    }
}
