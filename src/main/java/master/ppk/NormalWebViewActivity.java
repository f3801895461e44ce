/*
 * Reads its intent extras once, in initData, to set the title, show or hide the title bar and fill
 * the web view; the back button only closes the page.
 */
package master.ppk;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.widget.TopProgressWebView;

import master.ppk.base.BaseActivity;
import master.ppk.config.NormalWebViewConfig;

/**
 * A web page under a title: "url" is loaded, or shown as HTML text when "isHtmlText" is true.
 */
public class NormalWebViewActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.view_title)
    View view_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        centerTitle.setText(getIntent().getStringExtra(NormalWebViewConfig.TITLE));
        // The title bar shows unless IS_SHOW_TITLE is passed as false.
        view_title.setVisibility(getIntent().getBooleanExtra(NormalWebViewConfig.IS_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        String url = getIntent().getStringExtra(NormalWebViewConfig.URL);
        if (getIntent().getBooleanExtra(NormalWebViewConfig.IS_HTML_TEXT, false)) {
            // With a null base URL the page is treated as about:blank, so relative links and
            // resources in the HTML don't resolve.
            webViMessageDetails.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webViMessageDetails.loadUrl(url);
        }
    }

    @OnClick(R.id.rl_back)
    void onClick() {
        finish();
    }
}
