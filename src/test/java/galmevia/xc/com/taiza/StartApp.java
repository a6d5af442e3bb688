package galmevia.xc.com.taiza;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import galmevia.xc.com.taiza.activity.InitActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): builds the launcher activity from the manifest,
 * answers its permission request (-Dgrant=false refuses) and prints the screen it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            int[] results = new int[asked.length];
            Arrays.fill(results, Boolean.parseBoolean(System.getProperty("grant", "true"))
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
        }
        // The permission request itself is also a started intent: only a screen of the app counts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("InitActivity opened " + (next == null ? "nothing" : next.getComponent().getClassName())
                + (activity.isFinishing() ? " and finished" : ""));
    }
}
