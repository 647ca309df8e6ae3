/*
 * Small text helpers: blank checks that ignore surrounding whitespace and can show a toast
 * message, plus two-decimal price formatting.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import java.text.DecimalFormat;

public class StringUtils {

    public static boolean showToastIfBlank(Context context, String content, String showText) {
        if (content == null || content.trim().equals("")) {
            ToastHelper.showShortToast(showText);
            return true;
        }
        return false;
    }

    public static boolean showResIfBlank(Context context, String content, int resId) {
        String showText = context.getResources().getString(resId);
        return StringUtils.showToastIfBlank(context, content, showText);

    }

    public static String formatPrice(double price) {
        // The #0.00 pattern always gives two decimals and at least one integer digit: 5 becomes
        // 5.00 and 0.5 becomes 0.50, using the default locale's decimal separator.
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(price);
    }

    public static boolean isBlank(String content) {
        return content == null || content.trim().equals("");
    }


}
