/*
 * Connects AppointOrderDetailActivity to its layout through ButterKnife. The constructor resolves
 * title, status, time, media, contact, comment and count-down views by id into the activity's
 * fields. It also attaches debounced click listeners to the status, complete, delete, video and
 * call-phone views, each calling the activity's onClick, and stores those five views here so
 * unbind can detach their listeners. A lookup that misses or has the wrong type throws during
 * construction, so the layout must contain every listed id. unbind may run once; it clears the
 * activity's fields first and the listeners last.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uni.commoncore.widget.CountDownInList;

import master.ppk.R;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class AppointOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already released.
   */
  private AppointOrderDetailActivity target;

  /**
   * References to the five views given a listener; each of these clickable views also has a field
   * in the activity.
   */
  private View tvStatusView;
  private View tvCompleteView;
  private View tvDeleteView;
  private View ivVideoView;
  private View tvCallPhoneView;

  public AppointOrderDetailActivity_ViewBinding(AppointOrderDetailActivity target) {
    // Resolves ids against the window's decor view, so setContentView must already have run for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public AppointOrderDetailActivity_ViewBinding(final AppointOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order. The first missing id or wrong type throws IllegalStateException
    // with the quoted field description, leaving later fields unset.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    // tvStatus2 is display-only, unlike tvStatus below, which also receives clicks.
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    // One lookup serves both the field and the listener, so tvStatus and tvStatusView refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a click on any debounced view
    // until the main thread re-enables them after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onClick with the clicked view, leaving the activity to
        // branch on which view it was.
        target.onClick(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ninegridview and ninegridview2 are separate ids bound to separate fields of the same
    // NineGridTestLayout type.
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvNumberWeight = Utils.findRequiredViewAsType(source, R.id.tv_number_weight, "field 'tvNumberWeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvCallPhone gets a listener, while tvPhone, bound just after it, is display-only.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReceiverTime = Utils.findRequiredViewAsType(source, R.id.tv_receiver_time, "field 'tvReceiverTime'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    // These rows are bound as RelativeLayout; the lookup throws if the layout declares another
    // type for any of them.
    target.rlAppointTime = Utils.findRequiredViewAsType(source, R.id.rl_appoint_time, "field 'rlAppointTime'", RelativeLayout.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninegridview2 = Utils.findRequiredViewAsType(source, R.id.ninegridview2, "field 'ninegridview2'", NineGridTestLayout.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    // ratingbar must be a CustomRatingBar in the layout, or the typed lookup fails.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // Field names need not match ids: mTvPayTime binds tv_pay_time, mTvCustomerAddress binds
    // tv_customer_address, and countDownInList binds list_count_down.
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'mTvCustomerAddress'", TextView.class);
    // The count-down widget comes from an imported library and gets no listener here, so unbind
    // only nulls its field.
    target.countDownInList = Utils.findRequiredViewAsType(source, R.id.list_count_down, "field 'countDownInList'", CountDownInList.class);
  }

  @Override
  public void unbind() {
    AppointOrderDetailActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners, and every field the constructor set is nulled here.
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvStatus2 = null;
    target.tvStatus = null;
    target.tvStartTime = null;
    target.tvCompleteTime = null;
    target.tvComplete = null;
    target.tvDelete = null;
    target.ninegridview = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.tvClassify = null;
    target.tvNumberWeight = null;
    target.tvWeight = null;
    target.tvExplain = null;
    target.tvName = null;
    target.tvCallPhone = null;
    target.tvPhone = null;
    target.tvReceiverTime = null;
    target.tvAppointTime = null;
    target.rlAppointTime = null;
    target.rlStartTime = null;
    target.rlComplete = null;
    target.tvCommentTime = null;
    target.tvContent = null;
    target.ninegridview2 = null;
    target.tvCommentName = null;
    target.ratingbar = null;
    target.llComment = null;
    target.mTvPayTime = null;
    target.mTvCustomerAddress = null;
    target.countDownInList = null;

    // Clearing each listener drops the anonymous class that captured the activity; the stored
    // views are then nulled so this object holds no views either.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
