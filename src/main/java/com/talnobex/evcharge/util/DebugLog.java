/*
 * Thin wrappers over android.util.Log that print only while the shared isDebug flag is true. Most
 * methods are aliases that forward to logDebug, logInfo or logWarn.
 */
package com.talnobex.evcharge.util;

import android.util.Log;

/**
 * 日志输出, 仅在调试模式下打印
 */
public class DebugLog {

    private static final String TAG = "evcharge";

    /**
     * Public and mutable; setting it to false silences every method here at once. It starts as
     * true.
     */
    public static boolean isDebug = true;

    public static void logDebug(String msg) {
        logDebug(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log always gets a string.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void logDebugWithTag(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void logWarningWithException(String tag, String msg, Throwable e) {
        // Unlike the other methods, this passes msg as given, without String.valueOf.
        if (isDebug) Log.w(tag, msg, e);
    }

    public static void logError(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
