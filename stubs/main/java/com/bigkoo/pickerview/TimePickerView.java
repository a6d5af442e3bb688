// Stands in for the outside library com.bigkoo.pickerview (Android-PickerView), which no registry
// here serves. It does only what the app calls: a year-month-day picker dialog within a range whose
// OK button hands the chosen date (00:00:00 local time) to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /**
     * Tags of the dialog's views, for finding them with findViewWithTag (tests).
     */
    public static final String TAG_DATE_PICKER = "pickerview_date";
    public static final String TAG_OK = "pickerview_ok";
    public static final String TAG_CANCEL = "pickerview_cancel";

    private Dialog dialog;
    private DatePicker datePicker;
    private OnTimeSelectListener listener;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;

        // Day bounds: the start day at 00:00 to the end day at 23:59:59.999.
        Calendar min = dayStart(builder.startDate);
        Calendar max = dayStart(builder.endDate);
        Calendar maxEnd = (Calendar) max.clone();
        maxEnd.add(Calendar.DAY_OF_MONTH, 1);
        maxEnd.add(Calendar.MILLISECOND, -1);

        // The picker opens on the given date, clamped into the range.
        Calendar date = dayStart(builder.date);
        if (date.before(min)) {
            date = min;
        } else if (date.after(max)) {
            date = max;
        }

        datePicker = new DatePicker(context);
        datePicker.setTag(TAG_DATE_PICKER);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(maxEnd.getTimeInMillis());
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);

        Button cancelButton = new Button(context);
        cancelButton.setTag(TAG_CANCEL);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button okButton = new Button(context);
        okButton.setTag(TAG_OK);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                dialog.dismiss();
                if (listener != null) {
                    // No anchor view is given to show(), so v is null as in the library.
                    listener.onTimeSelect(picked.getTime(), null);
                }
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.addView(cancelButton);
        buttons.addView(okButton);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    private static Calendar dayStart(Calendar calendar) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Fields shown: year, month, day, hours, minutes, seconds. This stand-in always shows
         * year, month and day only.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
