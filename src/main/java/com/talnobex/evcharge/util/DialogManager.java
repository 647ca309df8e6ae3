/*
 * Keeps one static loading dialog, one progress dialog and one tip dialog, so any caller can show
 * or hide the app-wide dialog of that kind without holding a reference. Each show call returns
 * early while the current dialog of its kind is showing. Otherwise it builds a new one on the
 * given context and replaces the stored reference. Each dismiss call acts only on a showing dialog
 * and ignores any exception from dismiss.
 */
package com.talnobex.evcharge.util;

import android.content.Context;

import com.talnobex.evcharge.ue.ui.view.dialog.LoadingDialog;
import com.talnobex.evcharge.ue.ui.view.ProgressDialog2;
import com.talnobex.evcharge.ue.ui.view.dialog.TipDialog;

public class DialogManager {

    public static LoadingDialog loadingDialog;
    public static ProgressDialog2 progressDialog;
    public static TipDialog tipDialog;

    public static void showTipDialog(Context context, int backResource) {
        if (tipDialog != null && tipDialog.isShowing())
            return;
        tipDialog = new TipDialog(context);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * Leaves cancelling by an outside touch at the dialog's default, unlike
     * showBlockingLoadingDialog, which turns it off.
     */
    public static void showLoadingDialog(Context context, int backResource) {
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            try {
                // Exceptions from dismiss are swallowed, so a hide call never passes a failure on
                // to its caller.
                progressDialog.dismiss();
            } catch (Exception e) {
            }
    }

    public static void showProgressDialog(Context context, int backResource) {
        if (progressDialog != null && progressDialog.isShowing())
            return;
        progressDialog = new ProgressDialog2(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void showBlockingLoadingDialog(Context context, int backResource) {
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
    }

    public static void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing())
            try {
                tipDialog.dismiss();
            } catch (Exception e) {
            }
    }

    public static LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * cancelAble sets both back-button and outside-touch cancelling to the same value.
     */
    public static void showLoadingDialog(Context context, int backResource, boolean cancelAble) {
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(cancelAble);
        loadingDialog.setCanceledOnTouchOutside(cancelAble);
        loadingDialog.show();
    }

    /**
     * Applies to the stored loading dialog even when it is no longer showing, and does nothing
     * before the first one is built.
     */
    public static void setDialogCancelable(boolean b) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(b);
            loadingDialog.setCanceledOnTouchOutside(b);
        }
    }

    /**
     * The methods from here on are shorter names that forward to the methods above without adding
     * behaviour.
     */
    public static void showLoading(Context context, int backResource) {
        showLoadingDialog(context, backResource);
    }

    public static void hideLoading() {
        dismissLoadingDialog();
    }

    public static void showProgress(Context context, int backResource) {
        showProgressDialog(context, backResource);
    }

    public static void hideProgress() {
        dismissProgressDialog();
    }

    public static void dismissProgress() {
        dismissProgressDialog();
    }
}
