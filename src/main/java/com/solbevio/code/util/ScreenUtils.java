package com.solbevio.code.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * Height of the system status bar in pixels, 0 when the system does not give one.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
