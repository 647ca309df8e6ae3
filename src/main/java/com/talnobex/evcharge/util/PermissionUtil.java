/*
 * Asks the user for Android runtime permissions and reports the outcome through a BooleanCallback.
 * Each public method picks a permission set and passes it to request, which checks every
 * permission with ContextCompat. If all are already granted, the callback fires at once with true
 * and nothing else happens. Otherwise a RequestFragment with no view is added to the activity,
 * carrying the callback, the message id and the permissions. The fragment sends the system request
 * from onStart. When the result arrives it may show a toast, removes itself, and passes the
 * combined outcome to the callback.
 */
package com.talnobex.evcharge.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限申请; 已全部授予时立即回调 true, 否则经无界面 Fragment 申请后回调结果
 */
public class PermissionUtil {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * This is the full set used by the general request and check methods. It repeats the location
     * and storage entries, so a single system request covers all of them.
     */
    private static final String[] APP = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** 应用所需的全部权限 */
    public static void requestPermission(Activity activity, BooleanCallback callback) {
        // A msgId of 0 means no toast is shown when the user denies.
        request(activity, callback, 0, APP);
    }

    /** 同上, 被拒绝时提示 msgId */
    public static void requestPermission(Activity activity, BooleanCallback callback, int msgId) {
        request(activity, callback, msgId, APP);
    }

    /**
     * This is identical to the three-argument requestPermission. No separate rationale screen is
     * shown, only the toast on denial.
     */
    public static void requestPermissionWithRationale(Activity activity, BooleanCallback callback, int msgId) {
        request(activity, callback, msgId, APP);
    }

    /**
     * Despite its name, this goes through the same request path, so the system dialog appears
     * whenever a permission is missing.
     */
    public static void checkPermission(Activity activity, BooleanCallback callback) {
        request(activity, callback, 0, APP);
    }

    public static void requestLocationPermission(Activity activity, BooleanCallback callback) {
        request(activity, callback, 0, LOCATION);
    }

    public static void checkLocationPermission(Activity activity, BooleanCallback callback) {
        request(activity, callback, 0, LOCATION);
    }

    public static void requestCameraPermission(Activity activity, BooleanCallback callback) {
        request(activity, callback, 0, Manifest.permission.CAMERA);
    }

    public static void requestLocationAndStorage(Activity activity, BooleanCallback callback) {
        // The four entries are passed one by one, and varargs collects them into a new array for
        // request.
        request(activity, callback, 0, LOCATION[0], LOCATION[1], STORAGE[0], STORAGE[1]);
    }

    private static void request(Activity activity, final BooleanCallback callback, final int msgId, String... permissions) {
        // The check starts at true and ANDs each result, so one missing permission is enough to
        // trigger the request. An empty permission list counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // In this case the callback runs synchronously, before request returns. Otherwise it
            // runs later, from the fragment's result callback.
            callback.doCallBack(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.msgId = msgId;
        fragment.permissions = permissions;
        // The fragment is added only by tag. commitAllowingStateLoss lets the add go through even
        // if the activity has already saved its state.
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionUtil").commitAllowingStateLoss();
    }

    /**
     * This short-lived fragment owns one pending request. request sets its package-private fields
     * before adding it.
     */
    public static class RequestFragment extends Fragment {
        BooleanCallback callback;
        int msgId;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                // permissions is cleared right after asking. A later onStart, for example when the
                // activity returns from the system dialog, then does not ask a second time.
                requestPermissions(permissions, 1);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result array counts as denied. Otherwise every entry must be
            // PERMISSION_GRANTED, so one denial makes the whole result false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted && msgId != 0) {
                ToastHelper.showShortToast(msgId);
            }
            // The fragment removes itself before calling back, so each request uses a fresh
            // instance.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.doCallBack(granted);
            }
        }
    }
}
