/*
 * Drives the main screen's history list, its detail screen and the trend chart through
 * Robolectric, using readings written straight into WeightDataDB. Each test saves a user, stores
 * readings with store(), and only then calls open(), so the data exists before the screen is
 * built. Swipes, long presses, dialog taps and date-picker choices go through real views. Chart
 * state is checked by reading TrendView's private fields.
 */
package galmevia.xc.com.taiza;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.PointUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.TrendLine;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.TrendView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;

import galmevia.xc.com.taiza.activity.HistoryDeatlisActivity;
import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.fragment.ChartFragment;
import galmevia.xc.com.taiza.fragment.HistoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** History list and detail, trend chart. */
public class HistoryChartTest extends AppTest {
    /**
     * Set by each test before store() or open(), because both of them read it.
     */
    private RoleInfo user;
    /**
     * The activity from open(); the fragment lookups search it.
     */
    private MainActivity main;

    /** Stores a reading of the user at the given time, weight 60 kg + tenth kg. */
    private void store(Calendar time, int tenth) {
        WeightEntity entity = new WeightEntity();
        entity.setRole_id(user.getId());
        // tenth 1 gives 60.1 kg and fat 21, so a reading's values show which reading it is.
        entity.setWeight(60 + tenth / 10f);
        entity.setBmi(20);
        entity.setFat(20 + tenth);
        entity.setWater(55);
        entity.setMuscle(40);
        entity.setBone(3);
        entity.setCalorie(1500);
        // Stored in the seconds-level format that the detail screen shows back, as
        // rowOpensItsDetail checks.
        entity.setWeight_time(TimeUtil.getStrFormCalendar(time, "yyyy-MM-dd HH:mm:ss"));
        WeightDataDB.getInstance(app).create(entity);
    }

    private static Calendar ago(int field, int amount) {
        Calendar time = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so 45 days ago is still a valid date.
        time.add(field, -amount);
        return time;
    }

    private void open() {
        main = startMain(user, false).get();
    }

    private RecyclerView history() {
        return fragment(main, HistoryFragment.class).getView().findViewById(R.id.recyclerview);
    }

    private View chart(int id) {
        return fragment(main, ChartFragment.class).getView().findViewById(id);
    }

