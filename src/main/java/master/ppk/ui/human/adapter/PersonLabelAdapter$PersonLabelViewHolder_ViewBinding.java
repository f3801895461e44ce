/*
 * Binds the single tvTitle field of PersonLabelAdapter.PersonLabelViewHolder to the tv_title view
 * under the row, and clears it on unbind, which fails if called twice.
 */
package master.ppk.ui.human.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import master.ppk.R;

public class PersonLabelAdapter$PersonLabelViewHolder_ViewBinding implements Unbinder {
  private PersonLabelAdapter.PersonLabelViewHolder target;

  public PersonLabelAdapter$PersonLabelViewHolder_ViewBinding(
      PersonLabelAdapter.PersonLabelViewHolder target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonLabelAdapter.PersonLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
