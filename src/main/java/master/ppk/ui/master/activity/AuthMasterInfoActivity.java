/*
 * Shows a worker's completed verification record as a read-only screen. initData sets up the
 * title, the classify list and the text fields, then calls getAuthInfo. The success callback of
 * getAuthInfo parses the response into mDataBean. It then fills the text fields, the three ID
 * photos and the classify chips. onClick later reads the same mDataBean to open a full-screen
 * preview of one of those photos.
 */
package master.ppk.ui.master.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.previewlibrary.GPreviewBuilder;
import com.uni.commoncore.utils.ImageUtils;
import com.uni.commoncore.utils.JSONUtils;
import com.uni.commoncore.utils.StringUtils;
import com.uni.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import master.ppk.R;
import master.ppk.api.HttpUtils;
import master.ppk.api.MyCallBack;
import master.ppk.api.NetUrlUtils;
import master.ppk.base.BaseActivity;
import master.ppk.ui.home.adapter.MasterClassifyAdapter;
import master.ppk.ui.home.bean.UserViewInfo;
import master.ppk.ui.master.bean.AppointClassifyFirstBean;
import master.ppk.ui.master.bean.AuthInfoBean;
import master.ppk.widget.FlowLayoutManager;

import okhttp3.Call;

/**
 * 认证详情
 */
