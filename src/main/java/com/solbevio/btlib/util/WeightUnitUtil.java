package com.solbevio.btlib.util;

/**
 * Weight unit conversions.
 */
public class WeightUnitUtil {
    private static final float LB_PER_KG = 2.2046226f;

    private WeightUnitUtil() {
    }

    /**
     * Kilograms to pounds.
     */
    public static float KG2LB_WSK(float kg) {
        return kg * LB_PER_KG;
    }
}
