/*
 * Holds a single compile-time feature switch, set to on.
 */
package com.talnobex.evcharge.util;

public class FeatureFlags {
    // 功能开关
    public static final boolean FEATURE_ENABLED = true;
}
