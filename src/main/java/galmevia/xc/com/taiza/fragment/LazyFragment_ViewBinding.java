/*
 * Looks up LazyFragment's title bar views in a given root by id, stores them in its fields, and
 * routes clicks on the left and right buttons to LazyFragment.onClick through debouncing
 * listeners. The two clickable views are kept so unbind can detach their listeners. unbind clears
 * every field and may run only once.
 */
package galmevia.xc.com.taiza.fragment;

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

public class LazyFragment_ViewBinding implements Unbinder {
  private LazyFragment target;

  private View view2131165284;

  private View view2131165321;

  @UiThread
  public LazyFragment_ViewBinding(final LazyFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.leftBto, "field 'leftBto' and method 'onClick'");
    target.leftBto = Utils.castView(view, R.id.leftBto, "field 'leftBto'", TextView.class);
    view2131165284 = view;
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
    LazyFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBto = null;
    target.titleText = null;
    target.rightBto = null;
    target.contentLayout = null;
    target.bgLayout = null;

    // Removing the listeners stops the views from holding onto the fragment after unbinding.
    view2131165284.setOnClickListener(null);
    view2131165284 = null;
    view2131165321.setOnClickListener(null);
    view2131165321 = null;
  }
}
