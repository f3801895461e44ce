/*
 * Shows four sort or filter options. A tap closes the popup, reports a numeric code with a label
 * to the registered OnSortCallback, and leaves only the tapped option in the theme color. While
 * shown, the host window is dimmed to 0.7 alpha and restored on dismiss, and taps above or below
 * the panel also close it.
 */
package master.ppk.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import master.ppk.R;

public class ScreenSortPopup extends PopupWindow {

    private Activity mContext;
    private View view;

    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    /**
     * Optional; with none set, a tap still closes the popup and updates the highlight.
     */
    private OnSortCallback onSortCallback;

    public ScreenSortPopup(Activity ctx) {
        super(ctx);
        this.mContext = ctx;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_screen_sort, null);
        ButterKnife.bind(this, view);

        this.setContentView(view);
        this.setClippingEnabled(true);
        this.setAnimationStyle(R.style.popwindow_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        /*点击空白处隐藏弹窗*/
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on a finger-up whose y is above the panel's top or below its bottom; x
                // is ignored and every touch on the root is consumed.
                int top = view.findViewById(R.id.llyt_pop).getTop();
                int bottom = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }

        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the host window; dismiss restores full alpha.
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);
    }

    @OnClick({R.id.tv_new, R.id.tv_distance, R.id.tv_auth, R.id.tv_company})
    public void onClick(View view) {
        // The popup closes first, before the callback runs. The text colors below still change on
        // the hidden views, so the next show highlights the last choice.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_new:
                if (onSortCallback != null) {
                    // Codes run 1 to 4 in the order newest, distance, real-name verified and
                    // company verified, each sent with its display label.
                    onSortCallback.onSortCallback(1, "最新排序");
                }
                // All four colors are reset before the chosen one is set to the theme color;
                // reversing these two steps would leave no option highlighted.
                initOriginal();
                tvNew.setTextColor(mContext.getResources().getColor(R.color.theme));
                break;
            case R.id.tv_distance:
                if (onSortCallback != null) {
                    onSortCallback.onSortCallback(2, "距离排序");
                }
                initOriginal();
                tvDistance.setTextColor(mContext.getResources().getColor(R.color.theme));
                break;
            case R.id.tv_auth:
                if (onSortCallback != null) {
                    onSortCallback.onSortCallback(3, "实名认证");
                }
                initOriginal();
                tvAuth.setTextColor(mContext.getResources().getColor(R.color.theme));
                break;
            case R.id.tv_company:
                if (onSortCallback != null) {
                    onSortCallback.onSortCallback(4, "企业认证");
                }
                initOriginal();
                tvCompany.setTextColor(mContext.getResources().getColor(R.color.theme));
                break;
        }
    }

    /**
     * Puts all four options back to the same neutral color so only one highlight can remain after
     * a tap.
     */
    private void initOriginal() {
        tvNew.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvDistance.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvAuth.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        tvCompany.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }

    public void setOnSortCallback(OnSortCallback onSortCallback) {
        this.onSortCallback = onSortCallback;
    }

    /**
     * Receives the option code from 1 to 4 and its label.
     */
    public interface OnSortCallback {
        public void onSortCallback(int code, String content);
    }
}
