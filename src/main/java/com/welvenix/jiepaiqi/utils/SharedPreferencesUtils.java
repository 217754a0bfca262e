/*
 * Stores int and boolean settings by key in the private file jiepaiqi. Each call opens the file
 * through the given Context, and a missing key reads back as the caller's default.
 */
package com.welvenix.jiepaiqi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one private preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "jiepaiqi";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveIntData(Context context, String key, int value) {
        // apply writes to disk in the background, but the getters can read the new value at once.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
