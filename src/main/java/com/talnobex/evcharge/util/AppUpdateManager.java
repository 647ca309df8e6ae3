/*
 * Drives the upgrade flow in three steps. First, initVersionInfo clears the last result and may
 * show a loading dialog. Then checkVersion closes that dialog, compares the server's version code
 * with the installed one, and records the outcome in shared preferences. Last, the dialog's
 * buttons call skipVersionUpdate, onUpdateClosed or requestDownloadPermission. The dialog and
 * versionInfo fields are shared between these calls, so requestDownloadPermission only has a URL
 * after a checkVersion that found a newer version.
 */
package com.talnobex.evcharge.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.VersionInfo;
import com.talnobex.evcharge.ue.ui.view.dialog.VersionDialog;

/**
 * 版本检查: 服务器版本号高于本机时弹出升级框, 强制升级只有确定按钮; 确定后在浏览器中下载新版本
 */
public class AppUpdateManager {

    private VersionDialog dialog;
    /**
     * Set only after a response that passes every check; it stays null after a failed or empty
     * check.
     */
    private VersionInfo versionInfo;

    /**
     * 请求版本信息前调用; showLoading 为 true 时显示加载框直到 checkVersion
     */
    public void initVersionInfo(Context context, boolean showLoading, boolean autoCheck) {
        versionInfo = null;
        if (showLoading) {
            DialogManager.showLoadingDialog(context, R.string.loading);
        }
    }

    /**
     * manual 为 true 时 (用户手动检查) 无新版本或请求失败也给出提示
     */
    public void checkVersion(Activity activity, VersionInfoResp resp, boolean manual, int dialogWidth,
                             View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // The loading dialog is closed before any early return, so it never stays on screen after
        // a failed request.
        DialogManager.dismissLoadingDialog();
        if (!resp.isSuccess() || !resp.hasAdaptaData() || resp.getData() == null || resp.getData().getVersionInfo() == null) {
            if (manual) {
                ToastHelper.showShortToast(ViewUtils.nullToEmpty(resp.getMessage()));
            }
            return;
        }
        versionInfo = resp.getData().getVersionInfo();
        // Example: a server code of "12" and an installed versionCode of 12 give no dialog, and
        // isNewVersion is stored as "1". A server code of "13" stores "0" and shows the dialog.
        if (ViewUtils.toInt(versionInfo.getAosCode()) <= getVersionCode(activity)) {
            SpUtils.put(activity, "welcomeSharePreferences", "isNewVersion", "1");
            if (manual) {
                ToastHelper.showShortToast("已是最新版本");
            }
            return;
        }
        SpUtils.put(activity, "welcomeSharePreferences", "isNewVersion", "0");
        // Any earlier dialog is closed first, so repeated checks do not stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only aosUpdate == 1 selects mode 1; any other value, including 0, gives mode 0.
        dialog = new VersionDialog(activity, versionInfo.getAosUpdate() == 1 ? 1 : 0);
        dialog.setContent(versionInfo.getAosContent(), versionInfo.getAosVersion(), okListener, cancelListener);
        dialog.show();
        // The width is set only after show, on the window of the dialog just shown.
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Because a failed lookup returns 0, any server code above 0 counts as newer.
            return 0;
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void skipVersionUpdate(Activity activity) {
        dismissDialog();
    }

    public void onUpdateClosed(Activity activity) {
        dismissDialog();
    }

    /** 取得权限后在浏览器中打开新版本的下载地址 */
    public void requestDownloadPermission(final Activity activity) {
        dismissDialog();
        if (versionInfo == null || ViewUtils.isBlank(versionInfo.getAosUrl())) {
            return;
        }
        // The URL is copied into a final local, so the permission callback uses the value seen now
        // even if a later check replaces versionInfo.
        final String url = versionInfo.getAosUrl();
        PermissionUtil.requestPermission(activity, new BooleanCallback() {
            @Override
            public void doCallBack(boolean granted) {
                if (granted) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
    }
}
