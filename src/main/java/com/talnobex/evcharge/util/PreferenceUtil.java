/*
 * Reads a stored string through SpUtils.getString, so a missing key gives an empty string.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

/**
 * SharedPreferences 读取, 同 SpUtils
 */
public class PreferenceUtil {

    public static String getString(Context context, String name, String key) {
        return SpUtils.getString(context, name, key);
    }
}
