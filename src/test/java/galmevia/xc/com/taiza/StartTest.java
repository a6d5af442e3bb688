/*
 * Covers the first screens: InitActivity's permission request, the LienceActivity terms screen and
 * the step on to LoginActivity. Acceptance of the terms is stored in PrefsUtil under
 * LienceActivity.LIENCE_TAG. That flag decides where InitActivity goes after a granted request.
 */
package galmevia.xc.com.taiza;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.solbevio.code.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import galmevia.xc.com.taiza.activity.InitActivity;
import galmevia.xc.com.taiza.activity.LienceActivity;
import galmevia.xc.com.taiza.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and terms. */
public class StartTest extends AppTest {

    /** Starts InitActivity and answers its permission request. */
    private InitActivity start(boolean grant) {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        // The request must exist and must list coarse location first. Every permission asked for
        // gets the same answer.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        return activity;
    }

    @Test
    public void grantedShowsTermsUntilAcceptedThenLogin() {
        // Without the stored flag, a granted start opens the terms and finishes InitActivity. With
        // the flag set to true, a second start goes straight to login.
        InitActivity first = start(true);
        assertEquals(LienceActivity.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());

        PrefsUtil.newInstance(app).setValue(LienceActivity.LIENCE_TAG, true);
        assertEquals(LoginActivity.class.getName(), nextStarted(start(true)));
    }

    @Test
    public void refusedClosesAndOpensNothing() {
        // Refusing the permission finishes InitActivity without opening any other screen.
        InitActivity activity = start(false);
        assertTrue(activity.isFinishing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void termsLoadTheAssetAndAgreeOpensLogin() {
        LienceActivity activity = Robolectric.buildActivity(LienceActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The terms come from the bundled HTML asset.
        assertEquals("file:///android_asset/html/smart_scale_terms_of_use.html", shadowOf(webView).getLastLoadedUrl());

        click(activity.findViewById(R.id.agreeText));
        assertTrue(PrefsUtil.newInstance(app).getValue(LienceActivity.LIENCE_TAG, false));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsNoStoresNothing() {
        LienceActivity activity = Robolectric.buildActivity(LienceActivity.class).setup().get();
        // Declining closes the terms screen without storing the flag or opening login.
        click(activity.findViewById(R.id.noText));
        assertFalse(PrefsUtil.newInstance(app).getValue(LienceActivity.LIENCE_TAG, false));
        assertNull(nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
