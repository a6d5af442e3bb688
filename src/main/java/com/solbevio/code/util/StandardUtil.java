/*
 * Converts heights and weights between metric and imperial units, picks unit labels and computes
 * BMI. It also builds a WeightEntity from a fat-scale reading and fills in its body-composition
 * fields. Unit choice always comes from a RoleInfo's isCmUnit, taken either from the role passed
 * in or from the current Account's role. analyzeWeightEntity reads the weight, R1 and weight_time
 * that fillFatWithSmoothImpedance sets, and compares them with the role's last stored record.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.btlib.model.device.CsFatScale;
import com.solbevio.btlib.util.WeightUnitUtil;
import com.solbevio.code.R;
import com.solbevio.code.algorithm.CsAlgoBuilder;
import com.solbevio.code.business.Account;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StandardUtil {
    /**
     * 　　* 英寸与公分换算
     * 　　* @param inch 英寸
     * 　　* @return 公分
     */
    public static int Inch2Cm(int inch) {
        // The result is rounded to the nearest whole number, for example 67 in × 2.54 = 170.18 →
        // 170.
        return Math.round(inch * 2.54f);
    }

    /**
     * 　　* 公分与英寸换算
     * 　　* @param cm 公分
     * 　　* @return 英寸
     */
    public static int Cm2Inch(int cm) {
        // For example, 170 cm × 0.3937 = 66.93, which rounds to 67.
        return Math.round(cm * 0.3937008f);
    }

    public static float getCmToInch(int cm) {
        // Unlike Cm2Inch, this returns a float and uses the coarser 0.394 factor, so 170 cm gives
        // 66.98 before DecimalFormatUtils.getOneFloat is applied.
        return DecimalFormatUtils.getOneFloat((float) (cm * 0.394));
    }


    public static String getWeightUnit(Context context) {
        // The unit follows the current account's role, not a role passed in by the caller.
        if (Account.getInstance(context).getRoleInfo().isCmUnit()) {
            return context.getString(R.string.kg_unit);
        } else {
            return context.getString(R.string.lb_unit);
        }
    }


    public static String getHeighttUnit(Context context, RoleInfo user) {
        if (user.isCmUnit()) {
            return context.getString(R.string.cm_unit);
        } else {
            return context.getString(R.string.inch_unit);
        }
    }

    public static int getExchangeHeight(RoleInfo user) {
        if (user.isCmUnit()) {
            return user.getHeight();
        } else {
            return user.getEnheight();
        }
    }

    public static float getExchangeWeight(Context context, float kg) {
        RoleInfo roleInfo = Account.getInstance(context).getRoleInfo();
        if (roleInfo.isCmUnit()) {
            return DecimalFormatUtils.getOneFloat(kg);
        } else {
            // Roles that do not use metric units get pounds, converted through
            // WeightUnitUtil.KG2LB_WSK.
            float lb = WeightUnitUtil.KG2LB_WSK(kg);
            return DecimalFormatUtils.getOneFloat(lb);
        }
    }


    public static float getExchangeBMI(Context context, WeightEntity weightEntity) {
        RoleInfo roleInfo = Account.getInstance(context).getRoleInfo();
        if (roleInfo.isCmUnit()) {
            return weightEntity.getBmi();
        } else {
            // getBMI takes centimetres and kilograms, so the inch height is converted back.
            return getBMI(Inch2Cm(roleInfo.getEnheight()), weightEntity.getWeight());
        }
    }

    public static float getBMI(int height, double weight) {
        // A zero height, or a weight below 1 kg that truncates to 0, returns 0 and so avoids a
        // division by zero.
        if (height == 0 || (int) weight == 0)
            return 0;
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Forcing '.' as the separator keeps the formatted text parseable by Float.valueOf in
        // locales that use a comma.
        dfs.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", dfs);
        double myheight = height / 100.0;
        // For example, 170 cm and 65 kg give 65 / 2.89 = 22.49, which formats as "22.5" and
        // returns 22.5.
        return Float.valueOf(decimalFormat.format(weight / (myheight * myheight)));
    }

    public static WeightEntity fillFatWithSmoothImpedance(CsFatScale csFatScale, RoleInfo roleInfo) {

        WeightEntity weightEntity = new WeightEntity();

        weightEntity.setWeight((float) csFatScale.getWeight());
        // BMI always uses the centimetre height, whatever unit the role has chosen.
        float bmi = StandardUtil.getBMI(roleInfo.getHeight(), csFatScale.getWeight());
        weightEntity.setBmi(bmi);
        weightEntity.setRole_id(roleInfo.getId());
        // analyzeWeightEntity later parses this value with the pattern yyyy-MM-dd HH:mm:ss; any
        // other format makes that parse throw.
        weightEntity.setWeight_time(TimeUtil.getCurDateAndTime());
        weightEntity.setLock(csFatScale.getLockFlag() == 1);
        weightEntity.setR1(csFatScale.getImpedance());

        return weightEntity;
    }

    public static void analyzeWeightEntity(Context context, WeightEntity weightEntity, RoleInfo roleInfo) {

        byte sex = (byte) roleInfo.getSex();
        int age = TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday());
        float weight = weightEntity.getWeight();
        float height = roleInfo.getHeight();
        // Roles aged 5 or younger get all composition fields set to zero instead of computed.
        if (age > 5) {
            WeightEntity last = WeightDataDB.getInstance(context).findLastRoleDataByRoleId(roleInfo);
            CsAlgoBuilder csAlogBuilder = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // 有上一次阻抗时使用平滑算法
                if (last != null && last.getR1() != 0) {
                    // The argument order differs from the other constructor, because sex and age
                    // come before weight here.
                    csAlogBuilder = new CsAlgoBuilder(height, sex, age, weight, weightEntity.getR1(), format.parse(weightEntity.getWeight_time()), last.getR1(), format.parse(last.getWeight_time()));
                } else {
                    csAlogBuilder = new CsAlgoBuilder(height, weight, sex, age, weightEntity.getR1());
                }

                weightEntity.setFat(csAlogBuilder.getBFR());
                weightEntity.setWater(csAlogBuilder.getTFR());
                weightEntity.setBone(csAlogBuilder.getMSW());
                weightEntity.setMuscle(csAlogBuilder.getSLMPercent(0f));
                weightEntity.setCalorie(csAlogBuilder.getBMR());
            } catch (ParseException e) {
                // If a timestamp fails to parse, fat, water, bone, muscle and calorie keep their
                // previous values and only a stack trace is printed.
                e.printStackTrace();
            }
        } else {
            weightEntity.setFat(0);
            weightEntity.setWater(0);
            weightEntity.setBone(0);
            weightEntity.setMuscle(0);
            weightEntity.setCalorie(0);
        }
    }

}
