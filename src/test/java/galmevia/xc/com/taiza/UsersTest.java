/*
 * Covers choosing and managing users: the guest role that LoginActivity creates, the login and
 * user-list screens, NewRoleActivity, and the settings list. NewRoleActivity and MainActivity both
 * show that settings list through SettingFragment. The helpers tap a settings row, fill the dialog
 * that opens and press save. The tests then read back RoleDB, WeightDataDB, Account and the
 * visible pages. The settings rows used here are 0 name, 1 sex, 2 birthday, 3 unit and 4 height.
 */
package galmevia.xc.com.taiza;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.DB;
import com.solbevio.code.db.RoleDB;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

import galmevia.xc.com.taiza.activity.LoginActivity;
import galmevia.xc.com.taiza.activity.LoginListActivity;
import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.activity.NewRoleActivity;
import galmevia.xc.com.taiza.fragment.SettingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, user list, new user, settings. */
public class UsersTest extends AppTest {

    private int guestCount() {
        // Counts guest rows directly in the cs_role table and closes the cursor before returning.
        android.database.Cursor c = DB.getInstance(app).getReadableDatabase().rawQuery("select count(*) from cs_role where isguest=1", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        return count;
    }

    private void saveReading(RoleInfo role, String time) {
        WeightEntity entity = new WeightEntity();
        // Stores a 70 kg reading for the role at the given time, so deletion tests can check that
        // it is removed.
        entity.setRole_id(role.getId());
        entity.setWeight(70f);
        entity.setWeight_time(time);
        WeightDataDB.getInstance(app).create(entity);
    }

    @Test
    public void guestIsCreatedOnceAndOpensSettings() {
        // LoginActivity is built twice to show that the guest role is created only once.
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(1, guestCount());

        click(login.findViewById(R.id.guestBto));
        android.content.Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Account.getInstance(app).getRoleInfo().isGuest());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The guest's MainActivity, built from the intent LoginActivity started, opens on page 4,
        // the settings page.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void loginShowsTipWithoutUsersElseTheList() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.loginBto));
        // With no saved user, login shows the tip dialog and starts nothing. Once a user exists,
        // login opens the list.
        assertEquals(app.getString(R.string.login_not_user_tip), ((TextView) dialogView(R.id.tipText)).getText().toString());
        assertNull(nextStarted(login));

        saveRole("Ann", 0, "1990-05-01", 1, 165);
        click(login.findViewById(R.id.loginBto));
        assertEquals(LoginListActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void newUserIsRefusedAtTenUsers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.newUserBto));
        assertEquals(NewRoleActivity.class.getName(), nextStarted(login));

        // Ten saved users is the limit: the next New User tap is refused with a toast and no
        // screen starts.
        for (int i = 0; i < 10; i++) {
            saveRole("User" + i, 1, "1990-05-01", 1, 170);
        }
        click(login.findViewById(R.id.newUserBto));
        assertEquals(app.getString(R.string.up_to_ten_users_are_allowed), latestToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void listPicksAUserAndDeletesOneWithItsReadings() {
        RoleInfo ann = saveRole("Ann", 0, "1990-05-01", 1, 165);
        RoleInfo bob = saveRole("Bob", 1, "1980-02-03", 0, 180);
        saveReading(ann, "2026-01-02 08:00:00");
        LoginListActivity list = Robolectric.buildActivity(LoginListActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Long-pressing row 0 (Ann, saved first) and deleting removes her role and her reading,
        // leaving one row. Bob is then row 0, and tapping him makes him the Account role and opens
        // MainActivity.
        row(rows, 0).performLongClick();
        click(dialogView(R.id.deleteText));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNull(RoleDB.getInstance(app).findRoleById(ann.getId()));
        assertTrue(WeightDataDB.getInstance(app).findRoleData(ann).isEmpty());

        click(row(rows, 0));
        assertEquals(bob.getId(), Account.getInstance(app).getRoleInfo().getId());
        assertEquals(MainActivity.class.getName(), nextStarted(list));
        assertTrue(list.isFinishing());
    }

    /** Row i of the settings list, tapped. */
    private void tapSetting(SettingFragment fragment, int i) {
        click(row((RecyclerView) fragment.getView().findViewById(R.id.recyclerview), i));
    }

    private void pickHeight(int cm) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView heights = popup.getContentView().findViewById(R.id.heightRecyclerView);
        // Heights start at 61 cm, so the row index is cm - 61; for example, 158 cm is index 97.
        // The list is scrolled first so that this row is laid out.
        heights.scrollToPosition(cm - 61);
        click(row(heights, cm - 61));
    }

    private NewRoleActivity newUser(String name) {
        NewRoleActivity activity = Robolectric.buildActivity(NewRoleActivity.class).setup().visible().get();
        SettingFragment fragment = fragment(activity, SettingFragment.class);
        // A null name skips the name dialog, so the empty-name check can be reached.
        if (name != null) {
            tapSetting(fragment, 0);
            ((EditText) dialogView(R.id.nameEdit)).setText(name);
            click(dialogView(R.id.confirmText));
        }
        return activity;
    }

    private void save(android.support.v4.app.FragmentActivity activity) {
        click(fragment(activity, SettingFragment.class).getView().findViewById(R.id.rightBto));
    }

    @Test
    public void newUserSavesWhatTheDialogsSet() {
        NewRoleActivity activity = newUser("Cleo");
        SettingFragment fragment = fragment(activity, SettingFragment.class);
        tapSetting(fragment, 1);
        click(dialogView(R.id.firstText));
        tapSetting(fragment, 3);
        click(dialogView(R.id.secondText));
        tapSetting(fragment, 2);
        // The birthday picker is a dialog whose DatePicker and OK views are found by tag.
        // updateDate counts months from 0, so 6 means July and the saved birthday is 1992-07-15.
        android.view.View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.DatePicker) picker.findViewWithTag(com.bigkoo.pickerview.TimePickerView.TAG_DATE_PICKER)).updateDate(1992, 6, 15);
        click(picker.findViewWithTag(com.bigkoo.pickerview.TimePickerView.TAG_OK));
        tapSetting(fragment, 4);
        pickHeight(158);
        save(activity);

