/*
 * Offers two choices and reports which one was made. Each tap first dismisses the popup. Then
 * photo calls onPhoto, video calls onVideo, and cancel calls neither. The callback comes from
 * setOnSelectCallback and is used without a check, so it must be set before a photo or video tap.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import master.ppk.R;

/**
 * Pictures or a video for a post: the choice reaches the callback.
 */
public class SelectPhotoVideoPopup extends PopupWindow {
    private OnSelectCallback mCallback;

    public SelectPhotoVideoPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_photo_video, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnSelectCallback(OnSelectCallback callback) {
        mCallback = callback;
    }

    @OnClick({R.id.tv_photo, R.id.tv_video, R.id.tv_cancel})
    void onViewClicked(View view) {
        // Dismissing first means the callback may open a picker or camera with the popup already
        // gone.
        dismiss();
        if (view.getId() == R.id.tv_photo) {
            mCallback.onPhoto();
        } else if (view.getId() == R.id.tv_video) {
            mCallback.onVideo();
        }
    }

    public interface OnSelectCallback {
        void onVideo();

        void onPhoto();
    }
}
