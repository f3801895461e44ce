/*
 * Shows one repair order to the worker and offers the actions that fit its current status. Opening
 * the screen reads the order id from the intent, loads the order detail from the server and
 * subscribes to RxBus so another screen can ask for a reload. Each load fills mBean and redraws
 * the screen in two passes: order fields, customer comment and media first, then a status pass
 * that hides the action views and shows those for status 3, 4, 5, 6 or 7. Click handlers read the
 * same mBean to choose which request or dialog to run, so they need a completed load. Most
 * successful order actions close the screen, while failures only show a toast.
 */
package master.ppk.ui.repair.activity;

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
import master.ppk.ui.repair.bean.RepairDetailBean;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

/**
 * Detail screen for one repair order, built on BaseActivity, which supplies the layout id hook,
 * initData, mContext and toast; views are bound by ButterKnife from the ids below.
 */
public class RepairOrderDetailActivity extends BaseActivity {
    /** The subscription to reloads on RxBus, disposed with the screen. */
    private Disposable mBusDisposable;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time2)
    LinearLayout llTime2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_set_off_time)
    RelativeLayout rlSetOffTime;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.list_count_down)
    CountDownInList listCountDown;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_set_off_time)
    TextView tvSetOffTime;
    @BindView(R.id.rl_arrive_time)
    RelativeLayout rlArriveTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_cancel_time)
    RelativeLayout rlCancelTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.ninegridview2)
    NineGridTestLayout ninegridview2;
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Order id from the "id" intent extra; it is sent as orderId by the detail, start, cancel,
     * delete and accept requests.
     */
    private String mId = "";
    /**
     * Read from the "isHome" extra in initData, defaulting to false when the extra is absent.
     */
    private boolean isHome=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_order_detail;
    }

    /**
     * The extras are read before getOrderDetail because that request sends mId; the RxBus
     * subscription is registered last, so a reload event can only re-run a fetch that already has
     * its id.
     */
    @Override
    protected void initData() {
        initTitle("详情");
        mId = getIntent().getStringExtra("id");
        isHome= getIntent().getBooleanExtra("isHome",false);
        getOrderDetail();
        registerObserver();
    }


    /**
     * Subscribes to every Integer posted on the shared RxBus and keeps the Disposable so onDestroy
     * can end it.
     */
    private void registerObserver() {
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(integer -> {
                    // Only the value 2305 triggers a reload; any other Integer on the bus is
                    // ignored. Reloading redraws the whole screen from the fresh bean.
                    if (integer == 2305) {
                        getOrderDetail();
                    }
                });
    }

    /**
     * Last parsed order detail, null until the first successful load; click handlers use it to
     * choose actions and refetch when it is still null.
     */
    private RepairDetailBean mBean;

    /**
     * Fetches the detail for mId and redraws the screen; onError and onFail close the activity, so
     * a failed first load never leaves an empty screen open.
     */
    private void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        // Values go in as strings by concatenation, so a missing id is sent as the text "null"
        // rather than left out.
        map.put("orderId", "" + mId);
        // Current coordinates come from the app's stored preferences and are sent with the order
        // id; the response is not read for them here.
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.repairOrderDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // A parse that yields null skips both drawing passes and leaves whatever the
                // screen showed before.
                mBean = JSONUtils.jsonString2Bean(data, RepairDetailBean.class);
                if (mBean != null) {
                    // Shows first and second classification joined by two spaces, e.g. "Car" and
                    // "Tyre" give "Car  Tyre".
                    tvClassify.setText(mBean.getFirstClassify() + "  " + mBean.getSecondClassify());
                    tvCarType.setText("" + mBean.getSecondClassify());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    // Address parts are joined with no separator, e.g. "P", "C", "A", "S" give
                    // "PCAS".
                    tvAddressStart.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
                    tvExplain.setText("" + mBean.getRemark());
                    tvPhone.setText("" + mBean.getTelphone());
                    tvName.setText("" + mBean.getReceiver());
                    tvOrderTime.setText("" + mBean.getReceiveTime());
                    // The comment block is shown only when the order carries a comment object;
                    // otherwise the whole block is hidden.
                    if (mBean.getCommentVO() != null) {
                        llComment.setVisibility(View.VISIBLE);
                        tvCommentTime.setText(mBean.getCommentVO().getCreateTime());
                        tvCommentName.setText(mBean.getCommentVO().getNickname());
                        // The rating bar shows the comment's star count and is made non-clickable
                        // just below.
                        ratingbar.setStar(mBean.getCommentVO().getStarNum());
                        ratingbar.setClickable(false);
                        tvContent.setText("" + mBean.getCommentVO().getContent());
                        if (!StringUtils.isEmpty(mBean.getCommentVO().getPicture())) {
                            // Picture field is a comma-separated list of paths, e.g. "a.jpg,b.jpg"
                            // becomes two entries; the list is fixed-size because of
                            // Arrays.asList.
                            final List<String> list = Arrays.asList(mBean.getCommentVO().getPicture().split(","));
                            ninegridview2.setUrlList(list);
                            // Tapping a cell opens a full-screen preview of every picture,
                            // starting at the tapped index, with each entry given the on-screen
                            // rect of its cell so the viewer can animate from it.
                            ninegridview2.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                List<UserViewInfo> infos = new ArrayList<>();
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    Rect bounds = new Rect();
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i1)));
                                    // Entries past index 8 have no cell of their own here and
                                    // reuse the rect of cell 8, e.g. with 12 pictures entries 9,
                                    // 10 and 11 all start from cell 8.
                                    if (i1 > 8) {
                                        imageViews.get(8).getGlobalVisibleRect(bounds);
                                    } else {
                                        imageViews.get(i1).getGlobalVisibleRect(bounds);
                                    }
                                    info.setBounds(bounds);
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
                            ninegridview2.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview2.setVisibility(View.GONE);
                        }

                    } else {
                        llComment.setVisibility(View.GONE);

                    }
                    // Resource type 2 means the order media is a video shown by its cover image
                    // and play icon; any other type uses the picture grid.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        //视频
                        if (!StringUtils.isEmpty(mBean.getVideoPicture())) {
                            // rlPicture is only made visible here; the status pass below may hide
                            // it again, so the status value has the final say.
                            rlPicture.setVisibility(View.VISIBLE);
                            ivVideo.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.VISIBLE);
                            // Cover path is turned into a full URL by NetUrlUtils; the wide
                            // default image shows while loading or on failure.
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
                            rlPicture.setVisibility(View.VISIBLE);
                            final List<String> list = Arrays.asList(mBean.getPicture().split(","));
                            ninegridview.setUrlList(list);
                            ninegridview.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                List<UserViewInfo> infos = new ArrayList<>();
                                for (int i1 = 0; i1 < list.size(); i1++) {
                                    Rect bounds = new Rect();
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i1)));
                                    // Same rule as the comment grid: entries above index 8 borrow
                                    // the rect of cell 8.
                                    if (i1 > 8) {
                                        imageViews.get(8).getGlobalVisibleRect(bounds);
                                    } else {
                                        imageViews.get(i1).getGlobalVisibleRect(bounds);
                                    }
                                    info.setBounds(bounds);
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
                // The status section needs the bean; without it the screen keeps what it showed.
                if (mBean == null) return;
                // Every status-dependent view is hidden first, so a reload after a status change
                // does not keep buttons from the previous status; each case then turns on only
                // what it needs.
                tvTips.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llTime2.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                rlSetOffTime.setVisibility(View.GONE);
                rlCancelTime.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                // Statuses 3 to 7 are handled; any other value leaves the status views hidden and
                // tvStatus unchanged.
                switch (mBean.getStatus()) {
                    // Status 3: tvDelete is the themed primary button that starts the trip,
                    // tvComplete the grey button that cancels; onClick maps these same views by
                    // the same status.
                    case 3://待出发
                        tvStatus.setText("待出发");
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("和客户确认后再出发");
                        // The first time row shows the reserved time.
                        llTime.setVisibility(View.VISIBLE);
                        tvTime.setText(mBean.getReserveTime());
                        rlPicture.setVisibility(View.VISIBLE);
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
                    // Status 4 splits on whether the worker has uploaded site photos: without them
                    // the primary button leads to the upload screen, with them it contacts the
                    // customer while waiting for confirmation.
                    case 4://已出发
                        imgLocation.setVisibility(View.VISIBLE);
                        rlPicture.setVisibility(View.GONE);
                        // An empty master picture field means no photos were uploaded yet, so the
                        // picture area stays hidden.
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
                            rlPicture.setVisibility(View.VISIBLE);
                            // With photos uploaded, the picture grid shows the worker's photos
                            // instead of the order's pictures, using the same comma split and
                            // preview setup.
                            if (!StringUtils.isEmpty(mBean.getMasterPicture())) {
                                final List<String> list = Arrays.asList(mBean.getMasterPicture().split(","));
                                ninegridview.setUrlList(list);
                                ninegridview.setOnImageLoaderListener((index, urlList, imageViews) -> {
                                    List<UserViewInfo> infos = new ArrayList<>();
                                    for (int i1 = 0; i1 < list.size(); i1++) {
                                        Rect bounds = new Rect();
                                        UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i1)));
                                        // As in the other grids, entries above index 8 take the
                                        // rect of cell 8.
                                        if (i1 > 8) {
                                            imageViews.get(8).getGlobalVisibleRect(bounds);
                                        } else {
                                            imageViews.get(i1).getGlobalVisibleRect(bounds);
                                        }
                                        info.setBounds(bounds);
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
                        // Departure time is shown in both status 4 branches.
                        rlSetOffTime.setVisibility(View.VISIBLE);
                        tvSetOffTime.setText(mBean.getDepartureTime());
                        tvContact.setVisibility(View.VISIBLE);
                        break;
                    // Status 5: primary button contacts the customer and tvComplete deletes the
                    // order; both the departure and completion times are shown.
                    case 5://已完成
                        tvStatus.setText("已完成");
                        rlPicture.setVisibility(View.GONE);
                        tvDelete.setText("联系客户");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvComplete.setText("删除订单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        rlSetOffTime.setVisibility(View.VISIBLE);
                        // In status 5 the set-off row shows the departure time, and the arrive row
                        // shows the completion time.
                        tvSetOffTime.setText(mBean.getDepartureTime());
                        rlArriveTime.setVisibility(View.VISIBLE);
                        tvArriveTime.setText(mBean.getCompleteTime());
                        tvContact.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 6 and 7 share one cancelled layout with only a delete button and no
                    // contact button.
                    case 6://已取消
                    case 7:
                        tvStatus.setText("订单已取消");
                        tvTips.setVisibility(View.VISIBLE);
                        tvTips.setText("订单取消已扣除费");
                        rlPicture.setVisibility(View.GONE);
                        tvComplete.setText("删除订单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        tvContact.setVisibility(View.GONE);
                        rlCancelTime.setVisibility(View.VISIBLE);
                        // The cancel-time row is shown only when a refund time exists.
                        if(TextUtils.isEmpty(mBean.getRefundTime())){
                            rlCancelTime.setVisibility(View.GONE);
                        }
                        tvCancelTime.setText(""+mBean.getRefundTime());
                        // Cancel reason text prefers the refund reason: when both fields are
                        // non-empty, the second setText overwrites the cancel content.
                        llCancel.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(mBean.getCancelContent())){
                            tvCancelReason.setText(mBean.getCancelContent());
                        }
                        if(!TextUtils.isEmpty(mBean.getRefundReason())){
                            tvCancelReason.setText(mBean.getRefundReason());
                        }
                        break;
                }
            }

            // Server-side errors and network failures both close the screen after showing a
            // message.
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


    /**
     * One handler for the five clickable views; most check mBean first and, when it is null, show
     * an error and start a reload instead of acting.
     */
    @OnClick({R.id.img_location, R.id.iv_video, R.id.tv_complete, R.id.tv_contact, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the navigation popup with the order's coordinates and street, anchored at the
            // bottom of the window.
            case R.id.img_location:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                MapNavigationPopup popup = new MapNavigationPopup(mContext, "" + mBean.getLatitude(), "" + mBean.getLongitude(), mBean.getStreet());
                popup.showAtLocation(tvAppointTime, Gravity.BOTTOM, 0, 0);
                break;
            // Plays the order video in the player screen, passing the full URL built from the
            // bean's video path under "videoUrl".
            case R.id.iv_video:
                Bundle bundle = new Bundle();
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            // tvComplete's meaning depends on status: 3 asks to cancel and then loads cancel
            // reasons, while 5, 6 and 7 ask to delete; other statuses do nothing.
            case R.id.tv_complete://待出发：取消订单，已完成/已取消：删除订单
                switch (mBean.getStatus()) {
                    case 3:
                        TipsUtils.show(mContext, tvComplete,"提示", "确认取消订单吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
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
                        TipsUtils.show(mContext, tvComplete,"提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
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
            case R.id.tv_contact:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // Asks for confirmation, then calls the customer number through the application's
                // callPhone.
                TipsUtils.show(mContext, tvContent,"提示", "确定拨打电话？", new TipsPopup.OnTipsCallback() {
                    @Override
                    public void submit() {
                        MyApplication.getInstance().callPhone(mBean.getTelphone());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // tvDelete's meaning depends on status: 3 starts the trip, 4 uploads photos or
            // contacts the customer, 5 calls the customer; other statuses do nothing.
            case R.id.tv_delete:
                if(mBean==null){
                    getOrderDetail();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                switch (mBean.getStatus()) {
                    case 3://开始出发
                            // Confirms before starting, because once the order is started it can
                            // no longer be cancelled from here.
                            TipsUtils.show(mContext, tvComplete,"提示", "出发后不可取消订单", new TipsPopup.OnTipsCallback() {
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
                        // Same photo check as in the drawing pass, so the button here does what
                        // its label says.
                        if (StringUtils.isEmpty(mBean.getMasterPicture())) {
                            //去上传照片
                            Bundle bundle1 = new Bundle();
                            // The upload screen receives the order id from the bean, not mId,
                            // under "key_order_id".
                            bundle1.putString("key_order_id", mBean.getOrderId());
                            MyApplication.openActivity(this, CompleteRepairOrderActivity.class, bundle1);
                        } else {
                            TipsUtils.show(mContext, tvDelete,"提示", "确认联系客户吗？", new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    //联系客户
                                    requestPermissionBeforeDialog();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                        break;
                    case 5:
                        TipsUtils.show(mContext, tvDelete,"提示", "确定拨打电话？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                MyApplication.getInstance().callPhone(mBean.getTelphone());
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
     * Sends the start request for the given order; success closes the screen with the server
     * message, while an error or network failure leaves it open with a toast.
     */
    private void startOffOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", "" + id);
        HttpUtils.SetOffOrderRepair(mContext, map, new MyCallBack() {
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

    //申请拨打电话权限，授权后拨号
    private void requestPermissionBeforeDialog() {
        // Requests the dial permission at runtime through AndPermission; granting calls the bean's
        // phone number, denying shows a short toast and nothing else.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstants.PERMISSION_DAIL)
                .onGranted(permission -> MyApplication.getInstance().callPhone(mBean.getTelphone()))
                .onDenied(permission -> ToastUtils.showShort("您拒绝了拨打电话权限，将不会拨打电话"))
                .start();
    }

    /**
     * Loads the list of cancel reasons, shows it in a bottom popup and cancels the order with the
     * picked reason.
     */
    private void showCancleReson(String id) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.cancelOrderTypeList(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty response returns quietly, with no popup and no message.
                if (TextUtils.isEmpty(data)) return;
                List<CancleReasonBean> cancleReasonBeans =
                        JSONUtils.jsonString2Beans(data, CancleReasonBean.class);

                CancleOrderTypeListPopup popup = new CancleOrderTypeListPopup(RepairOrderDetailActivity.this, cancleReasonBeans);
                popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // The popup returns its choice as objects[0]; its id goes out as cancelId and its
                // content as cancelRemark through cancelOrder.
                popup.setCallback(objects -> {
                    CancleReasonBean bean = (CancleReasonBean) objects[0];
                    cancelOrder(id, bean.getId(), bean.getContent());
                });
            }

            @Override
            public void onError(String msg, int code) {
                // Server errors use the commoncore toast helper, while network failures also log
                // the exception message.
                com.uni.commoncore.utils.ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                LogUtils.i(e.getMessage());
                toast(getString(R.string.service_error));
            }
        });
    }

    /**
     * Sends the accept request for mId; success closes the screen, an error or failure only shows
     * a toast.
     */
    private void receiverOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", "" + mId);
        HttpUtils.repairReceiverOrder(mContext, map, new MyCallBack() {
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
     * Despite the parameter names, the second argument is sent as cancelId and the third as
     * cancelRemark; success closes the screen and shows the server message.
     */
    private void cancelOrder(String id, String reason, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", "" + id);
        map.put("cancelId", "" + reason);
        map.put("cancelRemark", "" + type);
        HttpUtils.cancelRepairOrder(mContext, map, new MyCallBack() {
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
     * Deletes the order with an empty cancelId; success closes the screen, an error or failure
     * keeps it open with a toast.
     */
    private void deleteOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", "" + id);
        map.put("cancelId", "");
        HttpUtils.repairDeleteOrder(mContext, map, new MyCallBack() {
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
     * Loads the user's profile to decide about accepting: an isMasterVip of 0 offers the
     * membership screen, any other value asks to confirm and then calls receiverOrder.
     */
    private void getVip() {
        // 用户信息
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                LoginBean loginBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // An unparseable profile shows nothing; error and failure callbacks are also
                // silent.
                if (loginBean == null) return;
                if (loginBean.getIsMasterVip()==0) {
                    TipsUtils.show(mContext, tvComplete,"提示", "开通会员才可接单哦","再等等","去购买", new TipsPopup.OnTipsCallback() {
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
                            //接单
                            receiverOrder();
                        }

                        @Override
                        public void cancel() {
                        }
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

    /**
     * Disposes the RxBus subscription made in initData so reload events stop reaching this
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBusDisposable.dispose();
    }
}