    /**
     * Readings 2 s apart keep distinct whole-second times even if the clock ticks between calls; i
     * = 1 is the newest.
     */
    @Test
    public void historyPagesTenAtATimeNewestFirst() {
        user = saveRole("Ann", 0, "1990-05-01", 0, 165);
        for (int i = 1; i <= 25; i++) {
            store(ago(Calendar.SECOND, 2 * i), i);
        }
        open();
        RecyclerView list = history();
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 0 is the newest reading, 60.1 kg, shown in pounds because this user's unit is 0
        // rather than 1.
        assertEquals("Weight\n132.5lb", ((TextView) row(list, 0).findViewById(R.id.weightText)).getText().toString());
        // Each swipe that reaches the end loads the next ten rows, and the last page holds the 5
        // left over.
        swipeUp(list);
        assertEquals(20, list.getAdapter().getItemCount());
        swipeUp(list);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aListThatFitsTheScreenPagesOnASwipe() {
        // The test relies on the list fitting this tall screen. onScrolled then sees no downward
        // scroll, so each load must come from LRecyclerView's idle-state check after the drag.
        user = saveRole("Ann", 0, "1990-05-01", 0, 165);
        for (int i = 1; i <= 23; i++) {
            store(ago(Calendar.SECOND, 2 * i), i);
        }
        open();
        RecyclerView list = history();
        assertEquals(10, list.getAdapter().getItemCount());
        swipeUp(list);
        assertEquals(20, list.getAdapter().getItemCount());
        swipeUp(list);
        // 23 readings load as pages of 10, 10 and 3.
        assertEquals(23, list.getAdapter().getItemCount());
    }

    /** A finger drags the list up a long way, stops and lifts, so nothing flings. */
    private static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0, 0));
        // The move goes far above the view, so all rows that are left are scrolled past.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, -100000, 0));
        // The up event comes 950 ms after the move, at the same point. The velocity is therefore
        // zero, and the list goes idle instead of flinging.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, -100000, 0));
        // Runs the main looper so queued work from the load finishes before the count is checked.
        idle();
    }

    @Test
    public void rowOpensItsDetail() {
        user = saveRole("Ann", 0, "1990-05-01", 0, 165);
        Calendar time = ago(Calendar.MINUTE, 5);
        store(time, 1);
        open();
        click(row(history(), 0).findViewById(R.id.itemLayout));
        // Robolectric only records the started intent, so it is replayed into a new activity by
        // hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryDeatlisActivity.class.getName(), next.getComponent().getClassName());

        HistoryDeatlisActivity detail = Robolectric.buildActivity(HistoryDeatlisActivity.class, next).setup().visible().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        assertEquals(8, rows.getAdapter().getItemCount());
        // The rows in order are time, weight, BMI, fat (20 + 1), water, muscle, bone (3 kg shown
        // as 6.6lb) and calories.
        String[] values = {TimeUtil.getStrFormCalendar(time, "yyyy-MM-dd HH:mm:ss"), "132.5lb", "20.0", "21.0%", "55.0%", "40.0%", "6.6lb", "1500.0kcal"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], ((TextView) row(rows, i).findViewById(R.id.valueText)).getText().toString());
        }
    }

    @Test
    public void longPressDeletesOneOrAllAndRefreshesTheChart() {
        // Unit 1 shows kilograms, so the weights read back as they were stored.
        user = saveRole("Ann", 0, "1990-05-01", 1, 165);
        for (int i = 1; i <= 3; i++) {
            store(ago(Calendar.SECOND, 2 * i), i);
        }
        open();
        RecyclerView list = history();
        // A long press on the newest reading, 60.1 kg, opens DeleteDialog; its delete option
        // answers 1.
        row(list, 0).performLongClick();
        click(dialogView(R.id.deleteText));
        ArrayList<WeightEntity> left = WeightDataDB.getInstance(app).findRoleData(user);
        assertEquals(2, left.size());
        // The list refreshes at once, and 60.2 kg is now the newest.
        assertEquals("Weight\n60.2kg", ((TextView) row(list, 0).findViewById(R.id.weightText)).getText().toString());

        row(list, 1).performLongClick();
        // Delete-all answers 2 and removes every reading of this user.
        click(dialogView(R.id.deleteAllText));
        assertTrue(WeightDataDB.getInstance(app).findRoleData(user).isEmpty());
        // Row 0 is still bound but its weight text is empty, and the chart shows its no-data
        // notice.
        assertEquals("", ((TextView) row(list, 0).findViewById(R.id.weightText)).getText().toString());
        assertEquals(View.VISIBLE, chart(R.id.noDataText).getVisibility());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void chartDrawsADayPointPerLineAndShowsOneMetric() {
        user = saveRole("Ann", 0, "1990-05-01", 1, 165);
        // Two readings on each of days 1 to 3 of the current month, at 10:00 and at 20:00, with
        // the same values.
        for (int day = 1; day <= 3; day++) {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.DAY_OF_MONTH, day);
            time.set(Calendar.HOUR_OF_DAY, 10);
            store(time, day);
            time.set(Calendar.HOUR_OF_DAY, 20);
            store(time, day);
        }
        open();
        TrendView trend = (TrendView) chart(R.id.trendView);
        ArrayList<TrendLine> lines = ReflectionHelpers.getField(trend, "datas");
        // Six lines with three points each, one per day, so the two readings of a day become one
        // point.
        assertEquals(6, lines.size());
        for (TrendLine line : lines) {
            assertEquals(3, line.getDatas().size());
        }

        // Tapping the fat tab switches showType from all to fat.
        click(chart(R.id.fatLayout));
        assertEquals("fat", ReflectionHelpers.getField(trend, "showType"));
        PointUtil point = lines.get(2).getDatas().get(1);
        long now = SystemClock.uptimeMillis();
        trend.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.getXY().x, point.getXY().y, 0));
        trend.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.getXY().x, point.getXY().y, 0));
        assertSame(point, ReflectionHelpers.getField(trend, "checkPoint"));

        // A second tap on the same tab switches back to all.
        click(chart(R.id.fatLayout));
        assertEquals("all", ReflectionHelpers.getField(trend, "showType"));
    }

    @Test
    public void readingsAreModifiedFlaggedDeletedAndQueried() {
        user = saveRole("Ann", 0, "1990-05-01", 1, 165);
        store(ago(Calendar.MINUTE, 5), 1);
        WeightDataDB db = WeightDataDB.getInstance(app);
        WeightEntity reading = db.findRoleData(user).get(0);
        reading.setWeight(61.5f);
        // The exact comparison with delta 0 holds because 61.5 is exactly representable as a
        // float.
        db.modify(reading);
        assertEquals(61.5f, db.findRoleData(user).get(0).getWeight(), 0);
        // With one stored reading, this gives its calorie value, 1500.
        assertEquals(1500f, db.findLastMetabolism(user.getId()), 0);
        assertEquals(1, db.findUnSyncDatas(user).size());

        // The range runs from one day ago to now in the stored format, so the five-minute-old
        // reading falls inside it.
        String start = TimeUtil.getStrFormCalendar(ago(Calendar.DAY_OF_MONTH, 1), "yyyy-MM-dd HH:mm:ss");
        assertEquals(1, db.getWeightBetween(user.getId(), start, TimeUtil.getCurDateAndTime()).size());
        // After setDeleted, the reading no longer appears in range queries.
        db.setDeleted(reading);
        assertTrue(db.getWeightBetween(user.getId(), start, TimeUtil.getCurDateAndTime()).isEmpty());
    }

    @Test
    public void aMetricWithoutReadingsInRangeShowsAnEmptyChart() {
        user = saveRole("Ann", 0, "1990-05-01", 1, 165);
        // Only weight and time are set, so there are no fat values to draw; switching to fat must
        // still set showType without throwing.
        WeightEntity entity = new WeightEntity();
        entity.setRole_id(user.getId());
        entity.setWeight(70);
        entity.setWeight_time(TimeUtil.getCurDateAndTime());
        WeightDataDB.getInstance(app).create(entity);
        open();
        TrendView trend = (TrendView) chart(R.id.trendView);
        click(chart(R.id.fatLayout));
        assertEquals("fat", ReflectionHelpers.getField(trend, "showType"));
    }

    /** Opens a date picker of the chart and picks the day so many days ago. */
    private void pick(int id, int daysAgo) {
        click(chart(id));
        // The picker's views are found by tag inside the latest dialog's window.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects, so it is
        // passed through unchanged.
        Calendar day = ago(Calendar.DAY_OF_MONTH, daysAgo);
        ((DatePicker) picker.findViewWithTag(TimePickerView.TAG_DATE_PICKER)).updateDate(
                day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // OK hands the chosen date to the chart's listener.
        click(picker.findViewWithTag(TimePickerView.TAG_OK));
    }

    private String chartText(int id) {
        return ((TextView) chart(id)).getText().toString();
    }

    @Test
    public void emptyMonthShowsTheNoticeAndDatesOutOfOrderAreRefused() {
        user = saveRole("Ann", 0, "1990-05-01", 1, 165);
        // The only reading is 45 days old and outside the range the chart opens with, so the
        // notice shows and the bottom values are hidden.
        store(ago(Calendar.DAY_OF_MONTH, 45), 1);
        open();
        assertEquals(View.VISIBLE, chart(R.id.noDataText).getVisibility());
        assertEquals(View.INVISIBLE, chart(R.id.bottomLayout).getVisibility());

        // A start 40 days ago and an end 38 days ago are in order, and both are shown as
        // yyyy-MM-dd.
        pick(R.id.startTime, 40);
        pick(R.id.endTime, 38);
        String start = TimeUtil.getStrFormCalendar(ago(Calendar.DAY_OF_MONTH, 40), "yyyy-MM-dd");
        String end = TimeUtil.getStrFormCalendar(ago(Calendar.DAY_OF_MONTH, 38), "yyyy-MM-dd");
        assertEquals(start, chartText(R.id.startTime));
        assertEquals(end, chartText(R.id.endTime));

        // A start 37 days ago falls after the end (38 days ago) and is refused with a toast.
        pick(R.id.startTime, 37);
        assertEquals(app.getString(R.string.start_date_error_tip), latestToast());
        // An end 42 days ago falls before the start (40 days ago) and is refused too.
        pick(R.id.endTime, 42);
        assertEquals(app.getString(R.string.end_date_error_tip), latestToast());
        // Both refused picks leave the shown dates unchanged.
        assertEquals(start, chartText(R.id.startTime));
        assertEquals(end, chartText(R.id.endTime));
    }
}
