/*
 * Holds one chart value with its list position, optional x-axis label, screen point and a percent
 * that starts at 1. Ordering and equality look at the float value alone, and clone yields a
 * shallow copy.
 */
package com.solbevio.mode;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PointUtil implements Comparable<PointUtil>,Cloneable
{
    public static long DURATION = 800;
    private float value;
    private PointF xy;
    private String xText;
    private int positon;
    private float percent = 1;


    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public PointUtil(float y) {
        this.value = y;
    }

    public PointUtil(float y, int positon) {
        this.value = y;
        this.positon = positon;
    }


    public PointUtil(float y, int positon,String xText) {
        this.value = y;
        this.positon = positon;
        this.xText = xText;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float y) {
        this.value = y;
    }

    public String getxText() {
        return xText;
    }

    public void setxText(String xText) {
        this.xText = xText;
    }

    public void setXY(PointF xy){
        this.xy = xy;
    }

    public PointF getXY(){
        return xy;
    }

    public void setPercent(float percent){
        this.percent = percent;
    }

    public float getPercent(){
        return percent;
    }

    @Override
    public int compareTo(PointUtil pointUtil) {
        // Exact float equality; if either value is NaN, this test and the next one both fail, so
        // the result is -1.
        if(this.value == pointUtil.value){
            return 0;
        }
        return this.value > pointUtil.value? 1 : -1;

    }

    @Override
    public boolean equals(Object o) {
        if(!( o instanceof PointUtil)){
            return false;
        }
        // Only the value is compared, so points at positions 2 and 5 that both hold 70.5f are
        // equal.
        return this.value == ((PointUtil) o).value;
    }

    @Override
    public String toString() {
        return "PointUtil{" +
                "xy=" + xy +
                '}';
    }

    @Override
    public PointUtil clone() {
        // Object.clone copies fields shallowly, so the copy shares the same PointF as the
        // original; null is returned only if the clone call throws.
        PointUtil o = null;
        try {
            o = (PointUtil) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
