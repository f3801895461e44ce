/*
 * Shows one appointment order loaded from the server by the id in the launching intent. It fills
 * the bound views with the order's contact, category, time, address, media and review data, then
 * sets the two action buttons and the countdown from the order's numeric status. Clicks reuse the
 * last parsed bean, mBean, and branch by status into the accept, complete, cancel, delete, call or
 * navigation flows. The accept, complete, cancel and delete requests toast the server message and
 * close the screen on success. An Integer event of 2305 on the RxBus runs the detail request
 * again, so other screens can force a reload while this one is open.
 */
package master.ppk.ui.master.activity;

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
import butterknife.ButterKnife;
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
import master.ppk.ui.master.bean.AppointDetailBean;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

import okhttp3.Call;

public class AppointOrderDetailActivity extends BaseActivity {
    /** The subscription to reloads on RxBus, disposed with the screen. */
    private Disposable mBusDisposable;


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * Grid for the order's own pictures, used only when the resource type is not 2.
     */
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    /**
     * Grid for the pictures attached to the customer's review, shown only when the review has a
     * non-empty picture string.
     */
    @BindView(R.id.ninegridview2)
    NineGridTestLayout ninegridview2;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    /**
     * Countdown shown only in status 2 with a positive cancel time. It is handed tvComplete when
     * it starts.
     */
    @BindView(R.id.list_count_down)
    CountDownInList countDownInList;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_receiver_time)
    TextView tvReceiverTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.tv_number_weight)
    TextView tvNumberWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * Main action button: its label, colours and click action are set per status in getOrderDetail
     * and read back by status in onClick.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Secondary action button: it cancels in status 2 and deletes in status 3, and it is hidden in
     * statuses 4 and 5.
     */
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.rl_appoint_time)
    RelativeLayout rlAppointTime;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_customer_address)
    TextView mTvCustomerAddress;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Last detail parsed from the server, replaced on every successful reload. It is null before
     * the first success or when parsing yields null.
     */
    private AppointDetailBean mBean;

    /**
     * Order id taken from the "id" extra and sent as orderId by the detail, accept, cancel and
     * delete requests. If the extra is absent, getStringExtra returns null and "" + null sends the
     * text "null".
     */
    private String mId = "";
    private boolean isHome = false;

    @Override
    protected void initData() {
        initTitle("订单详情");
        // The extras must be read before getOrderDetail, because that request builds its orderId
        // from mId.
        mId = getIntent().getStringExtra("id");
        isHome = getIntent().getBooleanExtra("isHome",false);
        getOrderDetail();
        registerObserver();
    }

    private void registerObserver() {
        // Receives every Integer posted on the bus, but only 2305 acts. The Disposable is kept so
        // onDestroy can end the subscription.
        mBusDisposable = RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 2305)// 刷新列表
            {
                getOrderDetail();
            }
        });
    }

    private void getOrderDetail() {
        // Raw map whose values are all turned into strings with "" +. The device's stored latitude
        // and longitude go along with the order id.
        Map map = new HashMap<>();
        map.put("orderId", "" + mId);
        map.put("latitude", "" + MyApplication.mPreferenceProvider.getLatitude());
        map.put("longitude", "" + MyApplication.mPreferenceProvider.getLongitude());
        HttpUtils.appointOrderDetail(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                // Parsing yields null on an unusable body. In that case no view is touched and the
                // status switch below is skipped by the second null check.
                mBean = JSONUtils.jsonString2Bean(result, AppointDetailBean.class);
                if (mBean != null) {
                    tvPhone.setText("" + mBean.getTelphone());
                    tvName.setText("" + mBean.getReceiver());
                    // Category text is the first and second classify values joined by two tab
                    // characters.
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvClassify.setText(mBean.getFirstClassify() + "\t\t" + mBean.getSecondClassify());
                    tvExplain.setText("" + mBean.getRemark());

                    //判断是下单时间，开始时间和完成时间
                    tvReceiverTime.setText("" + mBean.getReceiveTime());
                    tvStartTime.setText("" + mBean.getReceiveTime());

                    tvNumberWeight.setText("" + mBean.getGoodsNum());
                    tvWeight.setText("" + mBean.getGoodsWeight());
                    tvAppointTime.setText("" + mBean.getReserveTime());
                    tvCompleteTime.setText("" + mBean.getCompleteTime());
                    mTvPayTime.setText("" + mBean.getReserveTime());
                    // Address is plain concatenation of province, city, area and street with no
                    // separators. A null part is printed as "null" by string concatenation.
                    mTvCustomerAddress.setText(mBean.getProvince() + mBean.getCity() + mBean.getArea() + mBean.getStreet());
                    // The review block appears only when the detail carries a comment object;
                    // otherwise it is hidden.
                    if (mBean.getCommentVO() != null) {
                        llComment.setVisibility(View.VISIBLE);
                        tvCommentTime.setText(mBean.getCommentVO().getCreateTime());
                        tvCommentName.setText(mBean.getCommentVO().getNickname());
                        ratingbar.setStar(mBean.getCommentVO().getStarNum());
                        // The rating bar is set non-clickable here so the stars only display the
                        // stored rating.
                        ratingbar.setClickable(false);
                        tvContent.setText("" + mBean.getCommentVO().getContent());
                        if (!StringUtils.isEmpty(mBean.getCommentVO().getPicture())) {
                            // The review picture field holds comma-separated paths. For example,
                            // "a.jpg,b.jpg" gives two entries. Arrays.asList wraps the split array
                            // in a fixed-size list.
                            List<String> list = Arrays.asList(mBean.getCommentVO().getPicture().split(","));
                            ninegridview2.setUrlList(list);
                            // On a tap, builds a preview entry for every picture with the screen
                            // bounds of its thumbnail, then opens the full-screen viewer at the
                            // tapped index with a number indicator.
                            ninegridview2.setOnImageLoaderListener((index, urlList, imageViewList) -> {
                                List<UserViewInfo> infoList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Rect bounds = new Rect();
                                    // Each stored path is turned into a full URL by
                                    // createPhotoUrl. The captured local list is used, not the
                                    // urlList argument.
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i)));
                                    // Entries past index 8 borrow the ninth thumbnail's bounds.
                                    // With 11 pictures, indices 9 and 10 both use
                                    // imageViewList.get(8).
                                    if (i > 8) {
                                        imageViewList.get(8).getGlobalVisibleRect(bounds);
                                    } else {
                                        imageViewList.get(i).getGlobalVisibleRect(bounds);
                                    }
                                    info.setBounds(bounds);
                                    infoList.add(info);
                                }
                                // 全屏显示
                                GPreviewBuilder.from(mContext)
                                        .setData(infoList)
                                        .setCurrentIndex(index)
                                        .setSingleFling(true)
                                        .setDrag(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();//启动
                            });
                            ninegridview2.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview2.setVisibility(View.GONE);
                        }
                    } else {
                        llComment.setVisibility(View.GONE);
                    }
                    // Resource type 2 shows the video cover with a play icon and hides the picture
                    // grid. Any other value hides the video views and shows the grid when the
                    // picture string is non-empty.
                    if (mBean.getResourceType() == 2) {
                        ninegridview.setVisibility(View.GONE);
                        ivVideo.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        // The cover path goes through createPhotoUrl, and the wide default image
                        // is used as the placeholder.
                        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getVideoPicture()), ivVideo, mContext, R.mipmap.ic_default_wide);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(mBean.getPicture())) {
                            // Same comma-split and preview handling as the review grid, applied to
                            // the order's own pictures.
                            List<String> list = Arrays.asList(mBean.getPicture().split(","));
                            ninegridview.setUrlList(list);
                            ninegridview.setOnImageLoaderListener((index, urlList, imageViewList) -> {
                                List<UserViewInfo> infoList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Rect bounds = new Rect();
                                    UserViewInfo info = new UserViewInfo(NetUrlUtils.createPhotoUrl(list.get(i)));
                                    if (i > 8) {
                                        imageViewList.get(8).getGlobalVisibleRect(bounds);
                                    } else {
                                        imageViewList.get(i).getGlobalVisibleRect(bounds);
                                    }
                                    info.setBounds(bounds);
                                    infoList.add(info);
                                }
                                // 全屏显示
                                GPreviewBuilder.from(mContext)
                                        .setData(infoList)
                                        .setCurrentIndex(index)
                                        .setSingleFling(true)
                                        .setDrag(true)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();//启动
                            });
                            ninegridview.setVisibility(View.VISIBLE);
                        } else {
                            ninegridview.setVisibility(View.GONE);
                        }
                    }
                }
                // The status switch needs a parsed bean, so a null result ends here after the
                // fields above were skipped.
                if (mBean == null) {
                    return;
                }
                // Statuses 0 and 1 share a branch, and so do 4 and 5. A status outside 0 to 5
                // leaves the buttons and countdown as they already were.
                switch (mBean.getStatus()) {
                    case 0:
                    case 1:
                        tvStatus.setText("预约中");
                        tvStatus2.setText("预约中");
                        tvDelete.setText("查看详情");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                        countDownInList.setVisibility(View.GONE);
                        // Stopping the timer keeps a countdown from an earlier load from running
                        // behind the hidden view.
                        countDownInList.stopTimer();
                        break;
                    case 2:
                        tvStatus.setText("待回收");
                        tvStatus2.setText("和客户确认后再出发");
                        tvStatus2.setVisibility(View.VISIBLE);
                        // Only this status reveals the appointment time row.
                        rlAppointTime.setVisibility(View.VISIBLE);
                        tvDelete.setText("完成");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_theme_radius25);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvComplete.setText("取消接单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        // A positive cancel time shows the countdown. Any running timer is stopped
                        // before it restarts with the new value, so a reload does not stack
                        // timers. A value of 0 or less hides both the countdown and tvComplete.
                        if (mBean.getCancelTime() > 0) {//显示时间
                            countDownInList.setVisibility(View.VISIBLE);
                            tvComplete.setVisibility(View.VISIBLE);
                            countDownInList.stopTimer();
                            int cancelTime = mBean.getCancelTime();
                            countDownInList.setCountDownNum(cancelTime, tvComplete);
                        } else {
                            //不显示时间
                            tvComplete.setVisibility(View.GONE);
                            countDownInList.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        tvStatus2.setText("已完成");
                        // A finished order reveals the start time and completion time rows. Both
                        // buttons use the grey style.
                        rlStartTime.setVisibility(View.VISIBLE);
                        rlComplete.setVisibility(View.VISIBLE);

                        tvComplete.setText("删除订单");
                        tvComplete.setVisibility(View.VISIBLE);
                        tvComplete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvComplete.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                        tvDelete.setText("联系客户");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        countDownInList.setVisibility(View.GONE);
                        countDownInList.stopTimer();
                        break;
                    case 4:
                    case 5:
                        // Cancelled orders (4 and 5) hide tvComplete, leaving tvDelete as the only
                        // action.
                        tvStatus2.setVisibility(View.VISIBLE);
                        tvStatus.setText("已取消");
                        tvStatus2.setText("订单取消已扣除费");
                        tvComplete.setVisibility(View.GONE);
                        tvDelete.setText("删除订单");
                        tvDelete.setVisibility(View.VISIBLE);
                        tvDelete.setBackgroundResource(R.drawable.shape_25radius_f6f6f6);
                        tvDelete.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        countDownInList.setVisibility(View.GONE);
                        countDownInList.stopTimer();
                        break;
                }
            }

            @Override
            public void onError(String message, int code) {
                // With no detail to show, the screen closes after the server message is toasted.
                // This also happens when a bus-triggered reload fails.
                toast(message);
                finish();
            }

            @Override
            public void onFail(Call call, IOException e) {
                // A network failure likewise toasts a generic error and closes the screen.
                toast(getResources().getString(R.string.service_error));
                finish();
            }
        });
    }

    /**
     * One handler for five views. Each case first checks mBean; while it is null, it toasts,
     * starts a new detail request and returns instead of acting on missing data.
     */
    @OnClick({R.id.tv_status, R.id.iv_video, R.id.tv_call_phone, R.id.tv_complete, R.id.tv_delete})
    public void onClick(View view) {
        // The bundle is created for every click but is filled only by the video and status 2
        // completion branches.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_video://播放视频
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // The video path is turned into a full URL and passed under "videoUrl" to the
                // player screen.
                bundle.putString("videoUrl", "" + NetUrlUtils.createPhotoUrl(mBean.getVideo()));
                MyApplication.openActivity(mContext, VideoPlayerAvtivity.class, bundle);
                break;
            case R.id.tv_status://导航
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // The navigation popup receives the order's coordinates as strings and the street
                // as its label. tvAppointTime only anchors it to this window at the bottom.
                MapNavigationPopup pop = new MapNavigationPopup(mContext, "" + mBean.getLatitude(), "" + mBean.getLongitude(), mBean.getStreet());
                pop.showAtLocation(tvAppointTime, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_call_phone://联系客户
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // Dials the order's phone number through the application helper.
                MyApplication.getInstance().callPhone(mBean.getTelphone());
                break;
            case R.id.tv_complete:
                if (mBean == null) {
                    toast(getString(R.string.service_error));
                    getOrderDetail();
                    return;
                }
                // tvComplete actions by status: 0 and 1 check membership before accepting, 2 asks
                // to confirm and then picks a cancel reason, and 3 asks to confirm a delete.
                // Statuses 4 and 5 have no branch.
                switch (mBean.getStatus()) {
                    case 0:
                    case 1:
                        getVip();
                        break;
                    case 2:
                        TipsUtils.show(mContext, tvCallPhone, "提示", "确认取消订单吗？", new TipsPopup.OnTipsCallback() {
                            @Override
                            public void submit() {
                                // Confirming only starts the cancel flow. The order is cancelled
                                // later, once a reason is chosen in the popup.
                                showCancleReson(mId);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        break;
                    case 3:
                        TipsUtils.show(mContext, tvCallPhone, "提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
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
            case R.id.tv_delete:
                // Unlike the other cases, the retry request is sent before the toast, and the
                // toast text differs.
                if (mBean == null) {
                    getOrderDetail();
                    toast("数据异常，请稍后再试...");
                    return;
                }
                switch (mBean.getStatus()) {
                    case 0:
                    case 1:
                        getVip();
                        break;
                    case 2:
                        // In status 2 the order id is passed under "key_order_id", and the
                        // completion itself is handled by CompleteAppointOrderActivity.
                        bundle.putString("key_order_id", mBean.getOrderId());
                        MyApplication.openActivity(this, CompleteAppointOrderActivity.class, bundle);
                        break;
                    case 3://联系客户
                        // In status 3 the main button calls the customer, but only after the
                        // runtime dial permission is granted.
                        requestPermissionBeforeDialog();
                        break;
                    case 4:
                    case 5:
                        TipsUtils.show(mContext, tvCallPhone, "提示", "确认删除订单吗？", new TipsPopup.OnTipsCallback() {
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
            default:
                break;
        }
    }

    private void requestPermissionBeforeDialog() {
        // Requests the dial permission at runtime. On grant it calls the order's phone number, and
        // on denial it only shows a toast. mBean is non-null here because onClick returns earlier
        // when it is null.
        AndPermission.with(this)
                .runtime()
                .permission(PermissionConstants.PERMISSION_DAIL)
                .onGranted(permissions -> {
                    MyApplication.getInstance().callPhone(mBean.getTelphone());
                }).onDenied(permissions -> {
            ToastUtils.showShort("您拒绝了拨打电话权限，将不会拨打电话");
        }).start();
    }

    private void showCancleReson(String orderId) {
        // 获取取消原因列表
        Map<String, Object> params = new HashMap<>();
        // The reason list is requested with an empty parameter map.
        HttpUtils.cancelOrderTypeList(mContext, params, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                // An empty body shows no popup, so the order stays uncancelled.
                if (TextUtils.isEmpty(result)) return;
                List<CancleReasonBean> cancleOrderBeans = JSONUtils.jsonString2Beans(result, CancleReasonBean.class);
                CancleOrderTypeListPopup popup = new CancleOrderTypeListPopup(AppointOrderDetailActivity.this, cancleOrderBeans);
                popup.showAtLocation(AppointOrderDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                // The popup passes the chosen reason as the first element of its arguments. Its id
                // and content become cancelId and cancelRemark in cancelOrder.
                popup.setCallback(objects -> {
                    CancleReasonBean cancleOrderBean = (CancleReasonBean) objects[0];
                    cancelOrder(orderId, cancleOrderBean.getId(), cancleOrderBean.getContent());
                });
            }

            @Override
            public void onError(String message, int code) {
                // Server errors use the common-core toast helper directly instead of the base
                // toast.
                com.uni.commoncore.utils.ToastUtils.show(mContext, message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                // The exception text is logged before the generic error toast.
                LogUtils.i(e.getMessage());
                toast(getString(R.string.service_error));
            }
        });
    }

    private void receiverOrder() {
        // Accept request, reached only after getVip confirms membership and the user agrees.
        // Success toasts and closes the screen; failures only toast and keep it open.
        Map map = new HashMap<>();
        map.put("orderId", "" + mId);
        HttpUtils.appointReceiverOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                toast(message);
                finish();
            }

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
     * 完成订单
     */
    private void completeOrder(String id) {
        // Completion request: sends the order id passed in plus an empty cancelId, and closes the
        // screen on success.
        Map map = new HashMap<>();
        map.put("orderId", "" + id);
        map.put("cancelId", "");
        HttpUtils.completeOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                finish();
                toast(message);
            }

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
     * 取消预约订单
     */
    private void cancelOrder(String id, String cancelId, String cancelRemark) {
        // Sends the order id with the chosen reason's id and text, each stringified with "" +. A
        // null value becomes "null".
        Map map = new HashMap<>();
        map.put("orderId", "" + id);
        map.put("cancelId", "" + cancelId);
        map.put("cancelRemark", "" + cancelRemark);
        // Success closes the screen and toasts the message. Errors and network failures only
        // toast, so the order stays on screen.
        HttpUtils.cancelOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                finish();
                toast(message);
            }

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
     * 删除预约订单
     */
    private void deleteOrder(String id) {
        // Delete request with an empty cancelId. It is reached from tvComplete in status 3 and
        // from tvDelete in statuses 4 and 5 after confirmation.
        Map map = new HashMap<>();
        map.put("orderId", "" + id);
        map.put("cancelId", "");
        HttpUtils.appointDeleteOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                finish();
                toast(message);
            }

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
     * 用户信息
     */
    private void getVip() {
        // Loads the current user with an empty parameter map. A null parse does nothing.
        // isMasterVip equal to 0 offers the membership purchase screen, and any other value asks
        // to confirm, then calls receiverOrder.
        Map map = new HashMap<>();
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String message) {
                LoginBean bean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                if (bean == null) return;
                if (bean.getIsMasterVip() == 0) {
                    TipsUtils.show(mContext, tvCallPhone, "提示", "开通会员才可接单哦", "再等等", "去购买",
                            new TipsPopup.OnTipsCallback() {
                                @Override
                                public void submit() {
                                    // Choosing the purchase option opens the membership screen.
                                    // This screen stays open and the order is not accepted.
                                    MyApplication.openActivity(mContext, MasterVipActivity.class);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    TipsUtils.show(mContext, tvCallPhone, "提示", "确认接该订单吗？", new TipsPopup.OnTipsCallback() {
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
        // Layout inflated for this screen, which holds every view id bound above.
        return R.layout.activity_appoint_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops bus events from starting detail requests after the screen
        // is destroyed.
        mBusDisposable.dispose();
    }
}
