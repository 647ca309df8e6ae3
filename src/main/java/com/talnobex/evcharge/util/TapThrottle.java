/*
 * Allows a tap only 300 ms or more after the previous call. A denied call also resets the clock,
 * so taps every 200 ms stay denied.
 */
package com.talnobex.evcharge.util;

public class TapThrottle {

    private static long lastTapTime;
    private static final int minIntervalMs = 300; // 300ms between taps

    public static boolean allowTap() {
        long now = System.currentTimeMillis();
        boolean b = (now - lastTapTime) >= minIntervalMs;
        lastTapTime = now;
        return b;
    }
}
