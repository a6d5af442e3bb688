/*
 * Entry screen that gates startup. On Android M and later, it first requests location and storage
 * permissions. startApp then opens the licence screen until the stored licence flag is true, and
 * the login screen after that. The screen finishes itself after routing, or when the permission
 * check fails.
 */
package galmevia.xc.com.taiza.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import galmevia.xc.com.taiza.R;

import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.PrefsUtil;

public class InitActivity extends FragmentActivity {
    /**
     * Requested together in a single request, and checked together before startup continues.
     */
    private String dangerousPermission[] = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Request code matched in onRequestPermissionsResult; it covers all three permissions in the
     * array.
     */
    private static final int ACCESS_COARSE_LOCATION_REQUEST_CODE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lience);
        // Below M, permissions are granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasSelfPermissions(this, dangerousPermission)) {
                requestPermissions(dangerousPermission, ACCESS_COARSE_LOCATION_REQUEST_CODE);
            } else {
                startApp();
            }
        } else {
            startApp();
        }
    }

    private void startApp() {
        // A missing flag defaults to false, so the first launch shows the licence screen.
        boolean licence_tag = PrefsUtil.newInstance(this).getValue(LienceActivity.LIENCE_TAG, false);
        if (!licence_tag) {
            startActivity(new Intent(this, LienceActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ACCESS_COARSE_LOCATION_REQUEST_CODE: {
                // verifyPermissions receives every grant result. A failed check finishes the
                // screen without starting anything else.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    startApp();
                } else {
                    finish();
                }
            }
        }
    }
}
