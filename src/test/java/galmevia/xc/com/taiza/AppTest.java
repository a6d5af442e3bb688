package galmevia.xc.com.taiza;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.DB;
import com.solbevio.code.db.RoleDB;
import com.solbevio.mode.RoleInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.helper.CsBtEngine;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: a fresh app (the app's singletons are dropped, so each test
 * starts from an empty database and empty settings) and the host's part of starting screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        clearStatic(DB.class, "instance");
        clearStatic(Account.class, "instance");
        clearStatic(CsBtEngine.class, "instance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Saves a user (sex 1 male, unit 1 cm/kg) and returns it with its new id. */
    protected RoleInfo saveRole(String name, int sex, String birthday, int unit, int height) {
        RoleInfo role = new RoleInfo();
        role.setNickname(name);
        role.setSex(sex);
        role.setBirthday(birthday);
        role.setUnit(unit);
        role.setHeight(height);
        role.setEnheight(Math.round(height / 2.54f));
        RoleDB.getInstance(app).createRole(role);
        for (RoleInfo saved : RoleDB.getInstance(app).findRoleAllByAccountId()) {
            if (saved.getNickname().equals(name)) {
                return saved;
            }
        }
        throw new AssertionError("not saved: " + name);
    }

    /** Opens MainActivity for the given user, as the login screens do. */
    protected ActivityController<MainActivity> startMain(RoleInfo role, boolean guest) {
        Account.getInstance(app).setRoleInfo(role);
        Intent intent = new Intent(app, MainActivity.class).putExtra("isGuest", guest);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
    }

    /** Clicks, then lets the main looper run, which also re-arms ButterKnife's debounced clicks. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, the permission request left out. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            return nextStarted(activity);
        }
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of row i of a list. */
    protected static View row(RecyclerView list, int i) {
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A view of the dialog shown last. */
    protected static View dialogView(int id) {
        idle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
