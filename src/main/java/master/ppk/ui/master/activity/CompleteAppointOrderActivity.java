/*
 * Lets the master finish an order by attaching photos. The order id comes from the launching
 * intent's extras. Photos picked through the selector fill a 3-column grid. Confirming opens a
 * tips popup, then the steps run in a fixed order: check that the selection is not empty, upload
 * it, and only after the upload returns a non-empty result call completeOrder with the order id
 * and that result. On success the code posts 2305 on the RxBus and closes the screen.
 */
package master.ppk.ui.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.uni.commoncore.utils.RxBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.base.BaseActivity;
import master.ppk.pop.TipsPopup;
import master.ppk.ui.mine.adapter.GridImageAdapter;
import master.ppk.utils.PhotoSelectSingleUtils;
import master.ppk.utils.TipsUtils;
import master.ppk.widget.FullyGridLayoutManager;

import okhttp3.Call;

/**
 * 完成订单
 */
public class CompleteAppointOrderActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.center_title)
    TextView mTvTitle;
    /**
     * Set from the "key_order_id" extra. If the intent has no extras, initData returns before the
     * title and photo grid are set up.
     */
    private String orderId = "";
    /**
     * Holds the string returned by the photo upload, which is sent as the order's picture.
     */
    private String mPhoto = "";
    private GridImageAdapter mPhotoAdapter;
    /**
     * The current selection. It is handed to the selector and to the upload, and it is replaced as
     * a whole by the selector's result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Opens the selector with the current selection and a limit of 9, and keeps the adapter's
     * limit at the same 9.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        //获取选择上传图片，最多9张
        PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList, 9);
        mPhotoAdapter.setSelectMax(9);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_appoint_orde;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            return;
        }else {
            orderId = bundle.getString("key_order_id");
        }
        mTvTitle.setText("完成订单");
        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        FullyGridLayoutManager params = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPhoto.setLayoutManager(params);
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setSelectMax(9);
        mPhotoAdapter.setList(mSelectList);
        mRvPhoto.setAdapter(mPhotoAdapter);

    }

    /**
     * Only a RESULT_OK reply to PictureConfig.CHOOSE_REQUEST changes anything. A cancelled or
     * different result keeps the previous selection. The new list is a new reference, so the
     * adapter is given it again before it is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        mSelectList = PictureSelector.obtainSelectorList(data);
                        mPhotoAdapter.setList(mSelectList);
                        mPhotoAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.tv_confirm, R.id.rl_back})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                showCompleteOrNot();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Uploads every selected item at once. An empty result shows the upload prompt and stops, so
     * the order is not completed. On error or failure the screen stays open so the user can
     * confirm again.
     */
    public void uploadImg() {
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                mPhoto = data;
                if (TextUtils.isEmpty(mPhoto)){
                    ToastUtils.showShort("请上传图片");
                    return;
                }
                completeOrder(orderId, mPhoto);
            }

            @Override
            public void onError(String msg, int code) {
                com.uni.commoncore.utils.ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFail(Call call, IOException e) {
                com.uni.commoncore.utils.ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });

    }

    /**
     * 是否完成订单
     */
    private void showCompleteOrNot() {
        TipsUtils.show(mContext, mTvConfirm, "提示", "确认完成订单吗？", new TipsPopup.OnTipsCallback() {
            @Override
            public void submit() {
                // This check runs inside the popup's submit, so the user must confirm before
                // learning that no photo is selected.
                if (mSelectList == null || mSelectList.isEmpty()){
                    ToastUtils.showShort("请上传图片");
                    return;
                }else {
                    uploadImg();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Sends the order id and picture string. On success it broadcasts the integer 2305 on the
     * RxBus before closing. On error the screen stays open.
     */
    private void completeOrder(String orderId, String photo) {
        Map map = new HashMap<>();
        map.put("orderId", "" + orderId);
        map.put("picture", "" + photo);
        HttpUtils.completeOrder(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                RxBus.getInstance().post(2305);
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
}
