/*
 * Base of the app's pages: onCreate sets the subclass's layout, binds its views, fills mContext
 * and styles the status bar, and only then calls initData. That order lets initData use bound
 * views and mContext. Subclasses supply the layout and initData, and may change the status bar's
 * colour and text shade.
 */
package master.ppk.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.uni.commoncore.utils.ToastUtils;

import master.ppk.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, as the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        initStatusBar();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /** The status bar's colour resource; a transparent one lets the page draw under the bar. */
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean needStatusBarDarkText() {
        return true;
    }

    private void initStatusBar() {
        int flags = needStatusBarDarkText() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        if (getStatusBarColor() == R.color.transparent) {
            // Only the transparent colour lays the page out under the status bar; any other colour
            // keeps content below it.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
    }

    /** Sets the title bar's text; its back button closes the page. */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.center_title)).setText(title);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }
}
