/*
 * Converts dp and sp sizes to pixels and measures a Paint's font metrics, so custom views can size
 * text and centre it vertically.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * Size and text measuring helpers for custom views.
 */
public class Utili {

    public static int dip2px(int dip) {
        // This uses the system display metrics, not a context's. Adding 0.5 before the int cast
        // rounds to the nearest pixel: 10 dip at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float size2sp(float size, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full glyph height.
        return fm.descent - fm.ascent;
    }

    /**
     * Baseline that centres the paint's text vertically in rect.
     */
    public static float calcTextSuitBaseY(RectF rect, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting the mean of ascent and descent moves the baseline below the centre: ascent
        // -30 and descent 10 put it 10 px below centerY.
        return rect.centerY() - (fm.ascent + fm.descent) / 2;
    }
}
