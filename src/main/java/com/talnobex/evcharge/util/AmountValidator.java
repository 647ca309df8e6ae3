/*
 * Checks an entered amount against a fixed ceiling of 5000.00 or a floor the caller gives. When
 * the amount breaks the limit it shows a formatted error toast and returns true.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.R;

public class AmountValidator {


    public static boolean checkMaxAmount(Context context, double max) {
        if (max > 5000.00) {
            ToastHelper.showShortToast(String.format(context.getString(R.string.input_max_error), String.valueOf(5000.00)));
            return true;
        }
        return false;
    }

    public static boolean checkMinAmount(Context context, double input, double min) {
        // An input equal to min passes.
        if (input < min) {
            ToastHelper.showShortToast(String.format(context.getString(R.string.input_min_error), String.valueOf(min)));
            return true;
        }
        return false;
    }
}
