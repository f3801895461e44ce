/*
 * Builds a confirm dialog from a title, content, two button labels and a callback, all passed at
 * construction. The title row is hidden when its text is empty. The popup fills the whole screen
 * over a dimmed backdrop, and each button dismisses it before calling submit or cancel.
 */
package master.ppk.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uni.commoncore.utils.StringUtils;

import master.ppk.R;

/**
 * A question with cancel and confirm. Either answer closes it first.
 */
public class TipsPopup extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private final OnTipsCallback mCallback;

    public TipsPopup(Context context, String title, String content, String cancelText, String submitText, OnTipsCallback callback) {
        super(context);
        mCallback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tips, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // A GONE view takes no layout space, so an empty title lets the content move up.
        tvTitle.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvSubmit.setText(submitText);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen height lets the backdrop colour cover everything behind the dialog.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Alpha 0x80 is 128 of 255, so the black backdrop is about half opaque.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_submit) {
            mCallback.submit();
        } else {
            mCallback.cancel();
        }
    }

    public interface OnTipsCallback {
        void submit();

        void cancel();
    }
}
