/*
 * Builds chart series for a body-measurement trend view, one TrendLine per metric, each colored
 * from a fixed palette. getTrendPoint loads weight records for a whole-day date range and passes a
 * non-empty result to getAllPoint. getAllPoint places each record's values at x equal to its
 * position in the list and labels them with the month-day slice of its timestamp. getMaxYPoint
 * then scans one line's points for its lowest and highest values.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.mode.PointUtil;
import com.solbevio.mode.TrendLine;
import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;
import java.util.List;

public class TrendUtils {

    /**
     * Palette indexed by series order: weight, bmi, fat, water, muscle, bone; getAllPoint and
     * getNullTrendLine rely on these positions.
     */
    public static final int [] colors = new int [] {
            R.color.weight_color,
            R.color.bmi_color,
            R.color.fat_color,
            R.color.water_color,
            R.color.muscle_color,
            R.color.bone_color,
    };

    public static ArrayList<TrendLine> getTrendPoint(Context context, long user_id, String startDate, String endDate) {
        // Appending 00:00:00 and 23:59:59 makes the range cover the start and end days in full.
        ArrayList<WeightEntity> weights = WeightDataDB.getInstance(context).findTrendWeight(user_id, startDate + " 00:00:00", endDate + " 23:59:59");
        // No records gives null rather than an empty list, so callers must check for null.
        if (weights.size() == 0)
            return null;
        return getAllPoint(context, weights);
    }

    public static ArrayList<TrendLine> getNullTrendLine() {
        ArrayList<TrendLine> trendLines = new ArrayList<TrendLine>();
        ArrayList<PointUtil> wDatas = new ArrayList<PointUtil>();
        // One weight line holding a single point at x 0, with value 65 and the label string used
        // as given.
        wDatas.add(new PointUtil(65.0F, 0, "2012-21"));
        trendLines.add(new TrendLine(colors[0], wDatas, "weight"));
        return trendLines;
    }

    public static ArrayList<TrendLine> getAllPoint(Context context, ArrayList<WeightEntity> weights) {
        ArrayList<TrendLine> trendLines = new ArrayList<TrendLine>();
        int leng = weights.size();
        ArrayList<PointUtil> wDatas = new ArrayList<PointUtil>();
        ArrayList<PointUtil> bmiDatas = new ArrayList<PointUtil>();
        ArrayList<PointUtil> fatDatas = new ArrayList<PointUtil>();
        ArrayList<PointUtil> waterDatas = new ArrayList<PointUtil>();
        ArrayList<PointUtil> muscleDatas = new ArrayList<PointUtil>();
        ArrayList<PointUtil> boneDatas = new ArrayList<PointUtil>();
        for (int i = 0; i < leng; i++) {
            WeightEntity weightDto = weights.get(i);
            // Characters 5 to 9 of the timestamp, the month-day part of a "yyyy-MM-dd ..." string;
            // a shorter string would throw.
            String datetime = weightDto.getWeight_time().substring(5, 10);
            // The x value is the record index, not a time, so points are evenly spaced. Weight and
            // bone pass through StandardUtil.getExchangeWeight, while bmi, fat, water and muscle
            // are stored as given.
            wDatas.add(new PointUtil(StandardUtil.getExchangeWeight(context, weightDto.getWeight()), i, datetime));
            bmiDatas.add(new PointUtil(weightDto.getBmi(), i, datetime));
            // Zero or negative fat, water, muscle and bone values are skipped, so those lines can
            // have fewer points than weight and gaps in their x values.
            if (weightDto.getFat() > 0)
                fatDatas.add(new PointUtil(weightDto.getFat(), i, datetime));
            if (weightDto.getWater() > 0)
                waterDatas.add(new PointUtil(weightDto.getWater(), i, datetime));
            if (weightDto.getMuscle() > 0)
                muscleDatas.add(new PointUtil(weightDto.getMuscle(), i, datetime));
            if (weightDto.getBone() > 0)
                boneDatas.add(new PointUtil(StandardUtil.getExchangeWeight(context, weightDto.getBone()), i, datetime));
        }
        // Weight and bmi get a point for every record, so both lines appear whenever there is at
        // least one record. The other lines appear only if some record had a positive value for
        // them.
        if (wDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[0], wDatas, "weight"));
        }
        if (bmiDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[1], bmiDatas, "bmi"));
        }
        if (fatDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[2], fatDatas, "fat"));
        }
        if (waterDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[3], waterDatas, "water"));
        }
        if (muscleDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[4], muscleDatas, "muscle"));
        }
        if (boneDatas.size() > 0) {
            trendLines.add(new TrendLine(colors[5], boneDatas, "bone"));
        }
        return trendLines;
    }

    public static List<PointUtil> getMaxYPoint(TrendLine trendLine) {
        List<PointUtil> points = new ArrayList<PointUtil>();
        ArrayList<PointUtil> pointDetails = trendLine.getDatas();
        // Precondition: the line must hold at least one point, or get(0) throws.
        PointUtil min = pointDetails.get(0).clone();
        PointUtil max = pointDetails.get(0).clone();
        for (int i = 1; i < pointDetails.size(); i++) {
            // A point that lowers min is not compared with max, which is sound because such a
            // point is below max too. Ties keep the earlier point; for values 5, 3, 8, min becomes
            // 3 and max becomes 8.
            if (min.getValue() > pointDetails.get(i).getValue())
                min = pointDetails.get(i).clone();
            else if (max.getValue() < pointDetails.get(i).getValue())
                max = pointDetails.get(i).clone();
        }
        // The result always has two entries, min first; with a single point both come from that
        // point.
        points.add(min);
        points.add(max);
        return points;
    }

}
