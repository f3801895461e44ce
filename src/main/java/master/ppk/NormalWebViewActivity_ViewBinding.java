/*
 * Binds NormalWebViewActivity's title text, progress web view and title bar view from the layout
 * into the activity's fields, and routes clicks on the back area to its onClick. The constructor
 * does the lookup and listener setup once, and unbind reverses it and may be called only once.
 */
package master.ppk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uni.commoncore.widget.TopProgressWebView;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
  private NormalWebViewActivity target;

  private View rlBackView;

  public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public NormalWebViewActivity_ViewBinding(
      final NormalWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.webViMessageDetails = Utils.findRequiredViewAsType(source, R.id.webVi_message_details, "field 'webViMessageDetails'", TopProgressWebView.class);
    target.view_title = Utils.findRequiredView(source, R.id.view_title, "field 'view_title'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NormalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.webViMessageDetails = null;
    target.view_title = null;

    // Detaching the listener stops later clicks on the back view from reaching the activity after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
