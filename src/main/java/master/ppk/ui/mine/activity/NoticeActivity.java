/*
 * Binds twelve reminder rows and twelve check boxes from activity_notice through ButterKnife, one
 * box per row. Rows and boxes pair by their id suffix, as rlyt_chidao with cb_chidao. Only the
 * boxes are wired to clicks, all to the same handler.
 */
package master.ppk.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import master.ppk.R;
import master.ppk.base.BaseActivity;

/**
 * 提醒设置: a switch per attendance reminder. Nothing opens it.
 */
public class NoticeActivity extends BaseActivity {
    /**
     * Each row below holds the box bound further down with the same id suffix.
     */
    @BindView(R.id.rlyt_switch)
    RelativeLayout rlytSwitch;
    @BindView(R.id.rlyt_chidao)
    RelativeLayout rlytChidao;
    @BindView(R.id.rlyt_zaotui)
    RelativeLayout rlytZaotui;
    @BindView(R.id.rlyt_ligang)
    RelativeLayout rlytLigang;
    @BindView(R.id.rlyt_error_chuli)
    RelativeLayout rlytErrorChuli;
    @BindView(R.id.rlyt_qiandao)
    RelativeLayout rlytQiandao;
    @BindView(R.id.rlyt_qiantui)
    RelativeLayout rlytQiantui;
    @BindView(R.id.rlyt_kuai_chidao_msg)
    RelativeLayout rlytKuaiChidaoMsg;
    @BindView(R.id.rlyt_yi_zaotui_msg)
    RelativeLayout rlytYiZaotuiMsg;
    @BindView(R.id.rlyt_yi_ligang_msg)
    RelativeLayout rlytYiLigangMsg;
    @BindView(R.id.rlyt_wei_daka)
    RelativeLayout rlytWeiDaka;
    @BindView(R.id.rlyt_xinhao_duankai)
    RelativeLayout rlytXinhaoDuankai;
    @BindView(R.id.cb_switch)
    CheckBox cbSwitch;
    @BindView(R.id.cb_chidao)
    CheckBox cbChidao;
    @BindView(R.id.cb_zaotui)
    CheckBox cbZaotui;
    @BindView(R.id.cb_ligang)
    CheckBox cbLigang;
    @BindView(R.id.cb_error_chuli)
    CheckBox cbErrorChuli;
    @BindView(R.id.cb_qiandao)
    CheckBox cbQiandao;
    @BindView(R.id.cb_qiantui)
    CheckBox cbQiantui;
    @BindView(R.id.cb_kuai_chidao_msg)
    CheckBox cbKuaiChidaoMsg;
    @BindView(R.id.cb_yi_zaotui_msg)
    CheckBox cbYiZaotuiMsg;
    @BindView(R.id.cb_yi_ligang_msg)
    CheckBox cbYiLigangMsg;
    @BindView(R.id.cb_wei_daka)
    CheckBox cbWeiDaka;
    @BindView(R.id.cb_xinhao_duankai)
    CheckBox cbXinhaoDuankai;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
    }

    /**
     * ButterKnife sends a click on any of the twelve boxes here, with the clicked box as view.
     * Adding a box means listing its id in this annotation too.
     */
    @OnClick({R.id.cb_switch, R.id.cb_chidao, R.id.cb_zaotui, R.id.cb_ligang, R.id.cb_error_chuli, R.id.cb_qiandao, R.id.cb_qiantui, R.id.cb_kuai_chidao_msg, R.id.cb_yi_zaotui_msg, R.id.cb_yi_ligang_msg, R.id.cb_wei_daka, R.id.cb_xinhao_duankai})
    void onViewClicked(View view) {
    }
}
