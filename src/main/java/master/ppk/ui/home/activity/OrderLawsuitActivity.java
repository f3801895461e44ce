/*
 * Binds the views of activity_order_lawsuit: charge, meeting, stage and address rows, an
 * explanation with a picture list, phone and e-mail, normal and VIP prices, and a bottom bar with
 * open-VIP and pay buttons. Thirteen clickable ids share one method, which acts only on the
 * agreement icon.
 */
package master.ppk.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.widget.CustomRecyclerView;

/**
 * 诉讼: the order form of a lawsuit. Nothing opens it.
 */
public class OrderLawsuitActivity extends BaseActivity {
    /**
     * Every field comes from a required ButterKnife binding, so removing one of these ids from
     * activity_order_lawsuit makes binding throw.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_ensure)
    TextView tvEnsure;
    @BindView(R.id.edt_charge)
    EditText edtCharge;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_meeting)
    View viewMeeting;
    @BindView(R.id.view_stage)
    View viewStage;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_title_address)
    TextView tvTitleAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    /**
     * Whether the rules were accepted lives only in this icon's selected flag.
     */
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree_rule)
    TextView tvAgreeRule;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_title_meeting)
    TextView tvTitleMeeting;
    @BindView(R.id.tv_meeting)
    TextView tvMeeting;
    @BindView(R.id.tv_title_stage)
    TextView tvTitleStage;
    @BindView(R.id.tv_stage)
    TextView tvStage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_lawsuit;
    }

    @Override
    protected void initData() {
        initTitle("");
    }

    @OnClick({R.id.right_title, R.id.tv_open_vip, R.id.tv_pay, R.id.tv_title_address, R.id.tv_address, R.id.tv_explain_title, R.id.iv_agree, R.id.tv_agree_rule, R.id.tv_charge, R.id.tv_title_meeting, R.id.tv_meeting, R.id.tv_title_stage, R.id.tv_stage})
    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_agree) {
            // Flip before choosing the picture: the image is picked from the new flag, so one tap
            // on an unselected icon gives ic_agree_selected and the next gives ic_agree_no_select;
            // reversing the two lines would always show the old state.
            ivAgree.setSelected(!ivAgree.isSelected());
            ivAgree.setImageResource(ivAgree.isSelected() ? R.mipmap.ic_agree_selected : R.mipmap.ic_agree_no_select);
        }
    }
}
