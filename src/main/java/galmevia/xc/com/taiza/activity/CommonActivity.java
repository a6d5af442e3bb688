/*
 * Gives screens a shared frame. onCreate sets a base layout with a title bar (left button, title,
 * right button) and a content area, and binds those views with ButterKnife. Subclasses then
 * inflate their own layout into the content area through setContentSubView. The left button closes
 * the screen, and the right button calls onRightClick, which subclasses may override. Every
 * startActivity call plays the same slide transition, and toasts go through CustomToast.
 */
package galmevia.xc.com.taiza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import galmevia.xc.com.taiza.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solbevio.view.CustomToast;
import com.solbevio.view.TwoRatioLayout;

/**
 * 项目统一返回处理
 */
public class CommonActivity extends FragmentActivity {
    private static final String TAG = "CommonActivity";

    @BindView(R.id.leftBto)
    protected TextView leftBto;
    @BindView(R.id.titleText)
    protected TextView titleText;
    @BindView(R.id.rightBto)
    protected TextView rightBto;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bgLayout)
    TwoRatioLayout bgLayout;
    /**
     * Unbinder returned by ButterKnife.bind in onCreate, kept so the bindings can be cleared.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_base_layout);
        // Binding must follow setContentView because the bound views live in fragment_base_layout.
        // A call to setContentSubView or setLeftText before this point would hit null fields.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Shortcut with no right-button text and no background change.
     */
    protected void setContentSubView(int viewId, int titleId) {
        setContentSubView(viewId, titleId, 0, 0);
    }

    protected void setLeftText(int resId) {
        leftBto.setText(resId);
    }

    /**
     * 没有RightText传0,bgResId 没有传0
     */
    protected void setContentSubView(int viewId, int titleId, int rightTextId, int bgResId) {
        // Inflating with contentLayout as parent but attachToRoot false lets the child take its
        // layout params from the container, and addView then attaches it once. Each call appends
        // another child, so two calls stack two sub-views.
        View view = LayoutInflater.from(this).inflate(viewId, contentLayout, false);
        contentLayout.addView(view);
        // Zero marks an absent title, right text or background. The right button is made visible
        // only when text is given; otherwise it keeps its layout default.
        if (titleId != 0) {
            titleText.setText(titleId);
        }

        if (rightTextId != 0) {
            rightBto.setVisibility(View.VISIBLE);
            rightBto.setText(rightTextId);
        }

        if (bgResId != 0) {
            bgLayout.setBackgroundResource(bgResId);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied after every start, so subclasses get the transition without calling it
        // themselves.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public void showToast(String txt) {
        CustomToast.showToast(this, txt, Toast.LENGTH_SHORT);
    }

    public void showToast(int txtId) {
        CustomToast.showToast(this, txtId, Toast.LENGTH_SHORT);
    }

    public void showToastLong(int txtId) {
        CustomToast.showToast(this, txtId, Toast.LENGTH_LONG);
    }


    @OnClick({R.id.leftBto, R.id.rightBto})
    public void onClick(View view) {
        // Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.leftBto:
                finish();
                break;
            case R.id.rightBto:
                onRightClick();
                break;
        }
    }

    /**
     * Empty hook; subclasses override it to react to the right button.
     */
    protected void onRightClick() {
    }
}
