/*
 * Member centre screen: every onResume either loads the user profile from the server or, when no
 * user is logged in, resets the header and name and hides the status views. getData parses the
 * profile into mDataBean and builds two texts, a membership title and a remaining-benefits line,
 * from its flags and counters. Every click except back first passes the login check, then opens a
 * record, profile or auth screen or the purchase popup. Exit clears user info and opens login
 * without finishing this screen, so coming back shows the logged-out state through onResume.
 */
package master.ppk.ui.master.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StatusBarUtils;
import com.uni.commoncore.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;

import master.ppk.MyApplication;
import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.pop.PurchaseVipPopup;
import master.ppk.ui.human.activity.AuthSelectActivity;
import master.ppk.ui.human.activity.HumanPersonRecordActivity;
import master.ppk.ui.human.activity.HumanWorkRecordActivity;
import master.ppk.ui.human.activity.PurchaseRecordActivity;
import master.ppk.ui.human.activity.UpdateInfoActivity;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.utils.LoginCheckUtils;

import okhttp3.Call;

/**
 * 会员中心
 */
public class MasterVipActivity extends BaseActivity {

    /**
     * ButterKnife bindings; tvCompany and tvAuth are ImageViews whose visibility follows the
     * company and personal auth flags of the profile.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.tv_auth)
    ImageView tvAuth;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_word_title)
    TextView tvWordTitle;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Last parsed profile; null until a response parses, and replaced on each successful load.
     */
    private LoginBean mDataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_vip;
    }

    @Override
    protected int getStatusBarColor() {
        // Transparent status bar, with viewTop in initData supplying the matching top spacing.
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        // Setting viewTop to the status bar height pushes the content below it clear of the status
        // bar area.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from login, purchase or profile screens refreshes
        // what is shown.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            getData();
        } else {
            ivHeader.setImageResource(R.mipmap.ic_default_header);
            tvName.setText("未登录");
            tvTime.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String result, String msg) {
                // A null parse result skips the whole update, leaving the views as they were.
                mDataBean = JSONUtils.jsonString2Bean(result, LoginBean.class);
                if (mDataBean != null) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()), ivHeader, mContext, R.mipmap.ic_default_header);
                    // tvTime receives the membership title and tvVip the remaining-benefits text,
                    // both set at the end of this block.
                    tvTime.setVisibility(View.VISIBLE);
                    tvVip.setVisibility(View.VISIBLE);
                    tvName.setText(mDataBean.getNickname() + "");
                    // Only a flag value of exactly 1 shows the badge; any other value hides it.
                    if (mDataBean.getAuthTypePersonal() == 1) {
                        tvAuth.setVisibility(View.VISIBLE);
                    } else {
                        tvAuth.setVisibility(View.GONE);
                    }
                    if (mDataBean.getAuthTypeCompany() == 1) {
                        tvCompany.setVisibility(View.VISIBLE);
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }
                    //次数年卡
                    String title = "当前未开通会员";
                    // A value of 1 falls through to the not-opened text; only values above 1 give
                    // the count-card text.
                    if (mDataBean.getIsMasterVip() > 1) {
                        title = "您是尊敬的次卡会员";
                    } else {
                        title = "当前未开通会员";
                    }
                    // A top-member flag of 1 adds a second line, e.g. isMasterVip 2 and isTopVip 1
                    // give the count-card line then the pin line.
                    if (mDataBean.getIsTopVip() == 1) {
                        if (!StringUtils.isEmpty(title)) {
                            title = title + "\n置顶次卡/年卡  免费发布";
                        } else {
                            title = "置顶次卡/年卡  免费发布";
                        }
                    }
                    // A non-empty vipTypeName replaces the whole title, including any pin line
                    // added above.
                    if (!StringUtils.isEmpty(mDataBean.getVipTypeName())) {
                        title = mDataBean.getVipTypeName();
                    }
                    if (StringUtils.isEmpty(title)) {
                        title = "当前未开通会员";
                    }
                    //当前剩余
                    String desc = "";
                    // Days come first and count second; e.g. 30 days and 5 orders give two lines
                    // joined by a newline, and both at zero leave desc empty so the promotion text
                    // is used.
                    if (mDataBean.getVipLastDay() > 0) {
                        desc = "当前剩余：" + mDataBean.getVipLastDay() + "天免费接单";
                    }
                    if (mDataBean.getReceiveNumber() > 0) {
                        if (!StringUtils.isEmpty(desc)) {
                            desc = desc + "\n当前剩余：" + mDataBean.getReceiveNumber() + "次免费接单";
                        } else {
                            desc = "当前剩余：" + mDataBean.getReceiveNumber() + "次免费接单";
                        }
                    }
                    if (StringUtils.isEmpty(desc)) {
                        desc = "开通会员享更多优惠";
                    }

                    tvTime.setText(title);
                    tvVip.setText(desc);
                }
            }

            // Errors and transport failures are ignored, so the views keep their previous content.
            @Override
            public void onError(String error, int code) {

            }

            @Override
            public void onFail(Call call, IOException e) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_header, R.id.rl_bg, R.id.rl_person, R.id.rl_work, R.id.tv_exit, R.id.tv_open, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Closes this screen through mContext, which must therefore be this Activity.
                mContext.finish();
                break;
            case R.id.tv_exit:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Unlike the settings logout, this screen is not finished and the role home
                // screens stay open.
                LoginCheckUtils.clearUserInfo(mContext);
                MyApplication.openActivity(mContext, LoginActivity.class);
                break;
            case R.id.tv_record:    //购买记录
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, PurchaseRecordActivity.class);
                break;
            case R.id.iv_header:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, UpdateInfoActivity.class); //个人信息
                break;
            case R.id.rl_bg: //认证
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, AuthSelectActivity.class);
                break;
            case R.id.rl_person://个人作业记录
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, HumanPersonRecordActivity.class);
                break;
            case R.id.rl_work://工作记录
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, HumanWorkRecordActivity.class);
                break;
            case R.id.tv_open: //去开通 购买
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // A new popup is built on each tap and shown at the bottom of the window with zero
                // offsets, with tvAuth as the anchor view.
                PurchaseVipPopup vipPopup = new PurchaseVipPopup(mContext);
                vipPopup.showAtLocation(tvAuth, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }
}
