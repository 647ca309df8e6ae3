/*
 * Keeps the app's server and third-party settings in static AppUrlUtil fields. These are filled
 * from the application's manifest meta-data and may be overridden by a ConfigInfo saved as JSON in
 * the private config_info preferences. saveConfig writes the JSON and applies it at once;
 * loadConfig applies the stored copy or, when none is stored, the plain manifest values.
 * clearConfig only removes the stored copy, so its effect shows at the next loadConfig. Both apply
 * paths call AppUrlUtil.syncAliases after all fields are set.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.network.response.entity.ConfigInfo;

public class ConfigUtil {

    private static final String TAG = ConfigUtil.class.getSimpleName();

    /**
     * 设置服务器配置
     *
     * @param context
     * @param info
     */
    public static void saveConfig(Context context, ConfigInfo info) {
        // The file name and the data key are shared with loadConfig and clearConfig; changing one
        // means changing all three.
        SharedPreferences preferences = context.getSharedPreferences("config_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String data = GsonHelper.getGson().toJson(info);
        editor.putString("data", data);
        Log.i("ConfigUtil", "setConfigurationInfo data=====" + data);

        // commit writes synchronously, so the JSON is stored before applyConfig changes the live
        // fields and the toast confirms the save.
        editor.commit();

        applyConfig(info);

        ToastHelper.showShortToast(R.string.save_config_text);
    }


    public static void loadConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config_info",
                Context.MODE_PRIVATE);

        // A missing key yields the empty-string default, which counts as nothing stored.
        String data = preferences.getString("data", "");
        if (data == null || data.equals("")) {

            applyDefaultConfig();

        } else {
            // The stored JSON is parsed back into ConfigInfo with GsonHelper's Gson, the same
            // helper saveConfig used to write it.
            ConfigInfo info = GsonHelper.getGson().fromJson(data, ConfigInfo.class);
            applyConfig(info);
        }

        // Logs the resulting addresses after either branch has run.
        Log.i("ConfigUtil", "SHARE_URL=====" + AppUrlUtil.shareUrl);
        Log.i("ConfigUtil", "HTML_SERVER=====" + AppUrlUtil.mobileUrl);
        Log.i("ConfigUtil", "SERVER=====" + AppUrlUtil.testApiUrl);
        Log.i("ConfigUtil", "UPLOAD_TARGET=====" + AppUrlUtil.ossPicUrl);
        Log.i("ConfigUtil", "OSS_BUCKETNAME=====" + AppUrlUtil.ossBucket);
    }

    /**
     * Copies each meta-data key it uses into AppUrlUtil and the debug flag into TTApplication; it
     * reads the same keys applyConfig reads when given null.
     */
    public static void applyDefaultConfig() {
        try {
            ApplicationInfo info = TTApplication.getInstance().getPackageManager()
                    .getApplicationInfo(TTApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            AppUrlUtil.defaultApiUrl = info.metaData.getString("CONF_SERVER");
            AppUrlUtil.shareUrl = info.metaData.getString("SHARE_URL");
            AppUrlUtil.mobileUrl = info.metaData.getString("HTML_URL");
            AppUrlUtil.testApiUrl = info.metaData.getString("SERVER_URL");
            AppUrlUtil.pushSocketUrl = info.metaData.getString("WEBSOCKET_URL");

            AppUrlUtil.ossEndpoint = info.metaData.getString("ENDPOINT");
            AppUrlUtil.ossAccessKey = info.metaData.getString("OSS_ACCESSKEYID");
            AppUrlUtil.ossSecretKey = info.metaData.getString("OSS_ACCESSKEYSECRET");
            AppUrlUtil.ossPicUrl = info.metaData.getString("UPLOAD_TARGET");
            AppUrlUtil.ossBucket = info.metaData.getString("OSS_BUCKETNAME");

            AppUrlUtil.appPrefix = info.metaData.getString("APP_NAME");

            AppUrlUtil.wechatAppId = info.metaData.getString("WX_ID");
            AppUrlUtil.wechatAppSecret = info.metaData.getString("WX_SECRET");

            AppUrlUtil.sinaAppKey = info.metaData.getString("SW_KEY");
            AppUrlUtil.sinaAppSecret = info.metaData.getString("SW_SECRET");
            AppUrlUtil.sinaCallbackUrl = info.metaData.getString("SW_URL");

            AppUrlUtil.qqAppId = info.metaData.getString("QQ_ID");
            AppUrlUtil.qqAppKey = info.metaData.getString("QQ_KEY");

            AppUrlUtil.appDownloadUrl = info.metaData.getString("DOWNLOAD_URL");

            AppUrlUtil.snsAppSecret = info.metaData.getString("ORG_ID");

            TTApplication.getInstance().setDebugMode(info.metaData.getBoolean("APP_DEBUG"));
            // Runs only after every field above has been assigned.
            AppUrlUtil.syncAliases();

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and every AppUrlUtil field
            // keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * 使配置生效
     *
     * @param info
     */
    public static void applyConfig(ConfigInfo info) {
        // The server addresses are reset from the manifest first, so each override is built on the
        // manifest base and not on a value an earlier applyConfig produced.
        try {
            ApplicationInfo appInfo = TTApplication.getInstance().getPackageManager()
                    .getApplicationInfo(TTApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            AppUrlUtil.defaultApiUrl = appInfo.metaData.getString("CONF_SERVER");
            AppUrlUtil.shareUrl = appInfo.metaData.getString("SHARE_URL");
            AppUrlUtil.mobileUrl = appInfo.metaData.getString("HTML_URL");
            AppUrlUtil.testApiUrl = appInfo.metaData.getString("SERVER_URL");
            AppUrlUtil.pushSocketUrl = appInfo.metaData.getString("WEBSOCKET_URL");
            AppUrlUtil.ossPicUrl = appInfo.metaData.getString("UPLOAD_TARGET");
            AppUrlUtil.ossBucket = appInfo.metaData.getString("OSS_BUCKETNAME");

            if (info != null) {
                // Each address becomes whatever UrlUtil.buildUrl returns for the manifest value
                // plus the IP and port of the matching ConfigInfo entry.
                AppUrlUtil.shareUrl = UrlUtil.buildUrl(AppUrlUtil.shareUrl, info.getShareIP(), info.getSharePort());
                AppUrlUtil.mobileUrl = UrlUtil.buildUrl(AppUrlUtil.mobileUrl, info.getAgreementIP(), info.getAgreementPort());
                AppUrlUtil.testApiUrl = UrlUtil.buildUrl(AppUrlUtil.testApiUrl, info.getServiceIP(), info.getServicePort());
                AppUrlUtil.pushSocketUrl = UrlUtil.buildUrl(AppUrlUtil.pushSocketUrl, info.getWebsocketIP(), info.getWebsocketPort());
                // The bucket swap must come before ossBucket is overwritten, because it needs the
                // old name. If ossPicUrl contains bucket name a and the config says b, every
                // occurrence of a in ossPicUrl becomes b.
                AppUrlUtil.ossPicUrl = AppUrlUtil.ossPicUrl.replace(AppUrlUtil.ossBucket, info.getOssBucket());
                AppUrlUtil.ossBucket = info.getOssBucket();
            }

            // The fields from here on come only from the manifest; ConfigInfo does not change
            // them.
            TTApplication.getInstance().setDebugMode(appInfo.metaData.getBoolean("APP_DEBUG"));

            AppUrlUtil.appPrefix = appInfo.metaData.getString("APP_NAME");

            AppUrlUtil.ossEndpoint = appInfo.metaData.getString("ENDPOINT");
            AppUrlUtil.ossAccessKey = appInfo.metaData.getString("OSS_ACCESSKEYID");
            AppUrlUtil.ossSecretKey = appInfo.metaData.getString("OSS_ACCESSKEYSECRET");

            AppUrlUtil.wechatAppId = appInfo.metaData.getString("WX_ID");
            AppUrlUtil.wechatAppSecret = appInfo.metaData.getString("WX_SECRET");

            AppUrlUtil.sinaAppKey = appInfo.metaData.getString("SW_KEY");
            AppUrlUtil.sinaAppSecret = appInfo.metaData.getString("SW_SECRET");
            AppUrlUtil.sinaCallbackUrl = appInfo.metaData.getString("SW_URL");

            AppUrlUtil.qqAppId = appInfo.metaData.getString("QQ_ID");
            AppUrlUtil.qqAppKey = appInfo.metaData.getString("QQ_KEY");

            AppUrlUtil.appDownloadUrl = appInfo.metaData.getString("DOWNLOAD_URL");

            AppUrlUtil.snsAppSecret = appInfo.metaData.getString("ORG_ID");
            AppUrlUtil.syncAliases();
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup leaves every field as it was.
            e.printStackTrace();
        }
    }

    /**
     * Removes the stored ConfigInfo but leaves the live AppUrlUtil fields untouched until the next
     * loadConfig.
     */
    public static void clearConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
