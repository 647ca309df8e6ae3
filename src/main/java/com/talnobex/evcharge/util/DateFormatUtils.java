/*
 * Formats and parses the app's date and date-time strings. Each call builds its own
 * SimpleDateFormat, because that class holds mutable state and is not thread-safe. Locale.CHINA
 * keeps the output independent of the device language.
 */
package com.talnobex.evcharge.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期 yyyy-MM-dd 与时间 yyyy-MM-dd HH:mm:ss 的格式化和解析
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date) {
        return formatDate(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date);
    }

    public static String formatTime(long time) {
        // The time is shown in the device's default time zone.
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date(time));
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** 空或无法解析时为 null */
    public static Date parse(String dateStr) {
        // Null and the empty string skip parsing and return null, the same as a parse failure.
        if (dateStr == null || dateStr.equals("")) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same as parse, so it shares its null results.
     */
    public static Date parseDate(String dateStr) {
        return parse(dateStr);
    }
}
