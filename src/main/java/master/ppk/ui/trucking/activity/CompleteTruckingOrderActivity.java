/*
 * Lets the user attach photos of a finished trucking order and mark the order complete. The order
 * id comes from the launching Intent, and picked photos live in mSelectList, which a three-column
 * grid shows and the picker result replaces. Pressing confirm opens a yes/no popup. Choosing yes
 * uploads the whole selection through HttpUtils, then sends the returned photo string with the
 * order id through complete(). On success it posts event 2305 on the RxBus, shows the server
 * message and closes the screen.
 */
package master.ppk.ui.trucking.activity;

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

public class CompleteTruckingOrderActivity extends BaseActivity {


    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.center_title)
    TextView mTvTitle;

    /**
     * Holds the string the upload returns. It is sent unchanged as masterPicture, and an empty
     * value stops completion.
     */
    private String mPhoto = "";
    private GridImageAdapter mPhotoAdapter;//图片
    /**
     * Current selection. The picker result replaces this list wholesale rather than adding to it,
     * and both the submit check and the upload read it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Opens the picker with the current selection and a limit of 9, and sets the adapter's limit
     * to the same 9.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        PhotoSelectSingleUtils.selectPhoto(mContext, mSelectList ,9);
        mPhotoAdapter.setSelectMax(9);
    };
    private String orderId = "";

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns here, before the title, layout manager and adapter are
        // set up.
        if (bundle == null) return;
        orderId = bundle.getString("key_order_id");
        mTvTitle.setText("完成订单");

        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        mRvPhoto.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setSelectMax(9);
        // The adapter gets the field's list. Because onActivityResult assigns a new list object,
        // it has to call setList again rather than just notify.
        mPhotoAdapter.setList(mSelectList);
        mRvPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_appoint_orde;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for the picker request code changes the selection. A cancelled pick
        // keeps the previous photos.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_confirm, R.id.rl_back})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                showCompleteOrNot();
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    public void uploadImg() {
        // Sends every selected item in one request. Completion starts only from this success
        // callback, so it never runs before the upload has returned.
        HttpUtils.uploadPhoto(mContext, mSelectList, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                mPhoto = data;
                // An empty reply is treated the same as having no photos, and the order is not
                // completed.
                if (TextUtils.isEmpty(mPhoto)) {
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
     * 提示是否完成订单
     */
    private void showCompleteOrNot() {
        // The popup is anchored to the confirm button. Cancel does nothing, and submit goes on
        // only when at least one photo is selected.
        TipsUtils.show(mContext, mTvConfirm, "提示", "确认完成订单吗？", new TipsPopup.OnTipsCallback() {
            @Override
            public void submit() {
                //上传图片
                if (mSelectList != null && !mSelectList.isEmpty()) {
                    uploadImg();
                } else {
                    ToastUtils.showShort("请上传图片");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * 完成订单
     */
    private void completeOrder(String id, String photo) {
        Map<String, Object> params = new HashMap<>();
        // Concatenating with an empty string turns each value into a String; a null id becomes the
        // text "null".
        params.put("orderId", "" + id);
        params.put("masterPicture", "" + photo);
        complete(params, new MyCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                // Posts the integer 2305 to any RxBus subscribers before showing the message and
                // closing. Errors keep the screen open so the user can try again.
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

    /** Sends the order's site photos to the server: a trucking order's completion. */
    protected void complete(Map<String, Object> params, MyCallBack callBack) {
        HttpUtils.completeTruckOrder(mContext, params, callBack);
    }
}
