/*
 * Reads and writes boolean and string settings by key in one private SharedPreferences file. Each
 * instance opens that same file from its context, so values written through one instance are seen
 * by any other.
 */
package com.solbevio.code.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's SharedPreferences.
 */
public class PrefsUtil {
    /**
     * Every instance uses this one file name, so all of them share the same stored values.
     */
    private static final String PREFS_NAME = "taiza_prefs";
    private SharedPreferences prefs;

    public PrefsUtil(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefsUtil newInstance(Context context) {
        return new PrefsUtil(context);
    }

    public boolean getValue(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setValue(String key, boolean value) {
        // apply() writes to disk in the background, but the new value is readable through getValue
        // at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
