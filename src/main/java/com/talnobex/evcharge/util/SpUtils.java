/*
 * Reads and writes strings in private SharedPreferences files chosen by name. getString falls back
 * to an empty string when the key is absent. putString saves with apply: the new value is visible
 * to the next read at once, while the disk write happens in the background. Every other method is
 * an alias for one of these two.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写, 一个 name 对应一个文件; 未保存的 key 读出为 ""
 */
public class SpUtils {

    public static String getString(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String name, String key) {
        return getString(context, name, key);
    }

    public static String getValue(Context context, String name, String key) {
        return getString(context, name, key);
    }

    public static void put(Context context, String name, String key, String value) {
        putString(context, name, key, value);
    }

    public static void save(Context context, String name, String key, String value) {
        putString(context, name, key, value);
    }

    public static void putValue(Context context, String name, String key, String value) {
        putString(context, name, key, value);
    }
}
