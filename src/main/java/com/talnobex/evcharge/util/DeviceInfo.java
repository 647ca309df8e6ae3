/*
 * Collects device and app details for login: brand, model and SDK level from Build, the current
 * local time, the IP from ViewUtils and the app version name.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 登录时上报的设备信息
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLoginDate() {
        // Formatted at the moment of the call in the device's time zone, for example "2024-01-05
        // 08:30:00" in shape.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String getLoginIp() {
        return ViewUtils.getIpAddress();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the package lookup fails.
            return "";
        }
    }
}
