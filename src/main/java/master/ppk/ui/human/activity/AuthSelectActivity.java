/*
 * Shows a choice between personal and company real-name verification, gated by the current user's
 * status. initData styles the title bar and starts fetching the user info, and the parsed result
 * is kept for the two buttons. Each button opens the matching verification form only when that
 * account type is not yet verified. If the info has not loaded, the button shows a service error
 * and fetches it again.
 */
package master.ppk.ui.human.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.ui.login.bean.LoginBean;

import okhttp3.Call;

public class AuthSelectActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;


    /**
     * Null until getUserInfo succeeds and parses; the buttons treat null as a cue to fetch again.
     */
    private LoginBean mDataBean;

    @Override
    protected void initData() {
        initTitle("实名认证");
        // Gives a white title and back icon on the theme colour, matching the status bar settings
        // at the end of the class.
        viewLine.setVisibility(View.GONE);
        centerTitle.setTextColor(getResources().getColor(R.color.white));
        llytTitle.setBackgroundResource(R.color.theme);
        imgBack.setImageResource(R.mipmap.ic_back_white);
        getData();
    }


    @OnClick({R.id.rl_back, R.id.iv_header, R.id.tv_company, R.id.tv_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_company:
                // Covers a request still in flight or one that failed silently; the tap starts
                // another fetch instead of opening a form.
                if (mDataBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }

                // Only a value of 1 counts as verified; any other value, including 0, opens the
                // form.
                if (mDataBean.getAuthTypeCompany() == 1) {
                    toast("您已认证");
                } else {
                    MyApplication.openActivity(mContext, AuthCompanyActivity.class);
                }

                break;
            case R.id.tv_person:
                if (mDataBean == null) {
                    toast(getString(R.string.service_error));
                    getData();
                    return;
                }
                if (mDataBean.getAuthTypePersonal() == 1) {
                    toast("您已认证");
                } else {
                    MyApplication.openActivity(mContext, AuthPersonActivity.class);
                }


                break;
        }
    }


    private void getData() {
        HashMap<String, Object> dataMap = new HashMap<>();
        // Sends an empty parameter map. Errors and failures are ignored, so mDataBean keeps its
        // previous value.
        HttpUtils.getUserInfo(mContext, dataMap, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // A parse that yields null overwrites an earlier bean, so later taps fetch again;
                // the avatar is drawn only from a non-null bean.
                mDataBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                if (null != mDataBean) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
                }
            }

            @Override
            public void onError(String message, int code) {

            }

            @Override
            public void onFail(Call call, IOException exception) {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_select;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        // false gives light status bar text to suit the theme-coloured bar set by
        // getStatusBarColor.
        return false;
    }
}
