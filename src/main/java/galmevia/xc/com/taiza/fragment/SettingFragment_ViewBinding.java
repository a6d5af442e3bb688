/*
 * Wires the left and right title buttons of a SettingFragment to its onClick through debouncing
 * listeners, and detaches them again in unbind.
 */
package galmevia.xc.com.taiza.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import galmevia.xc.com.taiza.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding extends LazyFragment_ViewBinding {

    private SettingFragment target;

    private View leftBtoView;
    private View rightBtoView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the view is missing, so both buttons must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.leftBto, "method 'onClick'");
        leftBtoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightBto, "method 'onClick'");
        rightBtoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here. The target is cleared first, then both listeners are
        // detached, and the parent binding is released last.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        leftBtoView.setOnClickListener(null);
        leftBtoView = null;
        rightBtoView.setOnClickListener(null);
        rightBtoView = null;

        super.unbind();
    }
}
