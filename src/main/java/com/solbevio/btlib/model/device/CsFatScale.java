package com.solbevio.btlib.model.device;

import java.util.Date;

/**
 * One weight reading sent by the body-fat scale.
 */
public class CsFatScale {
    private final double weight;
    private final float impedance;
    private final byte lockFlag;
    private final boolean historyData;
    private final Date weighingDate;

    public CsFatScale(double weight, float impedance, byte lockFlag, boolean historyData, Date weighingDate) {
        this.weight = weight;
        this.impedance = impedance;
        this.lockFlag = lockFlag;
        this.historyData = historyData;
        this.weighingDate = weighingDate;
    }

    /**
     * Weight in kg.
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Impedance in ohm, 0 when the scale measured none.
     */
    public float getImpedance() {
        return impedance;
    }

    /**
     * 1 when the reading is locked (final), 0 while it is still live.
     */
    public byte getLockFlag() {
        return lockFlag;
    }

    /**
     * True for a reading the scale stored earlier and sends later.
     */
    public boolean isHistoryData() {
        return historyData;
    }

    public Date getWeighingDate() {
        return weighingDate;
    }
}
