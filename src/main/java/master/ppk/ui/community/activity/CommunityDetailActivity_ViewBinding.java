/*
 * Wires the community detail activity's views to its fields and routes six clickable views to its
 * single onViewClicked handler, then undoes both on unbind. The constructor looks up each id in
 * the source view and fails if a view is absent or of the wrong type. It keeps each clickable view
 * so unbind can detach its listener. Unbind may run only once: it clears the target first, so a
 * repeat call throws. After unbind every bound field on the activity is null.
 */
package master.ppk.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uni.commoncore.widget.CircleImageView;

import master.ppk.R;
import master.ppk.widget.CustomRecyclerView;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  /**
   * These six references exist only so unbind can remove each listener; they are non-null from
   * construction until unbind.
   */
  private View rightTitleClick;
  private View tvSubmitClick;
  private View ivPraiseClick;
  private View tvPraiseNumClick;
  private View tvConcernClick;
  private View rlytReplyClick;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and call its
   * onViewClicked.
   */
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View and then cast to the
    // field's type. Its error text names both the field and the click method, so a failure points
    // at either.
    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleClick = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once. The handler receives the tapped view and must tell the six
    // sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast or type check is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    // Same find, cast, store and listen steps as rightTitle, so the submit text also calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rlytBottom = Utils.findRequiredViewAsType(source, R.id.rlyt_bottom, "field 'rlytBottom'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The praise icon and the praise count are both clickable, each with its own listener and
    // stored reference.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    ivPraiseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum' and method 'onViewClicked'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    tvPraiseNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings from here to the concern view; these views get no listener.
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReposeNum = Utils.findRequiredViewAsType(source, R.id.tv_repose_num, "field 'tvReposeNum'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", CustomRecyclerView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    tvConcernClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reply header, name, label, time and content are display-only; only the enclosing reply
    // row below is clickable.
    target.ivReplyHeader = Utils.findRequiredViewAsType(source, R.id.iv_reply_header, "field 'ivReplyHeader'", CircleImageView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvReplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_reply_label, "field 'tvReplyLabel'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.llytReply = Utils.findRequiredViewAsType(source, R.id.llyt_reply, "field 'llytReply'", LinearLayout.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    // The reply row is the sixth and last clickable view, and its stored reference is needed by
    // the last step of unbind.
    view = Utils.findRequiredView(source, R.id.rlyt_reply, "field 'rlytReply' and method 'onViewClicked'");
    target.rlytReply = Utils.castView(view, R.id.rlyt_reply, "field 'rlytReply'", RelativeLayout.class);
    rlytReplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of unbind still reach the
    // activity.
    CommunityDetailActivity target = this.target;
    // Guards a repeat call, when the stored click views are already null and setOnClickListener
    // would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity drops its view references; code that reads these
    // fields after unbind gets null.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvSubmit = null;
    target.edtContent = null;
    target.rlytBottom = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlvPhoto = null;
    target.tvReport = null;
    target.ivComment = null;
    target.tvCommentNum = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvReply = null;
    target.tvReposeNum = null;
    target.rlvList = null;
    target.ninegridview = null;
    target.refreshLayout = null;
    target.tvConcern = null;
    target.ivReplyHeader = null;
    target.tvReplyName = null;
    target.tvReplyLabel = null;
    target.tvReplyTime = null;
    target.llytReply = null;
    target.tvReplyContent = null;
    target.rlytReply = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    rightTitleClick.setOnClickListener(null);
    rightTitleClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    ivPraiseClick.setOnClickListener(null);
    ivPraiseClick = null;
    tvPraiseNumClick.setOnClickListener(null);
    tvPraiseNumClick = null;
    tvConcernClick.setOnClickListener(null);
    tvConcernClick = null;
    rlytReplyClick.setOnClickListener(null);
    rlytReplyClick = null;
  }
}
