/*
 * Connects one list row's views to the fields of HumanHomeListAdapter.HumanHomeViewHolder. The
 * constructor looks up each child of the row by resource id, checks its type and stores it on the
 * holder. unbind sets every one of those fields back to null. The holder's constructor triggers
 * this through ButterKnife.bind, so the fields are filled before any content is bound, and unbind
 * works only once per instance.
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
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class HumanHomeListAdapter$HumanHomeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is kept only so unbind can reach it, and once nulled it
   * marks the bindings as already cleared.
   */
  private HumanHomeListAdapter.HumanHomeViewHolder target;

  public HumanHomeListAdapter$HumanHomeViewHolder_ViewBinding(HumanHomeListAdapter.HumanHomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, with a message naming the field, if the layout lacks the id or
    // the view is not of the given class. So a layout edit that drops or retypes one of these
    // views breaks row creation rather than leaving a null field behind.
    target.ivUrgent = Utils.findRequiredViewAsType(source, R.id.iv_urgent, "field 'ivUrgent'", ImageView.class);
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
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", RoundedImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanHomeListAdapter.HumanHomeViewHolder target = this.target;
    // A second call ends up here because the first call cleared the reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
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
    target.ivAdvert = null;
    target.tvTop = null;
  }
}