        List<RoleInfo> roles = RoleDB.getInstance(app).findRoleAllByAccountId();
        assertEquals(1, roles.size());
        RoleInfo cleo = roles.get(0);
        assertEquals("Cleo", cleo.getNickname());
        assertEquals(0, cleo.getSex());
        assertEquals("1992-07-15", cleo.getBirthday());
        assertEquals(1, cleo.getUnit());
        assertEquals(158, cleo.getHeight());
        // The inch height is derived: 158 / 2.54 = 62.2, stored as 62.
        assertEquals(62, cleo.getEnheight());
        assertEquals(app.getString(R.string.add_new_userbean_succeed), latestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newUserRefusesEmptyUsedNameAndFutureBirthday() {
        saveRole("Ann", 0, "1990-05-01", 1, 165);
        NewRoleActivity activity = newUser(null);
        save(activity);
        assertEquals(app.getString(R.string.name_cannot_be_null), latestToast());

        activity = newUser("Ann");
        save(activity);
        assertEquals(app.getString(R.string.name_has_already_existed), latestToast());

        activity = newUser("Dan");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A birthday one day in the future is set by calling onTimeSelect directly, without the
        // picker.
        fragment(activity, SettingFragment.class).onTimeSelect(tomorrow.getTime(), null);
        save(activity);
        assertEquals(app.getString(R.string.birthday_error_tip), latestToast());
        // After all three refusals, the screen stays open and only Ann is stored.
        assertFalse(activity.isFinishing());
        assertEquals(1, RoleDB.getInstance(app).findRoleAllByAccountId().size());
    }

    @Test
    public void settingsSaveAChangedUnitEverywhere() {
        RoleInfo ann = saveRole("Ann", 0, "1990-05-01", 1, 165);
        MainActivity main = startMain(ann, false).get();
        SettingFragment settings = fragment(main, SettingFragment.class);
        tapSetting(settings, 3);
        // In the unit dialog, firstText picks unit 0. It is stored both in RoleDB and in Account,
        // and both pages switch to lb.
        click(dialogView(R.id.firstText));
        save(main);

        assertEquals(0, RoleDB.getInstance(app).findRoleById(ann.getId()).getUnit());
        assertEquals(0, Account.getInstance(app).getRoleInfo().getUnit());
        for (android.support.v4.app.Fragment page : new android.support.v4.app.Fragment[]{
                fragment(main, galmevia.xc.com.taiza.fragment.HomeFragment.class),
                fragment(main, galmevia.xc.com.taiza.fragment.WeightInFragment.class)}) {
            assertEquals("lb", ((TextView) page.getView().findViewById(R.id.unitText)).getText().toString());
        }
    }

    @Test
    public void aUnitToggleKeepsTheUnsavedSettings() {
        MainActivity main = startMain(saveRole("Ann", 0, "1990-05-01", 1, 165), false).get();
        SettingFragment settings = fragment(main, SettingFragment.class);
        tapSetting(settings, 0);
        ((EditText) dialogView(R.id.nameEdit)).setText("Anna");
        click(dialogView(R.id.confirmText));
        // The name change is confirmed but not saved. Toggling the unit on Home must redraw the
        // settings list without losing it.
        click(fragment(main, galmevia.xc.com.taiza.fragment.HomeFragment.class).getView().findViewById(R.id.unitText));

        RecyclerView rows = settings.getView().findViewById(R.id.recyclerview);
        assertEquals("Anna", ((TextView) row(rows, 0).findViewById(R.id.valueText)).getText().toString());
        // Ann was saved with unit 1, so one toggle shows the inch/lb label.
        assertEquals(app.getString(R.string.set_unit_inch_lb), ((TextView) row(rows, 3).findViewById(R.id.valueText)).getText().toString());
    }

    @Test
    public void aRoleKeepsItsInchHeightThroughAParcel() {
        RoleInfo ann = saveRole("Ann", 0, "1990-05-01", 0, 165);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        ann.writeToParcel(parcel, 0);
        // Rewinding lets createFromParcel read from the start. 165 cm comes back as 65 inches,
        // since 165 / 2.54 = 64.96.
        parcel.setDataPosition(0);
        assertEquals(65, RoleInfo.CREATOR.createFromParcel(parcel).getEnheight());
        parcel.recycle();
    }

    @Test
    public void guestLosesReadingsWhenItsHeightChanges() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The guest row exists only because the LoginActivity above was set up.
        RoleInfo guest = RoleDB.getInstance(app).findGuestRole();
        saveReading(guest, "2026-01-02 08:00:00");
        MainActivity main = startMain(guest, true).get();
        SettingFragment settings = fragment(main, SettingFragment.class);
        tapSetting(settings, 3);
        // secondText picks unit 1, and the height is then set to 181 cm. Saving a guest with a new
        // height deletes its readings and sends the pager back to page 0.
        click(dialogView(R.id.secondText));
        tapSetting(settings, 4);
        pickHeight(181);
        save(main);

        assertEquals(181, RoleDB.getInstance(app).findGuestRole().getHeight());
        assertTrue(WeightDataDB.getInstance(app).findRoleData(guest).isEmpty());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
