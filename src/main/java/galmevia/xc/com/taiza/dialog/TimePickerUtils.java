package galmevia.xc.com.taiza.dialog;

import android.app.Activity;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * Opens a year-month-day picker bounded by a start date and today.
 */
public class TimePickerUtils {

    /**
     * Picker from 1 January 1900 to today.
     */
    public static void showPicker(Activity activity, Calendar selected, TimePickerView.OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        start.set(1900, 0, 1);
        showPicker(activity, selected, start, listener);
    }

    /**
     * Picker from start to today, opened on selected.
     */
    public static void showPicker(Activity activity, Calendar selected, Calendar start, TimePickerView.OnTimeSelectListener listener) {
        Calendar end = Calendar.getInstance();
        TimePickerView pickerView = new TimePickerView.Builder(activity, listener)
                // year, month, day, hours, minutes, seconds
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selected)
                .setRangDate(start, end)
                .build();
        pickerView.show();
    }
}
