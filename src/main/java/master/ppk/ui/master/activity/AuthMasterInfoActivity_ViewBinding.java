/*
 * Connects AuthMasterInfoActivity's annotated fields to the views of its layout using
 * Butterknife's helpers. The constructor looks up each view id under a root view and assigns it to
 * the activity. It fails at once if a required view is absent or of the wrong type. The front and
 * back ID photos also get click listeners that forward to the activity's onClick. unbind nulls
 * every field and detaches those two listeners, and it may run only once.
 */
package master.ppk.ui.master.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import master.ppk.R;

public class AuthMasterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AuthMasterInfoActivity target;

  /**
   * Kept only so unbind can remove the listener placed on this view.
   */
  private View ivPositiveView;

  /**
   * Same role as ivPositiveView, for the back-card photo.
   */
  private View ivSideView;

  public AuthMasterInfoActivity_ViewBinding(AuthMasterInfoActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // layout has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthMasterInfoActivity_ViewBinding(final AuthMasterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing.
    // A layout that drops a view therefore fails here, not on first use.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etWorkTime = Utils.findRequiredViewAsType(source, R.id.et_work_time, "field 'etWorkTime'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both the field and the method, so a lookup error points at both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onClick'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    ivPositiveView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_side, "field 'ivSide' and method 'onClick'");
    target.ivSide = Utils.castView(view, R.id.iv_side, "field 'ivSide'", ImageView.class);
    ivSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_hand is bound as a plain field only, with no listener attached here.
    target.ivHand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    target.rlClassify = Utils.findRequiredViewAsType(source, R.id.rlv_classify, "field 'rlClassify'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.rlvCarNo = Utils.findRequiredViewAsType(source, R.id.rlv_car_no, "field 'rlvCarNo'", RelativeLayout.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'etCarColor'", EditText.class);
    target.rlvCarColor = Utils.findRequiredViewAsType(source, R.id.rlv_car_color, "field 'rlvCarColor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuthMasterInfoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.etName = null;
    target.tvSex = null;
    target.etContent = null;
    target.etCard = null;
    target.etWorkTime = null;
    target.etCode = null;
    target.ivPositive = null;
    target.ivSide = null;
    target.ivHand = null;
    target.rlClassify = null;
    target.tvSubmit = null;
    target.tvClassify = null;
    target.rvClassify = null;
    target.etCarNo = null;
    target.rlvCarNo = null;
    target.etCarColor = null;
    target.rlvCarColor = null;

    // Only the two views given listeners in the constructor are detached here; ivHand's listener
    // is left as it is.
    ivPositiveView.setOnClickListener(null);
    ivPositiveView = null;
    ivSideView.setOnClickListener(null);
    ivSideView = null;
  }
}
