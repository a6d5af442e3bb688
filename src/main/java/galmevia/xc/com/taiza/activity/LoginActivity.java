/*
 * Start screen with three choices: enter as guest, pick an existing user, or create a new one.
 * onCreate calls Constant.getGuestRole when RoleDB holds no guest role. The guest button stores
 * the guest role in the Account singleton and opens MainActivity with isGuest true. The login
 * button opens the user list only when users exist, and the new-user button opens NewRoleActivity
 * unless ten users are stored.
 */
package galmevia.xc.com.taiza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.dialog.TipDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.RoleDB;
import com.solbevio.code.util.Constant;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.CustomToast;

import java.util.List;

public class LoginActivity extends FragmentActivity {

    @BindView(R.id.guestBto)
    TextView guestBto;
    @BindView(R.id.loginBto)
    TextView loginBto;
    @BindView(R.id.newUserBto)
    TextView newUserBto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        createGuestRole();
        // Binding happens after the guest-role check; nothing in createGuestRole touches the bound
        // views.
        ButterKnife.bind(this);
    }

    /**
     * Constant.getGuestRole is called only when RoleDB returns no guest role.
     */
    public void createGuestRole() {
        RoleInfo roleInfo = RoleDB.getInstance(this).findGuestRole();
        if (roleInfo == null) {
            Constant.getGuestRole(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guest click disables this button to block repeated starts while MainActivity opens;
        // returning to this screen makes it usable again.
        guestBto.setEnabled(true);
    }

    private void showFirstTipDialog() {
        new TipDialog(this, R.string.login_not_user_tip).showDialog();
    }

    @OnClick({R.id.guestBto, R.id.loginBto, R.id.newUserBto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guestBto: {
                // Read from RoleDB again at click time rather than reused from onCreate.
                RoleInfo roleInfo = RoleDB.getInstance(LoginActivity.this).findGuestRole();
                Account.getInstance(this).setRoleInfo(roleInfo);
                guestBto.setEnabled(false);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("isGuest", true);
                startActivity(intent);
                // The transition is set by hand because this class extends FragmentActivity
                // directly rather than CommonActivity.
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            }
            case R.id.loginBto:
                List<RoleInfo> infoList = RoleDB.getInstance(LoginActivity.this).findRoleAllByAccountId();
                // With no stored users, a tip dialog is shown instead of an empty list.
                if (infoList.size() == 0) {
                    showFirstTipDialog();
                } else {
                    Intent intent = new Intent(LoginActivity.this, LoginListActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
            case R.id.newUserBto:
                List<RoleInfo> allRole = RoleDB.getInstance(LoginActivity.this).findRoleAllByAccountId();
                // At 10 stored users, a toast is shown and no screen opens; at 9, NewRoleActivity
                // opens.
                if (allRole.size() == 10) {
                    CustomToast.showToast(LoginActivity.this, R.string.up_to_ten_users_are_allowed, Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(LoginActivity.this, NewRoleActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                break;
        }
    }
}
