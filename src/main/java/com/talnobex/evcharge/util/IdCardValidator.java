/*
 * Checks a resident ID number in three steps: the pattern, then the birth date in characters 7–14,
 * then the weighted checksum that selects the last character.
 */
package com.talnobex.evcharge.util;

/**
 * 18位居民身份证号校验: 格式、出生日期和校验位
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValid(String idCardNo) {
        // Exactly 17 digits followed by a digit or X, in either case.
        if (idCardNo == null || !idCardNo.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        // Characters 7–14 are read as yyyy, MM and dd and rebuilt as yyyy-MM-dd; the number is
        // rejected if DateFormatUtils.parse returns null.
        if (DateFormatUtils.parse(idCardNo.substring(6, 10) + "-" + idCardNo.substring(10, 12) + "-" + idCardNo.substring(12, 14)) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCardNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 selects the expected character. Example: a remainder of 2
        // expects 'X', and a lowercase x also matches because of toUpperCase.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCardNo.charAt(17));
    }
}
