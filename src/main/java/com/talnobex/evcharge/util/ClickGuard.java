/*
 * Flags a repeat of the same code within an interval, 2000 ms by default, using static state
 * shared by all callers.
 */
package com.talnobex.evcharge.util;

public class ClickGuard {

    private static long lastTime = 0;
    private static int lastCode = -1;

    private static long interval = 2000;

    public static boolean isRepeat() {
        return isRepeat(-1, interval);
    }

    public static boolean isFastClick(int code) {
        return isRepeat(code, interval);
    }

    public static boolean isRepeat(int code, long validInterval) {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastTime unchanged: code 5 at 0 ms passes, at 1500 ms is a
        // repeat, and at 2100 ms passes.
        if (lastCode == code && lastTime > 0 && (now - lastTime) < validInterval) {
            return true;
        }
        lastTime = now;
        lastCode = code;
        return false;
    }
}
