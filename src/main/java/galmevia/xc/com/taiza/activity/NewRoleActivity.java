/*
 * Screen for adding a new role. It hosts a single SettingFragment inside contentLayout. The
 * fragment is put into add mode with the default role, a new-user title and a cancel label.
 */
package galmevia.xc.com.taiza.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.fragment.SettingFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbevio.code.util.Constant;

public class NewRoleActivity extends FragmentActivity {

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private SettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_role);
        ButterKnife.bind(this);
        fragment = new SettingFragment();
        // The fragment is fully configured before it is added, so its setup is in place when the
        // transaction runs.
        fragment.setRoleInfo(Constant.getDefalutRole());
        fragment.setAdd(true);
        fragment.setTitleText(R.string.set_newuser);
        fragment.setLeftTextStr(R.string.cancel);
        setFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.contentLayout,fragment);
        transaction.show(fragment);
        // commitAllowingStateLoss commits even after the activity's state has been saved, at the
        // cost of the add being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

}
