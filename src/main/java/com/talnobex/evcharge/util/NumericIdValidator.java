/*
 * Accepts a code only when it is non-null, exactly 20 characters long and all digits.
 */
package com.talnobex.evcharge.util;

import android.text.TextUtils;

public class NumericIdValidator {

    public static boolean isValidCode(String code) {
        if (code == null || code.length() != 20 || !TextUtils.isDigitsOnly(code)) {
            return false;
        }
        return true;
    }
}
