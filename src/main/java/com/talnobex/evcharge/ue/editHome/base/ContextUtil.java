/*
 * Keeps one application Context in a static field so code without its own Context can reach it;
 * init must run first, or getContext throws.
 */
package com.talnobex.evcharge.ue.editHome.base;

import android.annotation.SuppressLint;
import android.content.Context;

/*
 * 全局获取Context
 */
public class ContextUtil {
    private ContextUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("StaticFieldLeak")

    private static Context context;

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("u should init ContextUtil int your application class firstly");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Stores the application context rather than the caller's, so no Activity is held by the
        // static field.
        ContextUtil.context = context.getApplicationContext();
    }
}
