package com.solbevio.code.algorithm;

import com.solbevio.code.util.Constant;
import com.solbevio.code.util.DecimalFormatUtils;

import java.util.Date;

/**
 * Body composition from height (cm), weight (kg), sex (1 male, else female), age (years) and the
 * whole-body impedance R (ohm), after published bioelectrical-impedance equations:
 * <ul>
 * <li>fat-free mass and total body water: Sun SS et al., Am J Clin Nutr 2003;77:331-340<br>
 * men FFM = -10.678 + 0.652 H²/R + 0.262 W + 0.015 R, TBW = 1.203 + 0.449 H²/R + 0.176 W<br>
 * women FFM = -9.529 + 0.696 H²/R + 0.168 W + 0.016 R, TBW = 3.747 + 0.450 H²/R + 0.113 W</li>
 * <li>skeletal muscle mass: Janssen I et al., J Appl Physiol 2000;89:465-471<br>
 * SM = 0.401 H²/R + 3.825 sex - 0.071 age + 5.102</li>
 * <li>mineral (bone) mass: 6.8 % of the fat-free mass, the mineral share of the reference
 * fat-free body (Brozek J et al., Ann N Y Acad Sci 1963;110:113-140)</li>
 * <li>basal metabolic rate: Katch-McArdle, BMR = 370 + 21.6 FFM (kcal)</li>
 * </ul>
 * Body fat is weight less fat-free mass. Percentages and masses are rounded to one decimal, the
 * BMR to whole kcal.
 */
public class CsAlgoBuilder {
    /**
     * The previous reading's impedance counts for half at once after it, and for nothing once it is
     * this old.
     */
    private static final long SMOOTH_SPAN_MS = 7 * Constant.ONE_DAY_MS;

    private float height;
    private float weight;
    private boolean male;
    private int age;
    private float impedance;

    public CsAlgoBuilder(float height, float weight, byte sex, int age, float impedance) {
        this.height = height;
        this.weight = weight;
        this.male = sex == 1;
        this.age = age;
        this.impedance = impedance;
    }

    /**
     * Smooths the impedance with the previous reading's: R = (1 - k) r + k lastR, where
     * k = 0.5 (1 - |t - lastT| / 7 days), and 0 for a previous reading 7 days old or older.
     */
    public CsAlgoBuilder(float height, byte sex, int age, float weight, float impedance, Date time,
                         float lastImpedance, Date lastTime) {
        this(height, weight, sex, age, impedance);
        long gap = Math.abs(time.getTime() - lastTime.getTime());
        float k = 0.5f * Math.max(0f, 1f - (float) gap / SMOOTH_SPAN_MS);
        this.impedance = (1 - k) * impedance + k * lastImpedance;
    }

    /**
     * H²/R, the impedance index in cm²/ohm.
     */
    private float getIndex() {
        return height * height / impedance;
    }

    private float getFFM() {
        if (male) {
            return -10.678f + 0.652f * getIndex() + 0.262f * weight + 0.015f * impedance;
        }
        return -9.529f + 0.696f * getIndex() + 0.168f * weight + 0.016f * impedance;
    }

    /**
     * Body fat, % of weight.
     */
    public float getBFR() {
        return DecimalFormatUtils.getOneFloat((weight - getFFM()) / weight * 100);
    }

    /**
     * Total body water, % of weight.
     */
    public float getTFR() {
        float tbw = male ? 1.203f + 0.449f * getIndex() + 0.176f * weight
                : 3.747f + 0.450f * getIndex() + 0.113f * weight;
        return DecimalFormatUtils.getOneFloat(tbw / weight * 100);
    }

    /**
     * Bone (mineral) mass, kg.
     */
    public float getMSW() {
        return DecimalFormatUtils.getOneFloat(0.068f * getFFM());
    }

    /**
     * Skeletal muscle, % of weight, plus offset percentage points.
     */
    public float getSLMPercent(float offset) {
        float sm = 0.401f * getIndex() + (male ? 3.825f : 0f) - 0.071f * age + 5.102f;
        return DecimalFormatUtils.getOneFloat(sm / weight * 100 + offset);
    }

    /**
     * Basal metabolic rate, kcal a day.
     */
    public float getBMR() {
        return Math.round(370 + 21.6f * getFFM());
    }
}
