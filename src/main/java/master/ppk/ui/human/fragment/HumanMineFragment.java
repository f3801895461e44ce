/*
 * Shows the signed-in user's profile page and routes its taps to the matching screens. On every
 * resume it checks the login state. When logged in, it fetches the user profile and fills in the
 * avatar, name, certification badges, membership lines and membership balance lines. When logged
 * out, it resets the header to a placeholder. One click handler serves both the ButterKnife-bound
 * views and the views wired by hand in initView, and most of its branches require a login first.
 */
package master.ppk.ui.human.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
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
import master.ppk.base.LazyBaseFragments;
import master.ppk.pop.PurchaseVipPopup;
import master.ppk.ui.human.activity.AuthSelectActivity;
import master.ppk.ui.human.activity.HumanCollectionActivity;
import master.ppk.ui.human.activity.HumanPersonRecordActivity;
import master.ppk.ui.human.activity.HumanWorkRecordActivity;
import master.ppk.ui.human.activity.PurchaseRecordActivity;
import master.ppk.ui.human.activity.UpdateInfoActivity;
import master.ppk.ui.login.LoginActivity;
import master.ppk.ui.login.bean.LoginBean;
import master.ppk.ui.master.activity.AuthMasterActivity;
import master.ppk.ui.master.activity.AuthMasterInfoActivity;
import master.ppk.ui.master.activity.CommentActivity;
import master.ppk.ui.master.activity.FeedbackRecordActivity;
import master.ppk.ui.master.activity.MasterSettingActivity;
import master.ppk.ui.master.activity.MasterVipActivity;
import master.ppk.ui.master.activity.MasterWalletActivity;
import master.ppk.utils.LoginCheckUtils;

import okhttp3.Call;

