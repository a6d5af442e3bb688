/*
 * Shows trend lines of the current role's stored weight records over a chosen date range, with
 * tappable metric rows that narrow the chart to one series. initView sets the range to the first
 * and last day of the current month, and changeTime writes both calendars into the two date labels
 * before reloading. getDatas reads the range back from those label strings, so the labels are the
 * hand-off between date picking and loading. Tapping a metric row toggles showType between that
 * metric and "all" without querying again. Tapping a date label opens a picker whose result is
 * checked against the other end of the range before reloading.
 */
package galmevia.xc.com.taiza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.dialog.TimePickerUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.TrendUtils;
import com.solbevio.mode.TrendLine;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.TrendView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChartFragment extends LazyFragment {

    TextView startTime;
    TextView endTime;
    TrendView trendView;
    LinearLayout bottomLayout;
    LinearLayout fatLayout;
    LinearLayout waterLayout;
    LinearLayout muscleLayout;
    LinearLayout boneLayout;
    LinearLayout weightLayout;
    LinearLayout bmiLayout;
    TextView noDataText;
    /**
     * Last trend lines loaded for the range, or null when TrendUtils found nothing for it.
     */
    private ArrayList<TrendLine> datas;
    private Calendar startCal, endCal;
    /**
     * Series key passed to TrendView, either "all" or one metric name; getDatas resets it to "all"
     * on every reload.
     */
    private String showType = "all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentSubView(R.layout.fragment_chart, R.string.chart, 0, R.mipmap.bg_2);
        initView();
        return mParentView;
    }

    private void initView() {
        startTime = mParentView.findViewById(R.id.startTime);
        endTime = mParentView.findViewById(R.id.endTime);
        trendView = mParentView.findViewById(R.id.trendView);
        bottomLayout = mParentView.findViewById(R.id.bottomLayout);
        fatLayout = mParentView.findViewById(R.id.fatLayout);
        waterLayout = mParentView.findViewById(R.id.waterLayout);
        muscleLayout = mParentView.findViewById(R.id.muscleLayout);
        boneLayout = mParentView.findViewById(R.id.boneLayout);
        weightLayout = mParentView.findViewById(R.id.weightLayout);
        bmiLayout = mParentView.findViewById(R.id.bmiLayout);
        noDataText = mParentView.findViewById(R.id.noDataText);

        // startCal is moved to day 1 and endCal to the month's last day (day 28 in a 28-day
        // month), both keeping the current time of day.
        startCal = Calendar.getInstance();
        startCal.set(Calendar.DAY_OF_MONTH, 1);
        endCal = Calendar.getInstance();
        endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));

        fatLayout.setOnClickListener(new OnClick());
        waterLayout.setOnClickListener(new OnClick());
        muscleLayout.setOnClickListener(new OnClick());
        boneLayout.setOnClickListener(new OnClick());
        weightLayout.setOnClickListener(new OnClick());
        bmiLayout.setOnClickListener(new OnClick());
        startTime.setOnClickListener(new OnClick());
        endTime.setOnClickListener(new OnClick());
        // Runs last because getDatas reads the label text, which changeTime fills from the
        // calendars set above.
        changeTime();
    }

    /**
     * Queries by the "yyyy-MM-dd" label strings, not by the calendars. A null result hides the
     * legend row, shows the no-data text and gives TrendView a placeholder line with the extra
     * flag true. A metric filter chosen before the reload is dropped.
     */
    public void getDatas() {
        showType = "all";
        datas = TrendUtils.getTrendPoint(getActivity(), getRoleInfo().getId(),
                startTime.getText().toString(), endTime.getText().toString());
        if (datas == null) {
            bottomLayout.setVisibility(View.INVISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            trendView.setData(TrendUtils.getNullTrendLine(), true);
            trendView.setShowType(showType);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            trendView.setData(datas);
            trendView.setShowType(showType);
        }
    }


    /**
     * Formats both calendars as "yyyy-MM-dd" into the labels and reloads. This is the only place
     * the labels are written, so getDatas sees calendar changes only after this runs.
     */
    public void changeTime() {
        startTime.setText(TimeUtil.getStrFormCalendar(startCal, "yyyy-MM-dd"));
        endTime.setText(TimeUtil.getStrFormCalendar(endCal, "yyyy-MM-dd"));
        getDatas();
    }


    /**
     * Each clickable view gets its own instance, but all instances share the fragment's showType
     * and calendars and match the clicked view by identity against the fields.
     */
    public class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tapping the active metric again returns to "all": with showType "fat", tapping fat
            // gives "all", while tapping water gives "water". Only the drawn series changes, and
            // the loaded data stays.
            if (v == fatLayout) {
                if (showType.equals("fat")) {
                    showType = "all";
                } else {
                    showType = "fat";
                }
                trendView.setShowType(showType);
            } else if (v == waterLayout) {
                if (showType.equals("water")) {
                    showType = "all";
                } else {
                    showType = "water";
                }
                trendView.setShowType(showType);
            } else if (v == boneLayout) {
                if (showType.equals("bone")) {
                    showType = "all";
                } else {
                    showType = "bone";
                }
                trendView.setShowType(showType);
            } else if (v == muscleLayout) {
                if (showType.equals("muscle")) {
                    showType = "all";
                } else {
                    showType = "muscle";
                }
                trendView.setShowType(showType);
            } else if (v == bmiLayout) {
                if (showType.equals("bmi")) {
                    showType = "all";
                } else {
                    showType = "bmi";
                }
                trendView.setShowType(showType);
            } else if (v == weightLayout) {
                if (showType.equals("weight")) {
                    showType = "all";
                } else {
                    showType = "weight";
                }
                trendView.setShowType(showType);
            } else if (v == startTime) {
                showTimeDialog(true);
            } else if (v == endTime) {
                showTimeDialog(false);
            }
        }
    }

    /**
     * The picker's lower bound is the time of the role's first stored record, or 1 January 1900
     * when there is none (Calendar months count from 0). It opens at the calendar being edited.
     */
    public void showTimeDialog(final boolean isStart) {
        WeightEntity first = WeightDataDB.getInstance(getActivity()).findFirstData(getRoleInfo().getId());
        Calendar start = Calendar.getInstance();
        start.set(1900, 0, 1);
        if (first != null) {
            Date startDate = TimeUtil.stringToDate(first.getWeight_time());
            start.setTime(startDate);
        }
        TimePickerUtils.showPicker(getActivity(), isStart ? startCal : endCal, start, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    // A start later than the current end, or an end earlier than the current
                    // start, is rejected with a toast. Equal times pass.
                    if (date.getTime() > endCal.getTime().getTime()) {
                        showToast(R.string.start_date_error_tip);
                    } else {
                        // Mutates the shared calendar in place, then changeTime refreshes the
                        // labels and the chart.
                        startCal.setTime(date);
                        changeTime();
                    }
                } else {
                    if (date.getTime() < startCal.getTime().getTime()) {
                        showToast(R.string.end_date_error_tip);
                    } else {
                        endCal.setTime(date);
                        changeTime();
                    }
                }
            }
        });
    }
}
