/*
 * ButterKnife Unbinder for LoginActivity. The constructor looks up the login, new-user and guest
 * buttons and stores them in the activity's fields. Each button gets a debounced listener that
 * forwards to the single onClick method, which switches on the view id. unbind nulls the fields,
 * detaches the listeners and throws if called a second time.
 */
package galmevia.xc.com.taiza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields hold the clicked views so unbind can detach their listeners.
   */
  private View view2131165289;

  private View view2131165300;

  private View view2131165266;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so the content view must be set first; LoginActivity binds
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks loginBto, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.loginBto, "field 'loginBto' and method 'onClick'");
    target.loginBto = Utils.castView(view, R.id.loginBto, "field 'loginBto'", TextView.class);
    view2131165289 = view;
    // Debouncing drops repeat taps in quick succession, alongside the guest button's own disable
    // in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newUserBto, "field 'newUserBto' and method 'onClick'");
    target.newUserBto = Utils.castView(view, R.id.newUserBto, "field 'newUserBto'", TextView.class);
    view2131165300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guestBto, "field 'guestBto' and method 'onClick'");
    target.guestBto = Utils.castView(view, R.id.guestBto, "field 'guestBto'", TextView.class);
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBto = null;
    target.newUserBto = null;
    target.guestBto = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity.
    view2131165289.setOnClickListener(null);
    view2131165289 = null;
    view2131165300.setOnClickListener(null);
    view2131165300 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
  }
}
