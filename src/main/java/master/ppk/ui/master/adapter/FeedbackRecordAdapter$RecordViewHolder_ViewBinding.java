/*
 * Fills the RecordViewHolder's seven view fields from an item_feedback_record row and clears them
 * on unbind. Each lookup in the constructor finds a view by id in source as its field's type and
 * throws, naming the quoted field, when the id is missing or the type differs. unbind nulls target
 * before the fields, so calling it twice throws at the check instead of repeating.
 */
package master.ppk.ui.master.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import master.ppk.R;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class FeedbackRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private FeedbackRecordAdapter.RecordViewHolder target;

  public FeedbackRecordAdapter$RecordViewHolder_ViewBinding(
      FeedbackRecordAdapter.RecordViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the holder's seven fields are null, and setContent must not run on it again.
    this.target = null;

    target.ivHeader = null;
    target.tvContent = null;
    target.ninegridview = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvResponse = null;
  }
}
