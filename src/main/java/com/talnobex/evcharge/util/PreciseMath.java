/*
 * Adds or subtracts two doubles using BigDecimal values built from their decimal strings, then
 * rounds half up to two places. For example, 0.1 + 0.2 returns 0.3 instead of 0.30000000000000004.
 */
package com.talnobex.evcharge.util;

import java.math.BigDecimal;

/**
 * 金额的精确加减, 结果保留两位小数
 */
public class PreciseMath {

    public static double add2(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
