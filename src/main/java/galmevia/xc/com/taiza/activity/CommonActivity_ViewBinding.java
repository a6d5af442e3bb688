/*
 * Implements ButterKnife's Unbinder for CommonActivity. The constructor looks up each bound view
 * in the given root and assigns it to the activity's fields. It also attaches debounced click
 * listeners to the two buttons, and both forward to onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and may run only once.
 */
package galmevia.xc.com.taiza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbevio.view.TwoRatioLayout;

public class CommonActivity_ViewBinding implements Unbinder {
  private CommonActivity target;

  /**
   * Held so unbind can detach the click listener from the left button.
   */
  private View view2131165284;

  private View view2131165321;

  @UiThread
  public CommonActivity_ViewBinding(CommonActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.leftBto, "field 'leftBto' and method 'onClick'");
    target.leftBto = Utils.castView(view, R.id.leftBto, "field 'leftBto'", TextView.class);
    view2131165284 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap does not run finish or onRightClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBto, "field 'rightBto' and method 'onClick'");
    target.rightBto = Utils.castView(view, R.id.rightBto, "field 'rightBto'", TextView.class);
    view2131165321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", TwoRatioLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBto = null;
    target.titleText = null;
    target.rightBto = null;
    target.contentLayout = null;
    target.bgLayout = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    view2131165284.setOnClickListener(null);
    view2131165284 = null;
    view2131165321.setOnClickListener(null);
    view2131165321 = null;
  }
}
