/*
 * Checks the Weigh page's body-composition figures for readings sent by the scale, and its save
 * and clear buttons. connect() stores a 175 cm user with unit 1 and an exact age, pairs the scale,
 * starts MainActivity and answers the link. It leaves main and user set for text(), clickWeigh()
 * and the database checks. The comments work out each expected value from the equations the page
 * is asserted to follow.
 */
package galmevia.xc.com.taiza;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.fragment.HomeFragment;
import galmevia.xc.com.taiza.fragment.WeightInFragment;
import standin.ScaleStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Weigh page: body composition of locked readings, save, clear. */
public class WeighTest extends AppTest {
    private final ScaleStandIn scale = new ScaleStandIn();
    private MainActivity main;
    private RoleInfo user;

    /** A connected MainActivity for a 175 cm cm/kg user of the given sex and age. */
    private void connect(int sex, int age) {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -age);
        // Going one extra day back means this year's birthday has already passed, so the computed
        // age is exactly age.
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        user = saveRole("Ann", sex, TimeUtil.getStrFormCalendar(birthday, "yyyy-MM-dd"), 1, 175);
        scale.pair();
        main = startMain(user, false).get();
        scale.answerConnection();
    }

    private String text(int id) {
        return ((TextView) fragment(main, WeightInFragment.class).getView().findViewById(id)).getText().toString();
    }

    private void clickWeigh(int id) {
        click(fragment(main, WeightInFragment.class).getView().findViewById(id));
    }

    @Test
    public void lockedReadingShowsTheEquationsValues() {
        connect(1, 30);
        // A locked 70 kg reading at 500 ohm, dated now, feeds every figure checked below.
        scale.sendWeight(70, 500, true, new Date());
        // H²/R = 175² / 500 = 61.25; Sun 2003 (men): FFM = -10.678 + 0.652·61.25 + 0.262·70 + 0.015·500
        // = 55.10 kg, fat = 21.3 %; TBW = 1.203 + 0.449·61.25 + 0.176·70 = 41.02 kg = 58.6 %;
        // Janssen 2000: SM = 0.401·61.25 + 3.825 - 0.071·30 + 5.102 = 31.36 kg = 44.8 %;
        // bone 0.068·55.10 = 3.7 kg; BMR 370 + 21.6·55.10 = 1560 kcal; BMI 70 / 1.75² = 22.9.
        assertEquals("21.3%", text(R.id.fatValue));
        assertEquals("58.6%", text(R.id.waterValue));
        assertEquals("44.8%", text(R.id.muscleValue));
        assertEquals("3.7kg", text(R.id.boneValue));
        assertEquals("1560.0", text(R.id.calorieValue));
        assertEquals("22.9", text(R.id.bmiValue));
    }

    @Test
    public void womenUseTheirOwnEquations() {
        connect(0, 30);
        scale.sendWeight(70, 500, true, new Date());
        // Sun 2003 (women): FFM = -9.529 + 0.696·61.25 + 0.168·70 + 0.016·500 = 52.86 kg, fat 24.5 %.
        assertEquals("24.5%", text(R.id.fatValue));
        // Janssen without the 3.825 male term: 0.401·61.25 - 0.071·30 + 5.102 = 27.53 kg, which is
        // 39.3 % of 70 kg.
        assertEquals("39.3%", text(R.id.muscleValue));
    }

    @Test
    public void impedanceZeroShowsTheErrorAndDashes() {
        connect(1, 30);
        // An impedance of 0 shows the impedance error toast, and dashes replace the figures.
        scale.sendWeight(70, 0, true, new Date());
        assertEquals(app.getString(R.string.impedance_error), latestToast());
        assertEquals("-", text(R.id.fatValue));
        assertEquals("-", text(R.id.calorieValue));
    }

    @Test
    public void unlockedReadingShowsDashesAndCannotBeSaved() {
        connect(1, 30);
        // An unlocked reading shows no composition, and save refuses it, so nothing is stored for
        // the user.
        scale.sendWeight(70, 500, false, new Date());
        assertEquals("-", text(R.id.fatValue));
        clickWeigh(R.id.saveBto);
        assertEquals(app.getString(R.string.weight_data_error), latestToast());
        assertEquals(0, WeightDataDB.getInstance(app).findRoleData(user).size());
    }

    @Test
    public void lockedReadingIsSavedOnce() {
        connect(1, 30);
        scale.sendWeight(70, 500, true, new Date());
        clickWeigh(R.id.saveBto);
        assertEquals(app.getString(R.string.save_succeed), latestToast());
        assertEquals(21.3f, WeightDataDB.getInstance(app).findRoleData(user).get(0).getFat(), 1e-4);

        // Saving the same reading a second time only shows the already-saved tip, and the row
        // count stays at 1.
        clickWeigh(R.id.saveBto);
        assertEquals(app.getString(R.string.data_have_save_tip), latestToast());
        assertEquals(1, WeightDataDB.getInstance(app).findRoleData(user).size());
    }

    @Test
    public void clearEmptiesBothPages() {
        connect(1, 30);
        scale.sendWeight(70, 500, true, new Date());
        // Clear resets both pages to 0.0 and leaves nothing that can be saved.
        clickWeigh(R.id.clearBto);
        assertEquals("0.0", text(R.id.weightValue));
        assertEquals("-", text(R.id.fatValue));
        Fragment home = fragment(main, HomeFragment.class);
        assertEquals("0.0", ((TextView) home.getView().findViewById(R.id.weightValue)).getText().toString());
        clickWeigh(R.id.saveBto);
        assertEquals(app.getString(R.string.weight_data_error), latestToast());
    }

    @Test
    public void childrenOfFiveOrUnderGetZeros() {
        // At age 5 the figures are zeros rather than dashes.
        connect(1, 5);
        scale.sendWeight(20, 600, true, new Date());
        assertEquals("0.0%", text(R.id.fatValue));
        assertEquals("0.0", text(R.id.calorieValue));
    }

    @Test
    public void bmiInInchesAndPoundsMatchesTheMetricOne() {
        // Only Account's role is set; StandardUtil.getExchangeBMI needs no activity.
        Account.getInstance(app).setRoleInfo(saveRole("Ann", 0, "1990-05-01", 0, 165));
        WeightEntity reading = new WeightEntity();
        reading.setWeight(70);
        // 65 in = 165 cm: 70 / 1.65² = 25.7.
        assertEquals(25.7f, StandardUtil.getExchangeBMI(app, reading), 0);
    }

    @Test
    public void previousImpedanceSmoothsTheValues() {
        connect(1, 30);
        WeightEntity last = new WeightEntity();
        last.setRole_id(user.getId());
        last.setWeight(70);
        last.setR1(400);
        last.setWeight_time(TimeUtil.getDateToString(new Date(System.currentTimeMillis() - 3600 * 1000L), "yyyy-MM-dd HH:mm:ss"));
        WeightDataDB.getInstance(app).create(last);

        scale.sendWeight(70, 500, true, new Date());
        // One hour after the last reading, k = 0.5·(1 - 1/168): R = (1-k)·500 + k·400 = 450.3 ohm.
        float r = 450.3f;
        // Reruns the men's Sun equation with the smoothed R. The 0.11 tolerance covers rounding R
        // to 450.3 and the page's single decimal.
        float ffm = -10.678f + 0.652f * 175 * 175 / r + 0.262f * 70 + 0.015f * r;
        float fat = Float.parseFloat(text(R.id.fatValue).replace("%", ""));
        assertEquals((70 - ffm) / 70 * 100, fat, 0.11);
        // Shows that the previous reading was used: an unsmoothed R of 500 would give 21.3 %.
        assertNotEquals("21.3%", text(R.id.fatValue));
    }
}
