/*
 * Fills the CommentViewHolder's six view fields from an item_comment row and clears them on
 * unbind. The constructor looks up each view by id in source as its field's type; a missing id or
 * another view type throws an exception naming the quoted field. unbind nulls target first, so a
 * second call throws, and then nulls the same six fields, after which the holder's views must not
 * be used.
 */
package master.ppk.ui.master.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import master.ppk.R;
import master.ppk.widget.CustomRatingBar;
import master.ppk.widget.ninegrid.NineGridTestLayout;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set only until the first unbind, which the null check there relies on.
   */
  private CommentAdapter.CommentViewHolder target;

  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ninegridview = Utils.findRequiredViewAsType(source, R.id.ninegridview, "field 'ninegridview'", NineGridTestLayout.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTime = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvContent = null;
    target.ninegridview = null;
  }
}
