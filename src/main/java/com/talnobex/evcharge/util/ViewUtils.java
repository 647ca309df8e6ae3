/*
 * Static helpers shared by screens. They cover throttled click binding, handling CommonResp
 * results with loading-dialog and toast side effects, number, money, distance, duration and date
 * formatting, regex input validation, logout, build flags read from manifest meta-data, system and
 * network state, and bitmap loading. Many public methods are aliases that forward to one main
 * method per group, so changing the main method changes every alias. Response helpers depend on
 * DialogManager and ToastHelper. The account helpers depend on the current user from TTApplication
 * and on EventBusManager.
 */
package com.talnobex.evcharge.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.jakewharton.rxbinding2.view.RxView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.entity.LogoutInfo;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 界面常用工具: 点击、请求结果处理、格式化、校验、图片与系统状态
 */
public class ViewUtils {

    /** 服务器返回的登录失效结果码 */
    private static final String RESULT_LOGIN_EXPIRED = "-2";

    // ---------------- 点击 ----------------

    /** 1秒内只响应第一次点击 */
    public static void setClickListener(final View view, final View.OnClickListener listener) {
        // throttleFirst passes the first click and drops any others within the next 1000 ms, so a
        // quick double tap acts once. RxView installs its own OnClickListener on the view, so a
        // later setOnClickListener call on the same view replaces this binding.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                listener.onClick(view);
            }
        });
    }

    /**
     * This method and the click methods below are plain aliases of setClickListener.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void bindClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setEffectiveClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setOnEffectiveClick(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    // ---------------- 请求结果 ----------------

    /**
     * 请求失败 (网络或服务器异常) 时提示并返回 true; dismissLoading 为 true 时同时关闭加载框
     */
    public static boolean handleError(Context context, CommonResp resp, boolean dismissLoading) {
        // Only isSuccess decides the result. A successful response whose result code is the
        // login-expired value still returns false here; isLoginExpired handles that case.
        if (resp.isSuccess()) {
            return false;
        }
        if (dismissLoading) {
            DialogManager.dismissLoadingDialog();
        }
        // nullToEmpty keeps a response with no message from passing null to the toast.
        ToastHelper.showShortToast(nullToEmpty(resp.getMessage()));
        return true;
    }

    /**
     * This and the following methods all forward to handleError, with dismissLoading defaulting to
     * true when it is not given. Names such as isRespError or checkResponse still show a toast,
     * and usually close the dialog, on failure. Call one of them only once per response.
     */
    public static boolean handleError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean handleRespError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean handleRespError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    public static boolean handleResponseError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean handleResponseError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    public static boolean handleWsError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    public static boolean isRespError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isResponseError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isResponseError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    public static boolean checkResponseError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean checkResponseError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    public static boolean checkResponse(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean checkError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isRequestFailed(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isResponseFailed(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isStatusError(Context context, CommonResp resp) {
        return handleError(context, resp, true);
    }

    public static boolean isStatusError(Context context, CommonResp resp, boolean dismissLoading) {
        return handleError(context, resp, dismissLoading);
    }

    /** 服务器返回登录失效时关闭加载框、提示并返回 true */
    public static boolean isLoginExpired(Context context, CommonResp resp) {
        // Both a successful response and result "-2" are required. The loading dialog is always
        // dismissed here, whereas handleError takes a flag for that.
        if (resp.isSuccess() && RESULT_LOGIN_EXPIRED.equals(resp.getResult())) {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(nullToEmpty(resp.getMessage()));
            return true;
        }
        return false;
    }

    /** 服务器的异常信息不宜直接展示 */
    public static boolean isServerErrorMessage(String message) {
        // null counts as a server error message. The match is case-sensitive:
        // "NullPointerException" matches through "Exception", but a message containing only
        // "Error" does not match.
        return message == null || message.contains("Exception") || message.contains("error") || message.contains("java.");
    }

    /**
     * showToast and showTip forward here and only show a toast. showError, showErrorToast and
     * showErrorDialog go through showErrorMessage, which also closes the loading dialog;
     * showErrorDialog shows a toast, not a dialog.
     */
    public static void showMessage(Context context, String message) {
        ToastHelper.showShortToast(nullToEmpty(message));
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    public static void showTip(Context context, String message) {
        showMessage(context, message);
    }

    public static void showError(Context context, String message) {
        showErrorMessage(context, message);
    }

    public static void showErrorToast(Context context, String message) {
        showErrorMessage(context, message);
    }

    public static void showErrorDialog(Context context, String message) {
        showErrorMessage(context, message);
    }

    /** 关闭加载框并提示 */
    public static void showErrorMessage(Context context, String message) {
        DialogManager.dismissLoadingDialog();
        ToastHelper.showShortToast(nullToEmpty(message));
    }

    // ---------------- 分页 ----------------

    /** 已加载 count 条、每页 pageSize 条时的下一页页码 */
    public static int calcPageIndex(int count, int pageSize) {
        // Integer division gives the page after the last full page. With pageSize 10, 20 loaded
        // items give 3, 25 give 3 as well, and 0 gives 1. pageSize must not be 0.
        return count / pageSize + 1;
    }

    /**
     * This and the next three methods are aliases of calcPageIndex.
     */
    public static int calculatePage(int count, int pageSize) {
        return calcPageIndex(count, pageSize);
    }

    public static int getNextPage(int count, int pageSize) {
        return calcPageIndex(count, pageSize);
    }

    public static int getPageIndex(int count, int pageSize) {
        return calcPageIndex(count, pageSize);
    }

    public static int getPageNumber(int count, int pageSize) {
        return calcPageIndex(count, pageSize);
    }

    // ---------------- 文本 ----------------

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String formatText(String text) {
        // null becomes "" and surrounding whitespace is removed, so "  A1 " gives "A1".
        return nullToEmpty(text).trim();
    }

    public static String formatItemText(String text) {
        return formatText(text);
    }

    public static String toText(Object value) {
        // Unlike String.valueOf, this turns null into "" instead of "null".
        return value == null ? "" : String.valueOf(value);
    }

    public static int asString(Object value) {
        // Despite its name, this returns an int by way of toInt, so "12.9" gives 12.
        return toInt(value);
    }

    public static boolean isEmpty(String text) {
        // Only null and "" count as empty. A string of spaces does not; isBlank treats that as
        // blank.
        return text == null || text.length() == 0;
    }

    /** 请求失败或没有数据 */
    public static boolean isEmpty(Context context, CommonResp resp) {
        // handleError runs first and already shows a toast and closes the loading dialog on
        // failure. Because of short-circuit ||, hasAdaptaData is consulted only for successful
        // responses.
        return handleError(context, resp, true) || !resp.hasAdaptaData();
    }

    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isSameSerial(String serial1, String serial2) {
        // This is a null-safe equality check: two nulls match, but null and non-null do not.
        return serial1 == null ? serial2 == null : serial1.equals(serial2);
    }

    /** 以逗号连接 */
    public static String joinList(List<?> list) {
        // Items are appended with StringBuilder.append, so a null item appears as "null" and an
        // empty list gives "". The comma test uses the builder's length, so after a leading
        // empty-string item the next item gets no comma: ["", "a"] gives "a".
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            if (builder.length() > 0) builder.append(",");
            builder.append(item);
        }
        return builder.toString();
    }

    /** 保留后四位, 其余以*代替 */
    public static String maskCardNumber(String cardNo) {
        // Text of four characters or fewer is returned whole, and null becomes "". A 16-digit
        // number gives twelve stars followed by its last four digits.
        if (cardNo == null || cardNo.length() <= 4) return nullToEmpty(cardNo);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cardNo.length() - 4; i++) builder.append('*');
        return builder.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    /** 保留前三位和后 keep 位, 中间以*代替, 如 138****5678 */
    public static String maskText(String text, int keep) {
        // The text must be longer than keep + 3, otherwise it is returned unmasked. "13812345678"
        // with keep 4 gives "138", then four stars (positions 3 to 6), then "5678".
        if (text == null || text.length() <= keep + 3) return nullToEmpty(text);
        StringBuilder builder = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - keep; i++) builder.append('*');
        return builder.append(text.substring(text.length() - keep)).toString();
    }

    // ---------------- 数字 ----------------

    public static double toDouble(Object value) {
        return parseDouble(value, 0);
    }

    public static double parseDouble(Object value, double defaultValue) {
        // Numbers are converted directly. Anything else is parsed from its trimmed string form, so
        // "1e3" and "NaN" parse too. null becomes "null" and, like blank or non-numeric text,
        // falls back to defaultValue.
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int toInt(Object value) {
        // The cast truncates toward zero, so "-3.7" gives -3. Values outside the int range clamp
        // to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
        return (int) toDouble(value);
    }

    public static long toLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (Exception e) {
            return (long) toDouble(value);
        }
    }

    public static double toMoney(Object value) {
        return toDouble(value);
    }

    public static double toPrice(Object value) {
        return toDouble(value);
    }

    /** 分转元 */
    public static double fenToYuan(Object fen) {
        // Divides by 100 in double arithmetic without rounding, so 1999 gives 19.99 and
        // non-numeric input gives 0.
        return toDouble(fen) / 100;
    }

    /** 保留两位小数 */
    public static double roundValue(double value) {
        // Math.round rounds halves upward, so 1.236 gives 1.24 and -0.125 gives -0.12.
        return Math.round(value * 100) / 100.0;
    }

    public static double formatDouble(Object value) {
        return roundValue(toDouble(value));
    }

    public static String formatNumber(Object value, String pattern) {
        // DecimalFormat uses HALF_EVEN rounding and the default locale's symbols. With "0.00",
        // 0.125 gives "0.12" and 0.135 gives "0.14".
        return new DecimalFormat(pattern).format(toDouble(value));
    }

    public static String formatNumber(Object value) {
        // The pattern drops trailing zeros: 3.50 gives "3.5", 3 gives "3", and 3.456 gives "3.46".
        return formatNumber(value, "#0.##");
    }

    public static String formatMoney(Object value) {
        return formatNumber(value, "0.00");
    }

    /**
     * formatAmount (both overloads), formatPrice and formatValue all forward to formatMoney.
     */
    public static String formatAmount(Object value) {
        return formatMoney(value);
    }

    public static String formatAmount(Context context, Object value) {
        return formatMoney(value);
    }

    public static String formatPrice(Object value) {
        return formatMoney(value);
    }

    public static double formatDecimal(Object value) {
        return formatDouble(value);
    }

    public static String formatDecimal(Object value, String pattern) {
        return formatNumber(value, pattern);
    }

    public static String formatValue(Object value) {
        return formatMoney(value);
    }

    /** 电价保留四位以内小数 */
    public static String formatRate(Object value) {
        // The result has at least two and at most four decimals: 1.2 gives "1.20", 0.8765 stays
        // "0.8765", and 0.56789 gives "0.5679".
        return formatNumber(value, "0.00##");
    }

    public static String formatElePrice(Object value) {
        return formatRate(value);
    }

    public static String formatElectricFee(Object value) {
        return formatRate(value);
    }

    public static String formatHeight(Object value) {
        return formatNumber(value);
    }

    /** 坐标保留六位小数 */
    public static double formatCoordinate(Object value) {
        // Rounds to six decimals with Math.round, so 116.3974281 becomes 116.397428.
        return Math.round(toDouble(value) * 1e6) / 1e6;
    }

    /** 超过99显示99+ */
    public static String formatCount(int count) {
        // Values above 99 give "99+". Any smaller value, including a negative one, is printed as
        // it is.
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /** 距离, 单位米 */
    public static String formatDistance(Context context, Object meters) {
        double distance = toDouble(meters);
        // Below 1000 the value is shown in whole metres, and from 1000 up in kilometres with one
        // decimal. With HALF_EVEN rounding, 850.6 gives "851m" and 1250 gives "1.2km".
        return distance < 1000 ? formatNumber(distance, "0") + "m" : formatNumber(distance / 1000, "0.0") + "km";
    }

    public static String formatParkingFee(Context context, String fee) {
        // A null, empty or whitespace-only fee shows the free label. Any other text is returned
        // unchanged, without trimming.
        return isBlank(fee) ? "免费" : fee;
    }

    /** 时长, 单位分钟, 如 1小时5分钟 */
    public static String formatDuration(Context context, Object minutes) {
        // Minutes are read with toLong. 65 gives "1小时5分钟" and 45 gives "45分钟". Zero hours are left
        // out but zero minutes are kept, so 120 gives "2小时0分钟".
        long total = toLong(minutes);
        long hour = total / 60;
        long minute = total % 60;
        return hour > 0 ? hour + "小时" + minute + "分钟" : minute + "分钟";
    }

    /** 时长, showFee 为 1 时附上费用 */
    public static String formatDurationWithFee(Context context, Object minutes, double fee, int showFee) {
        String text = formatDuration(context, minutes);
        // Only showFee equal to 1 appends a space, the yuan sign and the two-decimal fee. For
        // example, 65 minutes with fee 12.5 gives "1小时5分钟 ¥12.50".
        return showFee == 1 ? text + " ¥" + formatMoney(fee) : text;
    }

    public static String formatStayDurationWithFee(Context context, Object minutes, double fee, int showFee) {
        return formatDurationWithFee(context, minutes, fee, showFee);
    }

    // ---------------- 日期 ----------------

    private static Date toDate(Object value) {
        // Accepts a Date, a Number read as epoch milliseconds, a string of ten or more digits also
        // read as milliseconds, or text in one of three patterns. Anything else gives null.
        if (value == null) return null;
        if (value instanceof Date) return (Date) value;
        if (value instanceof Number) return new Date(((Number) value).longValue());
        String text = String.valueOf(value).trim();
        if (text.matches("\\d{10,}")) return new Date(Long.parseLong(text));
        // The most specific pattern is tried first because parse(String) ignores trailing text.
        // Trying the date-only pattern first would accept full timestamps and silently drop their
        // time.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String formatDate(Object value, String pattern) {
        Date date = toDate(value);
        // Input that cannot be read as a date is returned as text instead of failing, and null
        // gives "".
        return date == null ? toText(value) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Object value) {
        return formatDate(value, "yyyy-MM-dd");
    }

    public static String formatTime(Object value) {
        return formatDate(value, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(Object value) {
        return formatDate(value, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-M-d HH:mm" 形式的时间转毫秒, 无法解析时为 0 */
    public static long parseTimeMillis(String time) {
        try {
            // Single M and d accept both one- and two-digit months and days. The time part is
            // required, so a bare date gives 0, as do null and any other text that does not fit.
            return new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseDateTime(String time) {
        return parseTimeMillis(time);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份 (1-12) */
    public static int getCurrentMonth(int year) {
        // Calendar months are zero-based, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the other fields, so only the given year and month matter. month is 1-based
        // here and is converted for Calendar, so a February in a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysOfMonth(int year, int month) {
        return getDaysInMonth(year, month);
    }

    public static String getWeekDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // labels, which start with 周日.
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 截至本月的最近12个月, 形如 yyyy-MM, 由远及近 */
    public static ArrayList<String> getRecentMonths() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Formatting and reparsing with yyyy-MM truncates the current time to the first day of the
        // current month.
        calendar.setTime(format.parse(format.format(new Date())));
        ArrayList<String> months = new ArrayList<>();
        // Collects this month and the eleven before it, newest first; the reverse below then puts
        // the oldest first.
        for (int i = 0; i < 12; i++) {
            months.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        Collections.reverse(months);
        return months;
    }

    public static ArrayList<String> getMonthList() throws ParseException {
        return getRecentMonths();
    }

    // ---------------- 校验 ----------------

    public static boolean isPhoneNumber(String phone) {
        // Matches exactly eleven digits, starting with 1 and with a second digit from 3 to 9.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isValidAccount(String account) {
        return isPhoneNumber(account);
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    /** 纳税人识别号: 15、18或20位数字字母 */
    public static boolean isTaxNumber(String number) {
        // The length must be exactly 15, 18 or 20 letters or digits; 16, 17 or 19 characters fail.
        return number != null && number.matches("^[0-9A-Za-z]{15}$|^[0-9A-Za-z]{18}$|^[0-9A-Za-z]{20}$");
    }

    /** 普通车牌, 如 京A12345 */
    public static boolean isPlateNumber(String plate) {
        // A valid plate is seven characters: one Chinese character, one uppercase letter, four
        // letters or digits, then a final letter, digit or Chinese character.
        return plate != null && plate.matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4}[A-Z0-9\\u4e00-\\u9fa5]$");
    }

    /** 新能源车牌, 如 京AD12345 */
    public static boolean isNewEnergyPlateNumber(String plate) {
        // A valid plate is eight characters: one Chinese character, one uppercase letter and six
        // letters or digits. A seven-character ordinary plate therefore fails here.
        return plate != null && plate.matches("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{6}$");
    }

    public static boolean isValidName(String name) {
        // Allows 2 to 20 characters of Chinese, Latin letters, the middle dot or whitespace; any
        // digit makes it fail.
        return name != null && name.matches("^[\\u4e00-\\u9fa5A-Za-z·\\s]{2,20}$");
    }

    public static boolean isValidAddress(String address) {
        // The minimum length is checked after trimming, but the maximum is checked on the raw
        // text, so padding counts toward the 100 limit.
        return address != null && address.trim().length() >= 5 && address.length() <= 100;
    }

    public static boolean isValidCardNo(String cardNo) {
        // Requires 16 to 19 digits with no spaces or separators.
        return cardNo != null && cardNo.matches("^\\d{16,19}$");
    }

    public static boolean isValidZipcode(String zipcode) {
        return zipcode != null && zipcode.matches("^\\d{6}$");
    }

    /** 金额输入: 非空且不是最多两位小数的数字时为非法 */
    public static boolean isIllegalInput(String amount) {
        // An empty string is not illegal. "0.5", "12." and "3.25" pass, while "01", ".5" and
        // "1.234" are illegal. amount must not be null.
        return amount.length() > 0 && !amount.matches("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");
    }

    // ---------------- 账号 ----------------

    public static boolean checkLogin(Context context) {
        // checkLogin and checkAccess both return whatever ActivityNavigator.requireLogin reports.
        return ActivityNavigator.requireLogin(context);
    }

    public static boolean checkAccess(Context context) {
        return ActivityNavigator.requireLogin(context);
    }

    /** 当前账号标记为未登录; activity 不为空时关闭它 */
    public static void logout(Activity activity) {
        // The account is marked "0" and saved before LogoutInfo is posted. With no current user,
        // only the event is posted.
        UserAccount user = TTApplication.getInstance().getCurrentUser();
        if (user != null) {
            user.setLoginStatus("0");
            user.save();
        }
        EventBusManager.getInstance().post(new LogoutInfo());
        if (activity != null) {
            activity.finish();
        }
    }

    public static void backToLogin(Activity activity) {
        // Opens the login screen first, then logs out and finishes the given activity.
        ActivityNavigator.openLoginDirect(activity);
        logout(activity);
    }

    // ---------------- 渠道配置 (manifest meta-data) ----------------

    private static boolean metaFlag(Context context, String key) {
        // Reads a boolean from the application's manifest meta-data. A missing bundle, a missing
        // key or a non-boolean value all give false.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isChannelBuild(Context context) {
        // This method and each flag method after it read one meta-data key through metaFlag.
        return metaFlag(context, "CHANNEL_BUILD");
    }

    public static boolean isAppChargeEnabled(Context context) {
        return metaFlag(context, "APP_CHARGE");
    }

    public static boolean isBalancePayment(Context context) {
        return metaFlag(context, "BALANCE_PAYMENT");
    }

    public static boolean isGuideAllowed(Context context) {
        return metaFlag(context, "SHOW_GUIDE");
    }

    public static boolean isGuideRequested(Context context) {
        return metaFlag(context, "FORCE_GUIDE");
    }

    public static boolean isShareHidden(Context context) {
        return metaFlag(context, "HIDE_SHARE");
    }

    public static boolean isSinaHidden(Context context) {
        return metaFlag(context, "HIDE_SINA");
    }

    public static boolean isVersionHidden(Context context) {
        return metaFlag(context, "HIDE_VERSION");
    }

    public static boolean shouldHideLogo(Context context) {
        return metaFlag(context, "HIDE_LOGO");
    }

    public static boolean shouldHideTopLogo(Context context) {
        return metaFlag(context, "HIDE_TOP_LOGO");
    }

    public static boolean isRestrictedUser(Context context) {
        return metaFlag(context, "RESTRICTED_USER");
    }

    public static boolean isRestrictedLogin(Context context) {
        return metaFlag(context, "RESTRICTED_LOGIN");
    }

    /** 是否装有微信 */
    public static boolean isPayAvailable(Context context) {
        try {
            // Looks up one fixed package name; NameNotFoundException is taken to mean it is not
            // installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---------------- 统计 ----------------

    public static void onEvent(Context context, String eventId) {
        // Sends the event id to the analytics SDK through MobclickAgent. trackEvent below forwards
        // here.
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    // ---------------- 系统状态 ----------------

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // The active network must also be Wi-Fi, so a connected mobile network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiNetwork(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being enabled is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** 本机的 IPv4 地址, 没有时为 "" */
    public static String getIpAddress() {
        try {
            // Returns the first non-loopback address whose raw form is 4 bytes, which means IPv4,
            // in the order the interfaces are listed. IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while listing interfaces is logged, and the method falls through to
            // "".
            DebugLog.logError("ViewUtils", e.toString());
        }
        return "";
    }

    public static String getClientIp() {
        return getIpAddress();
    }

    /** 名为 activityName 的界面是否在栈顶 */
    public static boolean isTopActivity(Context context, String activityName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is fetched. The class name check uses endsWith, so "MainActivity"
        // matches a class of that simple name in any package.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && tasks.get(0).topActivity.getClassName().endsWith(activityName);
    }

    public static boolean isActivityOnTop(Context context, String activityName) {
        return isTopActivity(context, activityName);
    }

    /** 名为 activityName 的界面是否在任一任务中 */
    public static boolean isActivityRunning(Context context, String activityName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks the top and base activity of up to 100 tasks with the same suffix match.
        // Activities in the middle of a task's stack are not seen.
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(100)) {
            if ((task.topActivity != null && task.topActivity.getClassName().endsWith(activityName))
                    || (task.baseActivity != null && task.baseActivity.getClassName().endsWith(activityName))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Finds the process named after the package and reports background unless its
                // importance is exactly IMPORTANCE_FOREGROUND. If no such process is listed, it
                // returns false.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static String formatLocation(AMapLocation location) {
        // Builds a debug string; a null location gives the text "null".
        if (location == null) return "null";
        return "errorCode=" + location.getErrorCode() + ", lat=" + location.getLatitude() + ", lon=" + location.getLongitude()
                + ", city=" + location.getCity() + ", address=" + location.getAddress();
    }

    // ---------------- 界面 ----------------

    /** 状态栏高度, 取窗口可见区域的顶部 */
    public static int getStatusBarHeight(Window window) {
        Rect frame = new Rect();
        // The top of the visible frame equals the status bar height only while the bar is shown
        // above the content. Otherwise, or before the window is laid out, it can be 0.
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static int px2sp(float px) {
        float scale = TTApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Divides by scaledDensity and adds 0.5 before truncating, which rounds to the nearest sp:
        // 42 px at scaledDensity 3 gives 14.
        return (int) (px / scale + 0.5f);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hides the keyboard using the view's window token, so the view must be attached to
            // the window that has the keyboard.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** 把未显示的 view 画成图片 */
    public static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its natural size. It is then laid out at the
        // origin so draw has bounds. Math.max makes a zero-sized view still produce a 1 by 1
        // bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---------------- 图片 ----------------

    public static DisplayImageOptions getImageOptions() {
        // Caches in memory and on disk and decodes as RGB_565. That uses two bytes per pixel
        // instead of four but has no alpha channel.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * getDisplayOptions, getDisplayImageOptions and defaultImageOptions are aliases of
     * getImageOptions, and each call builds a new options object.
     */
    public static DisplayImageOptions getDisplayOptions() {
        return getImageOptions();
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        return getImageOptions();
    }

    public static DisplayImageOptions defaultImageOptions() {
        return getImageOptions();
    }

    /** 头像显示为圆形 */
    public static DisplayImageOptions getHeadImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new CircleBitmapDisplayer()).build();
    }

    /** 缓存目录下的文件路径 */
    public static String getCachePath(String fileName) {
        // mkdirs runs before the path is returned, so the caller can write the file at once.
        // fileName is joined by plain concatenation, so dir must end with a separator for the path
        // to land inside it.
        String dir = TTApplication.getInstance().getCacheDirectory();
        new File(dir).mkdirs();
        return dir + fileName;
    }

    public static String getFilePath(AppUrlDetailInfo info) {
        return info.getImgSDUrl();
    }

    public static Bitmap decodeBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // Keeps doubling the sample while another halving would still leave the image at least
        // width by height. A 4000x3000 image with target 1080x800 gives 2: 2000x1500 is large
        // enough, 1000x750 is not. A zero or negative target gives 1.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /** 按屏幕尺寸缩小后显示资源图片 */
    public static void loadResImage(Resources resources, int resId, ImageView imageView, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels. The
        // second decode, after the flag is reset, applies the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeResource(resources, resId, options));
    }

    /**
     * Alias of loadResImage.
     */
    public static void loadImage(Resources resources, int resId, ImageView imageView, int width, int height) {
        loadResImage(resources, resId, imageView, width, height);
    }

    /** 按屏幕尺寸缩小后显示已下载的启动页图片 */
    public static void loadAppImage(AppUrlDetailInfo info, ImageView imageView, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(info.getImgSDUrl(), options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // A missing or unreadable file gives null, and the ImageView then keeps its current image.
        Bitmap bitmap = BitmapFactory.decodeFile(info.getImgSDUrl(), options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Alias of loadAppImage.
     */
    public static void loadImage(AppUrlDetailInfo info, ImageView imageView, int width, int height) {
        loadAppImage(info, imageView, width, height);
    }
}
