/*
 * Base fragment for these screens. It inflates a shared shell with title text, left and right
 * buttons, a background layout and a content container, and binds those views with ButterKnife.
 * Subclasses call super.onCreateView first and then setContentSubView to inflate their own layout
 * into the container, because mParentView and the bound views exist only after that call. It also
 * provides role lookup through MainActivity, toasts, a slide transition on startActivity, left and
 * right button handling, and unbinding in onDestroyView.
 */
package galmevia.xc.com.taiza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.activity.MainActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solbevio.mode.RoleInfo;
import com.solbevio.view.CustomToast;
import com.solbevio.view.TwoRatioLayout;

public class LazyFragment extends Fragment {

    private static final String TAG = "LazyFragment";
    /**
     * Root of the shell layout; subclasses look up their own views in it.
     */
    protected View mParentView;

    @BindView(R.id.leftBto)
    protected TextView leftBto;
    @BindView(R.id.rightBto)
    protected TextView rightBto;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bgLayout)
    TwoRatioLayout bgLayout;
    Unbinder unbinder;
    @BindView(R.id.titleText)
    protected TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_base_layout, container, false);
        unbinder = ButterKnife.bind(this, mParentView);
        return mParentView;
    }

    /**
     * Casts the host activity, so this works only while the fragment is hosted by MainActivity,
     * and otherwise throws ClassCastException.
     */
    public RoleInfo getRoleInfo() {
        return ((MainActivity) getActivity()).getRoleInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Passes 0 for the right-button text and background, which leaves both unchanged.
     */
    protected void setContentSubView(int resouceId, int title) {
        setContentSubView(resouceId, title, 0, 0);
    }

    protected void setLeftText(int leftText) {
        leftBto.setText(leftText);
    }

    /**
     * Inflates without attaching so the container's layout params apply, then adds the view. A
     * value of 0 for title, right text or background leaves that part as it is, and the right
     * button becomes visible only when text is given.
     */
    protected void setContentSubView(int resouceId, int title, int rightText, int resouceBg) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(resouceId, contentLayout, false);
        contentLayout.addView(view);
        if (title != 0) {
            titleText.setText(title);
        }
        if (rightText != 0) {
            rightBto.setVisibility(View.VISIBLE);
            rightBto.setText(rightText);
        }
        if (resouceBg != 0) {
            bgLayout.setBackgroundResource(resouceBg);
        }
    }

    protected void setTitle(int title) {
        if (title != 0) {
            titleText.setText(title);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after startActivity so the slide animation applies to that transition.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public void showToast(String tips) {
        CustomToast.showToast(getActivity(), tips, Toast.LENGTH_SHORT);
    }

    public void showToast(int tips) {
        CustomToast.showToast(getActivity(), tips, Toast.LENGTH_SHORT);
    }

    public void showToastLong(int tips) {
        CustomToast.showToast(getActivity(), tips, Toast.LENGTH_LONG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may touch leftBto, titleText and the
        // others once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * The left button finishes the host activity. The right button goes to onRightClick, which
     * does nothing unless a subclass overrides it.
     */
    @OnClick({R.id.leftBto, R.id.rightBto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBto:
                getActivity().finish();
                break;
            case R.id.rightBto:
                onRightClick();
                break;
        }
    }

    protected void onRightClick() {
    }
}