public class HumanMineFragment extends LazyBaseFragments {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth)
    ImageView tvAuth;
    @BindView(R.id.tv_company)
    ImageView tvCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.tv_word_title)
    TextView tvWordTitle;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    /**
     * Latest profile parsed from the user-info response. It is written only in getData's success
     * callback and keeps its old value after logout or a failed request.
     */
    private LoginBean mDataBean;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // A null parent means the root element's layout_* attributes are not applied. The result
        // is stored in mRootView because initView looks up the hand-wired entries through it, so
        // this must run before initView.
        mRootView = inflater.inflate(R.layout.frag_human_mine,null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Stretches the spacer to the status bar height, so the header starts below the system
        // bar. The params object is changed in place and takes effect when the view is next laid
        // out.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        // The master's entries are not in the checked-in binding, so they are wired here.
        for (int id : new int[]{R.id.tv_master_auth, R.id.tv_comment, R.id.tv_wallet, R.id.tv_master_vip,
                R.id.tv_my_collection, R.id.tv_feedback_record, R.id.tv_setting}) {
            // The method reference sends these views to the same onClick switch that the @OnClick
            // annotation binds, so each entry only needs a case there.
            mRootView.findViewById(id).setOnClickListener(this::onClick);
        }
    }

    /**
     * Left empty because loading happens in onResume, which refreshes the page each time it
     * becomes visible again.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users get no network call. Their header is reset so a previous user's avatar,
        // name and membership text are not left on screen.
        if (LoginCheckUtils.checkUserIsLogin(mContext)){
            getData();
        }else {
            ivHeader.setImageResource(R.mipmap.ic_default_header);
            tvName.setText("未登录");
            tvTime.setVisibility(View.GONE);
            tvAuth.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }
    }
    private void getData() {
        // The request carries no parameters, so the user is identified by whatever HttpUtils
        // attaches.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFail(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                mDataBean = JSONUtils.jsonString2Bean(data, LoginBean.class);
                // A response that parses to null leaves every view unchanged.
                if (mDataBean!=null){
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()),ivHeader,mContext,R.mipmap.ic_default_header);
                    // Concatenating with an empty string turns the nickname value into text before
                    // setting it.
                    tvName.setText(""+mDataBean.getNickname());
                    tvTime.setVisibility(View.VISIBLE);
                    tvVip.setVisibility(View.VISIBLE);
                    // Each badge is shown only when its flag is exactly 1. Any other value hides
                    // it, so a badge from an earlier load disappears after certification is
                    // revoked.
                    if (mDataBean.getAuthTypePersonal()==1){
                        tvAuth.setVisibility(View.VISIBLE);
                    }else {
                        tvAuth.setVisibility(View.GONE);
                    }
                    if (mDataBean.getAuthTypeCompany()==1){
                        tvCompany.setVisibility(View.VISIBLE);
                    }else {
                        tvCompany.setVisibility(View.GONE);
                    }
                    // Builds the membership summary from two flags. For example, release=1 and
                    // top=1 give two lines, release first, while release=0 and top=0 fall through
                    // to the "not subscribed" text.
                    String tv_vip = "";
                    if (mDataBean.getIsReleaseVip()==1){
                        tv_vip = "发布年卡VIP/年卡  免费发布";
                    }
                    // The top-card line goes below the release-card line, or stands alone without
                    // a release card.
                    if (mDataBean.getIsTopVip()==1){
                        if (!StringUtils.isEmpty(tv_vip)){
                            tv_vip = tv_vip+"\n"+"置顶次卡/年卡  免费发布";
                        }else {
                            tv_vip = "置顶次卡/年卡  免费发布";
                        }
                    }
                    if (StringUtils.isEmpty(tv_vip)){
                        tv_vip = "当前未开通会员";
                    }
                    tvVip.setText(tv_vip);
                    // This local shadows the tvTime field, which is why the final setText
                    // qualifies the field with HumanMineFragment.this. It collects one line per
                    // positive counter, in a fixed order: release days, release uses, top days,
                    // top uses.
                    String tvTime = "";
                    if (mDataBean.getVipReleaseLastDay()>0){
                        tvTime = "发布年卡VIP剩余时间："+mDataBean.getVipReleaseLastDay()+"天";
                    }
                    // Each later counter is appended after a newline only if earlier text exists.
                    // For example, releaseLastDay=30, releaseNumber=0, vipTopLastDay=0 and
                    // topNumber=5 give the release-days line followed by the top-uses line.
                    if (mDataBean.getReleaseNumber()>0){
                        if (!StringUtils.isEmpty(tvTime)){
                            tvTime = tvTime + "\n"+"发布年卡VIP剩余次数："+mDataBean.getReleaseNumber()+"次";
                        }else {
                            tvTime = "发布年卡VIP剩余次数："+mDataBean.getReleaseNumber()+"次";
                        }
                    }
                    if (mDataBean.getVipTopLastDay()>0){
                        if (!StringUtils.isEmpty(tvTime)){
                            tvTime = tvTime + "\n"+"置顶年卡剩余时间："+mDataBean.getVipTopLastDay()+"天";
                        }else {
                            tvTime = "置顶年卡剩余时间："+mDataBean.getVipTopLastDay()+"天";
                        }
                    }
                    if (mDataBean.getTopNumber()>0){
                        if (!StringUtils.isEmpty(tvTime)){
                            tvTime = tvTime + "\n"+"置顶年卡剩余次数："+mDataBean.getTopNumber()+"次";
                        }else {
                            tvTime = "置顶年卡剩余次数："+mDataBean.getTopNumber()+"次";
                        }
                    }
                    // When all four counters are zero or negative, a promotional line replaces the
                    // empty text.
                    if (StringUtils.isEmpty(tvTime)){
                        tvTime = "开通会员享更多优惠";
                    }
                    HumanMineFragment.this.tvTime.setText(tvTime);
                }
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.rl_bg, R.id.iv_header, R.id.rl_person, R.id.rl_work, R.id.tv_open, R.id.tv_record, R.id.tv_exit})
    public void onClick(View view) {
        // Gated branches return early when checkLoginShowDialog reports false, so nothing opens
        // for a logged-out user. tv_master_vip, tv_setting and iv_back skip that check.
        switch (view.getId()) {
            case R.id.iv_back:
                // mContext is the hosting activity, so back closes the whole screen, not just this
                // fragment.
                mContext.finish();
                break;
            case R.id.rl_bg:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, AuthSelectActivity.class);
                break;
            case R.id.iv_header:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, UpdateInfoActivity.class);
                break;
            case R.id.rl_person:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, HumanPersonRecordActivity.class);
                break;
            case R.id.rl_work:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, HumanWorkRecordActivity.class);
                break;
            case R.id.tv_open:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                // A new popup is built on every tap. It is shown at the bottom of the window with
                // zero offsets, using tvAuth as the anchor view.
                PurchaseVipPopup popup = new PurchaseVipPopup(mContext);
                popup.showAtLocation(tvAuth, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_record:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, PurchaseRecordActivity.class);
                break;
            case R.id.tv_exit:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                // Stored user info is cleared before the login screen opens. When the user comes
                // back, onResume finds no login and shows the placeholder state.
                LoginCheckUtils.clearUserInfo(mContext);
                MyApplication.openActivity(mContext,LoginActivity.class);
                break;
            // The master's own entries: certification (its record once applied), reviews, wallet,
            // membership, favourites, feedback and settings.
            case R.id.tv_master_auth:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                // A stored status of 0 opens the application form, and any other value opens the
                // existing certification record.
                MyApplication.openActivity(mContext, MyApplication.mPreferenceProvider.getAuthMasterStatus() == 0
                        ? AuthMasterActivity.class : AuthMasterInfoActivity.class);
                break;
            case R.id.tv_comment:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, CommentActivity.class);
                break;
            case R.id.tv_wallet:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, MasterWalletActivity.class);
                break;
            case R.id.tv_master_vip:
                MyApplication.openActivity(mContext, MasterVipActivity.class);
                break;
            case R.id.tv_my_collection:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, HumanCollectionActivity.class);
                break;
            case R.id.tv_feedback_record:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) return;
                MyApplication.openActivity(mContext, FeedbackRecordActivity.class);
                break;
            case R.id.tv_setting:
                MyApplication.openActivity(mContext, MasterSettingActivity.class);
                break;
        }
    }
}
