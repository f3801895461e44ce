/*
 * Holds the views of a post page: an author row with header image, name, time and label, title and
 * text, a picture list and a nine-grid, report, comment, praise and follow counters, a reply
 * block, a reply list, a bottom input with a submit button, and a refresh layout. ButterKnife
 * binds every view from activity_community_detail, and one click method is attached to six of
 * them.
 */
package master.ppk.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.widget.CircleImageView;

import master.ppk.R;
import master.ppk.base.BaseActivity;
import master.ppk.widget.CustomRecyclerView;
import master.ppk.widget.ninegrid.NineGridTestLayout;

/**
 * 帖子详情: a post, its replies and a reply box. Nothing opens it.
 */
public class CommunityDetailActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rlyt_bottom)
    RelativeLayout rlytBottom;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_repose_num)
    TextView tvReposeNum;
    @BindView(R.id.rlv_list)
    CustomRecyclerView rlvList;
    @BindView(R.id.ninegridview)
    NineGridTestLayout ninegridview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_reply_header)
    CircleImageView ivReplyHeader;
    @BindView(R.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R.id.tv_reply_label)
    TextView tvReplyLabel;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.llyt_reply)
    LinearLayout llytReply;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.rlyt_reply)
    RelativeLayout rlytReply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initData() {
        initTitle("");
    }

    /**
     * ButterKnife registers this single method as the click listener of all six ids listed;
     * view.getId() is what tells them apart, and the method must stay non-private for the
     * generated binder to reach it.
     */
    @OnClick({R.id.right_title, R.id.tv_submit, R.id.iv_praise, R.id.tv_praise_num, R.id.tv_concern, R.id.rlyt_reply})
    void onViewClicked(View view) {
    }
}
