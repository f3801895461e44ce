/*
 * Finds the check-phone screen's title bar, phone label, VerifyEditText and two action TextViews
 * in an inflated layout and stores them in the activity's fields. Taps on the code and submit
 * views both go to the activity's single onClick. unbind undoes this once.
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

import master.ppk.R;
import master.ppk.widget.VerifyEditText;

public class MasterCheckPhoneActivity_ViewBinding implements Unbinder {
  private MasterCheckPhoneActivity target;

  /**
   * Holds the same view as target.tvCode, so unbind can still detach its listener after the
   * activity's field has been nulled.
   */
  private View tvCodeClick;

  private View tvSubmitClick;

  public MasterCheckPhoneActivity_ViewBinding(MasterCheckPhoneActivity target) {
    // Looks views up under the window's decor view, so the activity must already have set its
    // content view, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MasterCheckPhoneActivity_ViewBinding(final MasterCheckPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string is used only in the exception message if the id is absent or the view is
    // not an ImageView; binding then stops with later fields unset.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vet1 = Utils.findRequiredViewAsType(source, R.id.vet1, "field 'vet1'", VerifyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    // Both listeners call the same onClick, so the activity must tell tv_code from tv_submit by
    // v.getId(); taps that arrive before the debounce resets are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MasterCheckPhoneActivity target = this.target;
    // Reading target into a local and nulling this.target first makes a second unbind throw here
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.tvPhone = null;
    target.vet1 = null;
    target.tvCode = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's hold on the activity, which matters if the
    // view outlives it.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
