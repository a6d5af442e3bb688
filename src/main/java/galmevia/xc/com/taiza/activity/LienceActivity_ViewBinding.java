/*
 * ButterKnife Unbinder for LienceActivity. The constructor fills webview, noText and agreeText
 * from the layout and gives both text buttons debounced listeners that call onClick. unbind nulls
 * the fields, detaches the listeners and throws if run twice.
 */
package galmevia.xc.com.taiza.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LienceActivity_ViewBinding implements Unbinder {
  private LienceActivity target;

  /**
   * Kept so unbind can remove the decline button's listener.
   */
  private View view2131165302;

  /**
   * Kept so unbind can remove the agree button's listener.
   */
  private View view2131165216;

  @UiThread
  public LienceActivity_ViewBinding(LienceActivity target) {
    // Searches the decor view, so setContentView must have run first; LienceActivity binds right
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LienceActivity_ViewBinding(final LienceActivity target, View source) {
    this.target = target;

    View view;
    // The web view has no click method, so it is fetched and cast in one step.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.noText, "field 'noText' and method 'onClick'");
    target.noText = Utils.castView(view, R.id.noText, "field 'noText'", TextView.class);
    view2131165302 = view;
    // Debouncing keeps a quick double tap from running onClick twice, which could otherwise write
    // the flag and start the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeText, "field 'agreeText' and method 'onClick'");
    target.agreeText = Utils.castView(view, R.id.agreeText, "field 'agreeText'", TextView.class);
    view2131165216 = view;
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
    LienceActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.noText = null;
    target.agreeText = null;

    view2131165302.setOnClickListener(null);
    view2131165302 = null;
    view2131165216.setOnClickListener(null);
    view2131165216 = null;
  }
}
