/*
 * Shows one trucking order, fetched by id, and handles the worker's actions on it according to the
 * order's status code. initData reads the order id from the launch intent, loads the detail
 * through getOrderDetail and subscribes to RxBus so that a posted 2305 reloads it; onDestroy ends
 * that subscription. getOrderDetail fills the text fields, hides a fixed set of views, then shows
 * the ones that fit the current status. onClick branches on the same status held in mBean to start
 * the trip, cancel with a reason, delete, upload site photos or call the customer. Each request
 * that changes the order (start, cancel, delete, accept) closes the screen on success.
 */
package master.ppk.ui.trucking.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.common.PermissionConstants;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.RxBus;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.widget.CountDownInList;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.CancleOrderTypeListPopup;
import master.ppk.pop.MapNavigationPopup;
import master.ppk.pop.TipsPopup;
import master.ppk.pop.bean.CancleReasonBean;
import master.ppk.ui.VideoPlayerAvtivity;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.trucking.bean.TruckingDetailBean;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * Fields annotated with BindView are filled by ButterKnife from the view id each one names, so
 * they can only be used once the layout is bound.
 */
public class TruckingOrderDetailActivity extends BaseActivity {
    /** The subscription to reloads on RxBus, disposed with the screen. */
    private Disposable mBusDisposable;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.list_count_down)
    CountDownInList listCountDown;
    @BindView(R.id.ll_time2)
    LinearLayout llTime2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.img_location)
    ImageView imgLocation;

    @BindView(R.id.tv_set_off_time)
    TextView tvSetOffTime;
    @BindView(R.id.rl_set_off_time)
    RelativeLayout rlSetOffTime;
    @BindView(R.id.rl_cancel_time)
    RelativeLayout rlCancelTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ninegridview2)
    NineGridTestLayout ninegridview2;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.rl_arrive_time)
    RelativeLayout rlArriveTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.ngv_sure_pic)
    NineGridTestLayout ngvSurePic;
    @BindView(R.id.rl_sure_pic)
    RelativeLayout rlSurePic;

    /**
     * Order id taken from the "id" extra and sent as orderId by the load, start, cancel, accept
     * and delete requests; the photo upload screen gets mBean's own order id instead.
     */
    private String mId = "";
    /**
     * Read from the "isHome" extra and false when that extra is absent.
     */
    private boolean isHome = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trucking_order_detail;
    }

    @Override
    protected void initData() {
        // Sets the title bar text to "详情" (details).
        initTitle("详情");

        // getStringExtra returns null when the extra is missing, and the later "" + mId then sends
        // the text "null" as the order id.
        mId = getIntent().getStringExtra("id");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // Loads first and subscribes second, so a 2305 posted during the initial load is not seen;
        // later posts trigger a full reload.
        getOrderDetail();
        registerObserver();
    }

    private void registerObserver() {
        // Listens to every Integer posted on RxBus and reloads only for 2305, ignoring all other
        // values; the Disposable is kept so onDestroy can stop delivery.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 2305) {
                getOrderDetail();
            }
        });

    }

    /**
     * Last successfully parsed order, or null before the first load or when parsing fails; the
     * click handlers read status, phone, location and video from it.
     */
    private TruckingDetailBean mBean;

    /**
     * Requests the order detail with the id and the device position, then rebuilds the whole
     * screen from the response, so it can be called again at any time to refresh. On a server
     * error or a network failure the screen shows a toast and closes.
     */
    private void getOrderDetail() {
        Map map = new HashMap();
        // Prefixing with "" turns each value into a String, so a null becomes the text "null"
        // rather than being left out of the map.
        map.put("orderId", "" + mId);
        // The current latitude and longitude from the app preferences go along with the order id
        // in the detail request.
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.truckOrderDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // When the JSON cannot be turned into a bean, mBean becomes null, this block of
                // field updates is skipped, and the null guard after the reset returns early.
                mBean = JSONUtils.jsonString2Bean(data, TruckingDetailBean.class);
                if (mBean != null) {
                    tvClassify.setText("" + mBean.getFirstClassify());
                    tvCarType.setText("" + mBean.getSecondClassify());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    // Province, city, area and street are joined with no separator; a null part
                    // shows as the text "null".
                    tvAddressStart.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
                    tvExplain.setText("" + mBean.getRemark());
                    tvPhone.setText("" + mBean.getTelphone());
                    tvName.setText("" + mBean.getReceiver());
                    tvOrderTime.setText("" + mBean.getReceiveTime());
                    // The rating block is shown only when the order carries a comment object;
                    // otherwise it is hidden entirely.
                    if (mBean.getCommentVO() != null) {
                        llComment.setVisibility(View.VISIBLE);
                        tvCommentTime.setText(mBean.getCommentVO().getCreateTime());
                        tvCommentName.setText(mBean.getCommentVO().getNickname());
                        ratingbar.setStar(mBean.getCommentVO().getStarNum());
                        // Turning off clicks makes the rating bar display the stored star count
                        // without letting the user change it.
                        ratingbar.setClickable(false);
                        tvContent.setText("" + mBean.getCommentVO().getContent());
                        if (!StringUtils.isEmpty(mBean.getCommentVO().getPicture())) {
                            // The comma-separated picture field becomes one URL per entry, for
                            // example "a.jpg,b.jpg" gives two cells; Arrays.asList returns a
                            // fixed-size list.
                            final List<String> list = Arrays.asList(mBean.getCommentVO().getPicture().split(","));
                            ninegridview2.setUrlList(list);
                            // On a tap, builds one preview entry per URL, each with the screen
                            // bounds of its grid cell, so the preview can animate from the tapped
                            // image.
                            ninegridview2.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                ArrayList<UserViewInfo> infos = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Rect rect = new Rect();
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i)));
                                    // Entries past index 8 reuse the bounds of view 8; with 11
                                    // URLs, entries 9 and 10 both start from the same rectangle as
                                    // entry 8.
                                    if (i > 8) {
                                        imageViews.get(8).getGlobalVisibleRect(rect);
                                    } else {
                                        imageViews.get(i).getGlobalVisibleRect(rect);
                                    }
                                    info.setBounds(rect);
                                    infos.add(info);
                                }
                                // Opens the preview at the tapped index with a numeric page
                                // indicator, single-fling paging and drag-to-close.
                                GPreviewBuilder.from(mContext)
                                        .setData(infos)
                                        .setCurrentIndex(index)
                                        .setSingleFling(true)
                                        .setDrag(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            });
                            ninegridview2.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview2.setVisibility(View.GONE);
                        }
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                    // Resource type 2 is handled as a video: the picture grid is hidden and the
                    // thumbnail and play icon appear only when a video cover path is present.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getVideoPicture())) {
                            rlPicture.setVisibility(View.VISIBLE);
                            ivVideo.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.VISIBLE);
                            // Loads the cover image into ivVideo and falls back to the wide
                            // default drawable.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                        } else {
                            ivVideo.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                        }
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        // Any other resource type uses the picture grid, which is shown only when
                        // the picture field is non-empty.
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            rlPicture.setVisibility(View.VISIBLE);
                            final List<String> list = Arrays.asList(mBean.getPicture().split(","));
                            ninegridview.setUrlList(list);
                            ninegridview.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                ArrayList<UserViewInfo> infos = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Rect rect = new Rect();
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i)));
                                    if (i > 8) {
                                        imageViews.get(8).getGlobalVisibleRect(rect);
                                    } else {
                                        imageViews.get(i).getGlobalVisibleRect(rect);
                                    }
                                    info.setBounds(rect);
                                    infos.add(info);
                                }
                                GPreviewBuilder.from(mContext)
                                        .setData(infos)
                                        .setCurrentIndex(index)
                                        .setSingleFling(true)
                                        .setDrag(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            });
                            ninegridview.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview.setVisibility(View.GONE);
                        }
                    }
                }

                // Every action view is hidden before the status switch, so a reload never keeps
                // buttons or rows left over from an earlier status.
                tvTips.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llTime2.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                imgLocation.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                rlSetOffTime.setVisibility(View.GONE);
                rlCancelTime.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                // This also hides the picture block that the code above may have shown, so the
                // customer's photo or video block stays visible only for status 3, which shows it
                // again.
                rlPicture.setVisibility(View.GONE);
                rlSurePic.setVisibility(View.GONE);
                // The reset above runs even when parsing failed, so a bad response leaves a screen
                // with no actions rather than stale ones.
                if (mBean == null) {
                    return;
                }
                // Status codes without a case here leave all reset views hidden and keep the
                // previous status text.
                switch (mBean.getStatus()) {
                    // Status 3 is shown as awaiting departure: the reserved time, location icon
                    // and contact row appear, tvDelete becomes the themed start button and
                    // tvComplete the grey cancel button.
                    case 3:
                        tvStatus.setText("待出发");
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("和客户确认后再出发");
                        llTime.setVisibility(View.VISIBLE);
                        tvTime.setText(mBean.getReserveTime());
                        rlPicture.setVisibility(View.VISIBLE);
                        imgLocation.setVisibility(View.VISIBLE);
                        tvDelete.setText("开始出发");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvComplete.setText("取消接单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvContact.setVisibility(View.VISIBLE);
                        break;
                    // Status 4 has two sub-states, chosen by whether the worker's site photos
                    // exist: without them tvDelete asks for an upload, and with them the screen
                    // waits for the customer and shows those photos.
                    case 4:
                        imgLocation.setVisibility(View.VISIBLE);
                        rlPicture.setVisibility(View.GONE);
                        if (StringUtils.isEmpty(mBean.getMasterPicture())) {
                            tvStatus.setText("已出发");
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("请上传现场照片");
                            tvDelete.setText("上传照片");
                            tvDelete.setVisibility(View.VISIBLE);
                            tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                            tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            tvStatus.setText("待确认");
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText("等待客户确认到达");
                            tvDelete.setText("联系客户");
                            tvDelete.setVisibility(View.VISIBLE);
                            tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                            tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                            rlSurePic.setVisibility(View.VISIBLE);
                            // Splits the worker's photo field on commas and wires the same
                            // tap-to-preview behaviour as the other grids.
                            if (!StringUtils.isEmpty(mBean.getMasterPicture())) {
                                final List<String> list = Arrays.asList(mBean.getMasterPicture().split(","));
                                ngvSurePic.setUrlList(list);
                                ngvSurePic.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                    ArrayList<UserViewInfo> infos = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        Rect rect = new Rect();
                                        UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i)));
                                        if (i > 8) {
                                            imageViews.get(8).getGlobalVisibleRect(rect);
                                        } else {
                                            imageViews.get(i).getGlobalVisibleRect(rect);
                                        }
                                        info.setBounds(rect);
                                        infos.add(info);
                                    }
                                    GPreviewBuilder.from(mContext)
                                            .setData(infos)
                                            .setCurrentIndex(index)
                                            .setSingleFling(true)
                                            .setDrag(true)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();
                                });
                                ngvSurePic.setVisibility(View.VISIBLE);
                            } else {
                                ngvSurePic.setVisibility(View.GONE);
                            }
                        }
                        // Both status 4 sub-states show the departure time and the contact row.
                        rlSetOffTime.setVisibility(View.VISIBLE);
                        tvSetOffTime.setText(mBean.getDepartureTime());
                        tvContact.setVisibility(View.VISIBLE);
                        break;
                    // Status 5 shows departure and completion times and offers only deletion;
                    // tvDelete gets its text and style here but stays hidden.
                    case 5://已完成
                        tvStatus.setText("已完成");
                        imgLocation.setVisibility(View.GONE);
                        rlPicture.setVisibility(View.GONE);
                        tvDelete.setText("联系客户");
                        tvDelete.setVisibility(View.GONE);
                        tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvComplete.setText("删除订单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        rlSetOffTime.setVisibility(View.VISIBLE);
                        tvSetOffTime.setText(mBean.getDepartureTime());
                        rlArriveTime.setVisibility(View.VISIBLE);
                        tvArriveTime.setText(mBean.getCompleteTime());
                        tvContact.setVisibility(View.GONE);
                        // rlArriveTime and rlMobile are not part of the reset above, so the
                        // visibility set here lasts through any later reloads on this screen.
                        rlMobile.setVisibility(View.GONE);
                        break;
                    // Statuses 6 and 7 share one cancelled layout that shows the refund reason and
                    // offers deletion.
                    case 6:
                    case 7:
                        tvStatus.setText("订单已取消");
                        tvTips.setText("订单取消已扣除费");
                        imgLocation.setVisibility(View.GONE);
                        rlPicture.setVisibility(View.GONE);
                        tvComplete.setText("删除订单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvContact.setVisibility(View.GONE);
                        llCancel.setVisibility(View.VISIBLE);
                        tvCancelReason.setText("" + mBean.getRefundReason());
                        break;
                }
            }

            // A server-reported error shows its message and closes the screen, since there is no
            // order to display.
            @Override
            public void onError(String msg, int code) {
                toast(msg);
                finish();

            }

            // A network failure shows the generic service error text and closes the screen.
            @Override
            public void onFail(Call call, IOException e) {
                toast(getResources().getString(R.string.service_error));
                finish();

            }
        });
    }


    /**
     * Handles the location icon, contact row, the two bottom buttons and the video thumbnail; most
     * branches need mBean and reload it when it is missing.
     */
    @OnClick({R.id.img_location, R.id.tv_contact, R.id.tv_complete, R.id.tv_delete, R.id.iv_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // Opens the map navigation popup at the bottom of the screen with the order's
                // coordinates as strings and the street as its label.
                new MapNavigationPopup(mContext, "" + mBean.getLatitude(), "" + mBean.getLongitude(), mBean.getStreet()).showAtLocation(tvAppointTime, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_video:
                Bundle bundle = new Bundle();
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // The stored video path goes through createPhotoUrl to build a full URL, which is
                // passed as "videoUrl" to the player screen.
                bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            case R.id.tv_contact:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // This row dials directly through the application helper, without the runtime
                // permission request used by the tvDelete path.
                MyApplication.getInstance().callPhone(mBean.getTelphone());
                break;
            case R.id.tv_complete:
                // The action of tvComplete depends on status: for 3 it confirms cancellation and
                // then asks for a reason, for 5 to 7 it confirms deletion; other statuses do
                // nothing.
                switch (mBean.getStatus()) {
                    case 3:
                        TipsUtils.show(mContext, tvComplete, "提示", "确认取消订单吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // The order is cancelled only after a reason is chosen in the
                                // popup that this opens.
                                showCancleReson(mId);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        break;
                    case 5:
                    case 6:
                    case 7:
                        TipsUtils.show(mContext, tvComplete, "提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                deleteOrder(mId);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        break;
                }

                break;
            // tvDelete carries different actions per status, matching the text set in
            // getOrderDetail: start the trip for 3, upload photos or contact for 4, contact for 5.
            case R.id.tv_delete:
                if (mBean == null) {
                    getOrderDetail();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                switch (mBean.getStatus()) {
                    case 3:
                        TipsUtils.show(mContext, tvComplete, "提示", "确认开始出发吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                startOffOrder(mId);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        break;
                    case 4:
                        if (StringUtils.isEmpty(mBean.getMasterPicture())) {//上传现场照
                            Bundle bundle2 = new Bundle();
                            // The upload screen receives the order id from the parsed bean under
                            // "key_order_id", not the id from this screen's intent.
                            bundle2.putString("key_order_id", mBean.getOrderId());
                            MyApplication.openActivity(this, CompleteTruckingOrderActivity.class, bundle2);
                        } else {
                            TipsUtils.show(mContext, tvDelete, "提示", "确认联系客户吗？", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    // Confirming contact goes through the permission request
                                    // before the call is placed.
                                    requestPermissionBeforeDialog();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                        break;
                    case 5:
                        TipsUtils.show(mContext, tvDelete, "提示", "确认联系客户吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                requestPermissionBeforeDialog();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        break;
                }
                break;
        }
    }


    /**
     * Marks the order as departed; on success it shows the server message and closes the screen,
     * and on failure it only shows a toast, so the user can try again.
     */
    private void startOffOrder(String orderId) {
        Map map = new HashMap();
        map.put("orderId", "" + orderId);
        HttpUtils.SetOffOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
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
     * 打电话权限判断
     */
    private void requestPermissionBeforeDialog() {
        // Asks at runtime for the dial permission and calls the order's phone number only when it
        // is granted; a denial shows a short toast and nothing is dialled.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstants.PERMISSION_DAIL)
                .onGranted(permissions -> MyApplication.getInstance().callPhone(mBean.getTelphone()))
                .onDenied(permissions -> ToastUtils.showShort("您拒绝了拨打电话权限，将不会拨打电话")).start();
    }

    /**
     * Fetches the list of cancel reasons with no parameters, shows them in a bottom popup, and
     * cancels the order with the reason the user picks.
     */
    private void showCancleReson(String id) {
        HashMap params = new HashMap<>();
        HttpUtils.cancelOrderTypeList(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response returns silently, so no popup appears and the order stays as
                // it is.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                List<CancleReasonBean> list = JSONUtils.jsonString2Beans(data, CancleReasonBean.class);
                CancleOrderTypeListPopup popuwindow = new CancleOrderTypeListPopup(TruckingOrderDetailActivity.this, list);
                popuwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // The popup hands back the chosen item as the first callback argument; its id and
                // content become cancelId and cancelRemark.
                popuwindow.setCallback(objects -> {
                    CancleReasonBean bean = (CancleReasonBean) objects[0];
                    cancelOrder(id, bean.getId(), bean.getContent());
                });

            }

            @Override
            public void onError(String msg, int code) {
                com.uni.commoncore.utils.ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                // A network failure here is only logged, so the user sees no message and no popup.
                LogUtils.i(e.getMessage());
            }
        });
    }

    /**
     * 接单
     */
    private void receiverOrder() {
        // Accepts the order for the current worker with the screen's order id, then shows the
        // server message and closes the screen on success.
        Map map = new HashMap();
        map.put("orderId", "" + mId);
        HttpUtils.truckReceiverOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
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
     * Sends the order id with the chosen reason's id and text; on success the screen closes and
     * the server message is shown.
     */
    private void cancelOrder(String id, String cancleId, String cancleDesc) {
        Map map = new HashMap();
        map.put("orderId", "" + id);
        map.put("cancelId", "" + cancleId);
        map.put("cancelRemark", "" + cancleDesc);
        HttpUtils.cancelTruckingOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                finish();
                toast(msg);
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
     * Deletes the order, sending an empty cancelId along with the order id; success closes the
     * screen.
     */
    private void deleteOrder(String id) {
        Map map = new HashMap();
        map.put("orderId", "" + id);
        map.put("cancelId", "");
        HttpUtils.truckDeleteOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                finish();
                toast(msg);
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
     * Fetches the user profile to decide whether accepting is allowed: an IsMasterVip value of 0
     * leads to a prompt that opens the membership screen, and any other value asks for
     * confirmation and then calls receiverOrder.
     */
    private void getVip() {
        HashMap params = new HashMap<>();
        HttpUtils.getUserInfo(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                LoginBean bean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                if (bean == null) return;
                if (bean.getIsMasterVip() == 0) {
                    TipsUtils.show(mContext, tvComplete, "提示", "开通会员才可接单哦", "再等等", "去购买", new TipsPopup.OnTipsCallback() {
                        @Override
                        public void submit() {
                            MyApplication.openActivity(mContext, MasterVipActivity.class);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    TipsUtils.show(mContext, tvComplete, "提示", "确认接该订单吗？", new TipsPopup.OnTipsCallback() {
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

            // Errors and failures of the profile request are ignored, so no prompt appears.
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFail(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the RxBus subscription stops later 2305 posts from reloading a screen that no
        // longer exists.
        mBusDisposable.dispose();
    }
}
