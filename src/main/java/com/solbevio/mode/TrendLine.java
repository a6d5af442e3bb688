package com.solbevio.mode;

import java.util.ArrayList;

/**
 * One line of the trend chart: its colour resource, its points and the metric it shows.
 */
public class TrendLine {
    private int color;
    private ArrayList<PointUtil> datas;
    private String type;

    public TrendLine(int color, ArrayList<PointUtil> datas, String type) {
        this.color = color;
        this.datas = datas;
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public ArrayList<PointUtil> getDatas() {
        return datas;
    }

    public String getType() {
        return type;
    }
}
