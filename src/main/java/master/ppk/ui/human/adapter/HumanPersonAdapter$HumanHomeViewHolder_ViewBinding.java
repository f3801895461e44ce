/*
 * Binds each view field of HumanPersonAdapter.HumanHomeViewHolder to its view in an inflated row,
 * and clears those fields again later. The constructor looks up every field by resource id under
 * the given source view. It keeps the holder so that unbind can null the same fields. Because
 * unbind clears the stored holder first, it can run only once for each binding.
 */
package master.ppk.ui.human.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import master.ppk.R;
import master.ppk.widget.CustomRecyclerView;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class HumanPersonAdapter$HumanHomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HumanPersonAdapter.HumanHomeViewHolder target;

  /**
   * Each lookup searches under source, normally the row's root view. ButterKnife's helper throws
   * if a required id is absent or if the view is not of the requested class. So the layout must
   * contain all twenty-two ids below, each with the matching view type.
   */
  public HumanPersonAdapter$HumanHomeViewHolder_ViewBinding(
      HumanPersonAdapter.HumanHomeViewHolder target, View source) {
    this.target = target;

    target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", TextView.class);
    target.tvUrgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'tvUrgent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvSexAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_age, "field 'tvSexAge'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", CustomRecyclerView.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", RoundedImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanPersonAdapter.HumanHomeViewHolder target = this.target;
    // A second call finds the field already null and fails here instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields drops this binding's hold on the holder. The local
    // copy keeps the holder reachable for the assignments below.
    this.target = null;

    // Nulling the fields releases the views. Any later use of these fields through the holder
    // would throw a NullPointerException.
    target.ivUrgent = null;
    target.tvUrgent = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.ivAuth = null;
    target.ivCompany = null;
    target.tvContent = null;
    target.ninegridview = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.ivSelect = null;
    target.tvCharge = null;
    target.tvUpdate = null;
    target.rlRecord = null;
    target.tvSexAge = null;
    target.tvWorkAddress = null;
    target.rvLabel = null;
    target.ivAdvert = null;
    target.tvTop = null;
  }
}