public class AuthMasterInfoActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_work_time)
    EditText etWorkTime;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_side)
    ImageView ivSide;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.rlv_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.et_car_no)
    EditText etCarNo;
    @BindView(R.id.rlv_car_no)
    RelativeLayout rlvCarNo;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.rlv_car_color)
    RelativeLayout rlvCarColor;
    /**
     * Chip data built from the semicolon-separated classify names in getAuthInfo. It is only
     * appended to, never cleared here, and is handed to the adapter only for master types "1" and
     * "2".
     */
    private List<AppointClassifyFirstBean> listMasterClassify = new ArrayList<>();
    /**
     * Assigned only from the parsed response. It stays null if parsing yields null.
     */
    private AuthInfoBean mDataBean;
    private MasterClassifyAdapter adapter; //师傅分类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_master_info;
    }

    @Override
    protected void initData() {
        initTitle("我的认证");
        rightTitle.setText("已认证");
        rightTitle.setTextColor(getResources().getColor(R.color.color_EC5413));
        // The adapter has to be attached before getAuthInfo runs, because its success callback
        // calls adapter.refreshList.
        adapter = new MasterClassifyAdapter(mContext);
        rvClassify.setAdapter(adapter);
        rvClassify.setLayoutManager(new FlowLayoutManager());
        // Taking focus away blocks typing, while setText from the callback still fills the field.
        etName.setFocusable(false); //不可编辑
        etContent.setFocusable(false);
        etWorkTime.setFocusable(false);
        etCarNo.setFocusable(false);
        etCard.setFocusable(false);
        etCode.setFocusable(false);
        // The checked-in binding gives the hand-held photo no listener, so it is wired here.
        ivHand.setOnClickListener(this::onClick);
        // Called last, so every view and the adapter that the callback touches is already set up.
        getAuthInfo();
    }

    /**
     * Each case reads an image id from mDataBean, which is assigned only in the getAuthInfo
     * success callback; until then a tap does nothing.
     */
    @OnClick({R.id.iv_positive, R.id.iv_side, R.id.iv_hand})
    public void onClick(View view) {
        if (mDataBean == null) return;
        switch (view.getId()) {
            case R.id.iv_positive: //正面
                List<UserViewInfo> listImagePositive = new ArrayList<>();
                // The bounds are an empty Rect rather than the thumbnail's position on screen. The
                // list holds exactly one photo, hence current index 0.
                Rect mPositiveRect = new Rect();
                UserViewInfo infoPositive = new UserViewInfo(NetUrlUtils.createPhotoUrl(mDataBean.getFrontCardId()));
                infoPositive.setBounds(mPositiveRect);
                listImagePositive.add(infoPositive);
                GPreviewBuilder.from(mContext)
                        .setData(listImagePositive)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            // Same single-photo preview as the front case, built from the back-card id.
            case R.id.iv_side: //反面
                List<UserViewInfo> listImageSide = new ArrayList<>();
                Rect mSideRect = new Rect();
                UserViewInfo infoSide = new UserViewInfo(NetUrlUtils.createPhotoUrl(mDataBean.getBackCardId()));
                infoSide.setBounds(mSideRect);
                listImageSide.add(infoSide);
                GPreviewBuilder.from(mContext)
                        .setData(listImageSide)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            // Same single-photo preview again, built from the hand-held card id.
            case R.id.iv_hand:
                List<UserViewInfo> listImageHand = new ArrayList<>();
                Rect mHandRect = new Rect();
                UserViewInfo infoHand = new UserViewInfo(NetUrlUtils.createPhotoUrl(mDataBean.getHandCardId()));
                infoHand.setBounds(mHandRect);
                listImageHand.add(infoHand);
                GPreviewBuilder.from(mContext)
                        .setData(listImageHand)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
        }
    }

    //获取用户认证信息
    private void getAuthInfo() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getUserInfo(mContext, map, new MyCallBack() {
            @Override
            public void onSuccess(String data, String message) {
                // If parsing yields null, every step below is skipped and the views keep their
                // layout defaults.
                mDataBean = JSONUtils.jsonString2Bean(data, AuthInfoBean.class);
                if (mDataBean != null) {
                    // Appending "" turns each value into text, so a null result appears as the
                    // word null.
                    etName.setText(mDataBean.getUsername() + "");
                    // The form sends the list position: only "0" shows 男. Any other value, including
                    // null, shows 女.
                    tvSex.setText("0".equals(mDataBean.getSex()) ? "男" : "女");
                    etContent.setText(mDataBean.getAuthMobile() + "");
                    etCard.setText(mDataBean.getCardId() + "");
                    etWorkTime.setText(mDataBean.getWorkYear() + "");
                    etCode.setText(mDataBean.getAge() + "");
                    // Each photo loads from the URL built from its stored id, with ic_default_wide
                    // as the placeholder.
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getFrontCardId()), ivPositive, mContext, R.mipmap.ic_default_wide);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getBackCardId()), ivSide, mContext, R.mipmap.ic_default_wide);
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getHandCardId()), ivHand, mContext, R.mipmap.ic_default_wide);

                    // Names are split on ';', so "Plumbing;Lighting" gives two chips, and a name
                    // with no ';' gives one. String.split drops trailing empty pieces, so "A;B;"
                    // also gives two, while ";A" gives an empty first chip. The Arrays.asList
                    // result is fixed-size but is only read afterwards.
                    if (!StringUtils.isEmpty(mDataBean.getMasterClassifyNames())) {
                        List<String> listData = new ArrayList<>();
                        if (mDataBean.getMasterClassifyNames().contains(";")) {
                            listData = Arrays.asList(mDataBean.getMasterClassifyNames().split(";"));
                        } else {
                            listData.add(mDataBean.getMasterClassifyNames());
                        }
                        for (int j = 0; j < listData.size(); j++) {
                            AppointClassifyFirstBean bean = new AppointClassifyFirstBean();
                            // Every chip is created already checked; no unchecked entries are
                            // produced here.
                            bean.setChecked(true);
                            bean.setName(listData.get(j));
                            listMasterClassify.add(bean);
                        }
                    }
                    // Only types "1" and "2" make the classify row visible and load the chips.
                    // Type "3" changes only the label. Any other value leaves both tvClassify and
                    // the row as the layout defines them.
                    if ("1".equals(mDataBean.getAuthMasterType())) { //货运师傅认证信息查看
                        tvClassify.setText("货运师傅");
                        rlClassify.setVisibility(View.VISIBLE);
                        adapter.refreshList(listMasterClassify);
                    } else if ("2".equals(mDataBean.getAuthMasterType())) { //维修师傅认证信息查看
                        tvClassify.setText("维修师傅");
                        rlClassify.setVisibility(View.VISIBLE);
                        adapter.refreshList(listMasterClassify);
                    } else if ("3".equals(mDataBean.getAuthMasterType())) { //废品回收师傅
                        tvClassify.setText("废品回收师傅");
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFail(Call call, IOException e) {
                ToastUtils.show(mContext, getString(R.string.service_error));
            }
        });
    }
}
