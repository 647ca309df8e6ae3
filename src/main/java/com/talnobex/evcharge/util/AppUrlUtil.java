/*
 * Holds the app's server addresses and platform settings as static fields shared by the whole app.
 * API_BASE_URL is read from a system property once, when the class loads. syncAliases fills unset
 * page addresses from it, and saveUrlSetting then overrides them with the stored or newly fetched
 * server configuration, so the order in which these run decides which value wins.
 * syncApiUrlPictures keeps the image records in the database matched with the server list and
 * starts downloads for missing files.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.database.entity.AppUrlSettingInfo;
import com.talnobex.evcharge.network.response.entity.AppUrlDetail;
import com.talnobex.evcharge.network.response.entity.AppUrlSetting;
import com.talnobex.evcharge.server.DownloadService;
import com.orm.SugarRecord;

import java.io.File;
import java.util.List;

/**
 * 服务器地址与第三方平台配置; 接口地址取系统属性 evcharge.api.base, 其余由 ConfigUtil 从 manifest 读入
 */
public class AppUrlUtil {

    /**
     * Read once at class load; setting the system property later does not change this value.
     */
    public static final String API_BASE_URL = System.getProperty("evcharge.api.base", "http://127.0.0.1:18080/");
    public static final String BASE_URL = API_BASE_URL;

    public static String defaultApiUrl;
    public static String testApiUrl;
    public static String shareUrl;
    public static String baseUrl;
    public static String mobileUrl;
    public static String MOBILE_URL;
    public static String URL_MOBILE;
    public static String pushSocketUrl;
    public static String TRAFFIC_QUERY_URL;
    public static String appDownloadUrl;
    public static String appPrefix;
    public static String snsAppSecret;

    public static String ossEndpoint;
    public static String ossAccessKey;
    public static String ossSecretKey;
    public static String ossPicUrl;
    public static String ossBucket;

    public static String wechatAppId;
    public static String wechatAppSecret;
    public static String sinaAppKey;
    public static String sinaAppSecret;
    public static String sinaCallbackUrl;
    public static String qqAppId;
    public static String qqAppKey;

    /**
     * 页面地址未配置时用 BASE_URL; MOBILE_URL、URL_MOBILE 同 mobileUrl, baseUrl 同 shareUrl
     */
    public static void syncAliases() {
        // Only null fields get defaults, so values already loaded are kept.
        if (testApiUrl == null) testApiUrl = API_BASE_URL;
        if (mobileUrl == null) mobileUrl = BASE_URL;
        if (shareUrl == null) shareUrl = BASE_URL;
        if (ossPicUrl == null) ossPicUrl = BASE_URL;
        // The aliases are copied, not linked, so a later change to mobileUrl alone leaves them
        // stale until this runs again.
        MOBILE_URL = URL_MOBILE = mobileUrl;
        baseUrl = shareUrl;
    }

    /**
     * 版本变化时保存新的地址配置, 并使已保存的配置生效
     */
    public static void saveUrlSetting(boolean forceRefresh, AppUrlSetting urlInfo, AppUrlSettingInfo oldInfo) {
        AppUrlSettingInfo info = oldInfo;
        // With a new urlInfo, every stored row is deleted and one new row is saved, so at most one
        // setting row is left. Otherwise the stored oldInfo is applied unchanged.
        if (forceRefresh && urlInfo != null) {
            SugarRecord.deleteAll(AppUrlSettingInfo.class);
            info = new AppUrlSettingInfo();
            info.setApiUrl(urlInfo.getApiUrl());
            info.setPicUrl(urlInfo.getDomain());
            info.setStaticUrl(urlInfo.getPublicUrl());
            info.setWsPileUrl(urlInfo.getChargeStatePushUrl());
            info.setShareURL(urlInfo.getShareApplicationUrl());
            info.setViolationUrl(urlInfo.getTrafficViolationUrl());
            info.setStatus(urlInfo.getStatus());
            info.setVersion(urlInfo.getVersion());
            info.save();
        }
        if (info != null) {
            // TRAFFIC_QUERY_URL is always overwritten, even with null. The three fields below keep
            // their current values when the stored value is reported empty.
            TRAFFIC_QUERY_URL = info.getViolationUrl();
            if (!ViewUtils.isEmpty(info.getPicUrl())) ossPicUrl = info.getPicUrl();
            if (!ViewUtils.isEmpty(info.getWsPileUrl())) pushSocketUrl = info.getWsPileUrl();
            // shareUrl and baseUrl are set together here, keeping the pairing that syncAliases
            // sets up.
            if (!ViewUtils.isEmpty(info.getShareURL())) shareUrl = baseUrl = info.getShareURL();
        }
    }

    /**
     * 保存启动页等图片的地址; 新版本或未下载的图片交给 DownloadService 下载到 evcharge/pic
     */
    public static void syncApiUrlPictures(Context context, boolean forceRefresh, List<AppUrlDetail> details) {
        if (details != null) {
            // After a forced refresh the table is empty, so each lookup below finds no row and
            // every image gets a new record.
            if (forceRefresh) {
                SugarRecord.deleteAll(AppUrlDetailInfo.class);
            }
            String picDir = Environment.getExternalStorageDirectory() + "/evcharge/pic/";
            // The directory is created before the loop, so each download target folder exists.
            new File(picDir).mkdirs();
            for (AppUrlDetail detail : details) {
                // Records are matched by image name, so server entries that share a name update
                // the same row.
                List<AppUrlDetailInfo> saved = SugarRecord.find(AppUrlDetailInfo.class, "IMG_NAME = ?", detail.getImgName());
                AppUrlDetailInfo info = saved.size() > 0 ? saved.get(0) : new AppUrlDetailInfo();
                info.setsId(detail.getId());
                info.setOsType(detail.getOsType());
                info.setSizeType(detail.getSizeType());
                info.setImgUrl(detail.getImgUrl());
                info.setImgName(detail.getImgName());
                info.setImgSDUrl(picDir + detail.getImgName());
                info.setStatus(detail.getStatus());
                info.save();
                // A download starts when the record is not marked as downloaded or when its file
                // is missing from storage, for example after the user deletes it.
                if (!info.isDownload() || !new File(info.getImgSDUrl()).exists()) {
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("appUrlDetail", info);
                    context.startService(intent);
                }
            }
        }
        // Runs even when details is null, so the application's cached list always reflects what is
        // in the database.
        TTApplication.getInstance().setAppUrlDetails(SugarRecord.listAll(AppUrlDetailInfo.class));
    }
}
