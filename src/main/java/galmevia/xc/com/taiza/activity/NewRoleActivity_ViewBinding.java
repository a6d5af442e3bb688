/*
 * Binds NewRoleActivity's contentLayout field to the view with that id, searching the window's
 * decor view by default, and sets it to null on unbind.
 */
package galmevia.xc.com.taiza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import galmevia.xc.com.taiza.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewRoleActivity_ViewBinding implements Unbinder {
  private NewRoleActivity target;

  @UiThread
  public NewRoleActivity_ViewBinding(NewRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRoleActivity_ViewBinding(NewRoleActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoleActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
