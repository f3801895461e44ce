/*
 * Connects the fields of a TruckingOrderFragment to the views of its inflated layout, and later
 * clears them. The constructor looks up each view by resource id in the given source view and
 * assigns it to the target. unbind nulls the same fields and the stored target, and it works once
 * per binding.
 */
package master.ppk.ui.trucking.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import master.ppk.R;

public class TruckingOrderFragment_ViewBinding implements Unbinder {
  private TruckingOrderFragment target;

  /**
   * Each lookup fails when the id is absent from source, and the quoted field name goes into that
   * error. Views bound with a class are also cast to it, so a layout whose view has another type
   * fails here.
   */
  public TruckingOrderFragment_ViewBinding(TruckingOrderFragment target, View source) {
    this.target = target;

    // viewTop and viewLine are taken as plain View, so a view of any type with that id is
    // accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TruckingOrderFragment target = this.target;
    // Clearing the stored target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.llytTitle = null;
    target.xTablayout = null;
    target.vpContent = null;
  }
}
