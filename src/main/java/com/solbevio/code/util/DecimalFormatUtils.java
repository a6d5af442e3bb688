package com.solbevio.code.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class DecimalFormatUtils {

    /**
     * Rounds to one decimal. The separator is forced to '.', so Float.valueOf can parse the text in
     * every locale.
     */
    public static float getOneFloat(float value) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", dfs);
        return Float.valueOf(decimalFormat.format(value));
    }
}
