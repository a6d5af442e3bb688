/*
 * ButterKnife Unbinder for LoginListActivity. It fills the title-bar views and the recycler view,
 * and wires only the left button to the no-argument onClick through a debounced listener. unbind
 * nulls those fields, detaches that listener and throws on a second call.
 */
package galmevia.xc.com.taiza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginListActivity_ViewBinding implements Unbinder {
  private LoginListActivity target;

  /**
   * The left button, kept so its listener can be removed in unbind.
   */
  private View view2131165284;

  @UiThread
  public LoginListActivity_ViewBinding(LoginListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginListActivity_ViewBinding(final LoginListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftBto, "field 'leftBto' and method 'onClick'");
    target.leftBto = Utils.castView(view, R.id.leftBto, "field 'leftBto'", TextView.class);
    view2131165284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onClick, matching that method's signature in the activity.
        target.onClick();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // rightBto is bound but gets no listener.
    target.rightBto = Utils.findRequiredViewAsType(source, R.id.rightBto, "field 'rightBto'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginListActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBto = null;
    target.titleText = null;
    target.rightBto = null;
    target.recyclerview = null;

    view2131165284.setOnClickListener(null);
    view2131165284 = null;
  }
}
