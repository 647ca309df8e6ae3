/*
 * Reads screen size and status bar height from the window manager and resources, and uses them to
 * crop screenshots from the decor view's drawing cache and to lay content under the status bar.
 * The metrics helpers build a new DisplayMetrics on each call; the status bar styling helpers
 * branch on API level and do nothing below KitKat, and the DrawerLayout adjustment runs only on
 * API 19.
 */
package com.talnobex.evcharge.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

/**
 * Static helpers for display metrics, status bar height, screenshots and status bar styling; the
 * content view is looked up from the calling activity on each call.
 */
public class ScreenUtils {

    /**
     * The throwing constructor keeps the class static-only, even if an instance is requested
     * reflectively.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕真实尺寸的DisplayMetrics
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metric = new DisplayMetrics();
            // Below API 17 getRealMetrics is skipped, and the returned metrics keep their default
            // values.
            if (Build.VERSION.SDK_INT >= 17) {
                wm.getDefaultDisplay().getRealMetrics(metric);
            }
            Log.d("display",
                    "widthPixels = " + metric.widthPixels
                            + ",heightPixels = " + metric.heightPixels
                            + "\n,densityDpi = " + metric.densityDpi
                            + "\n,density = " + metric.density
                            + ",scaledDensity = " + metric.scaledDensity);
            return metric;
        }
        // Null only when the window service is unavailable.
        return null;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // getMetrics gives the app's usable display area, which on many devices leaves out the
        // navigation bar, unlike getRealMetrics.
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;  // 屏幕高度（像素）
    }

    /**
     * 获取DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            Log.d("display",
                    "widthPixels = " + metric.widthPixels
                            + ",heightPixels = " + metric.heightPixels
                            + "\n,densityDpi = " + metric.densityDpi
                            + "\n,density = " + metric.density
                            + ",scaledDensity = " + metric.scaledDensity);
            return metric;
        }
        return null;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;  // 屏幕宽度（像素）
    }

    /**
     * 使用系统接口获取StatusBar高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 if the platform has no such dimension, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 通过反射获取StatusBar高度，失败时返回-1
     */
    public static int getStatusBarHeightByReflection(Context context) {
        int statusHeight = -1;
        try {
            // Reads the internal resource id by reflection; a failure at any step is caught and
            // leaves the result at -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int temp = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 截屏 不含状态栏
     */
    public static Bitmap captureScreenWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Enabling and building the drawing cache renders the current decor view into the bitmap
        // that the crop below reads from.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height; for a 1080×1920 screen
        // with top 63, the crop starts at y 63 and is 1857 px tall.
        int statusHeight = frame.top;
        Bitmap b = Bitmap.createBitmap(b1, 0, statusHeight,
                getScreenWidth(activity), getScreenHeight(activity) - statusHeight);
        view.destroyDrawingCache();
        return b;
    }

    /**
     * 设置沉浸式状态栏 通过WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS和android:fitsSystemWindows设置
     */
    public static void setTranslucentStatusBar(Activity activity) {
        // >= 5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //让内容布局延伸到状态栏下
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏半透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the translucent flag is set; below API 19 nothing changes.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 截屏 不含虚拟按键
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Crops to the getMetrics size from the top-left corner, so any area outside it, such as a
        // navigation bar, is left out.
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                getScreenWidth(activity), getScreenHeight(activity));
        view.destroyDrawingCache();
        return b;
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让内容布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 have no setStatusBarColor, so they fall back to the translucent flag;
            // earlier versions are left unchanged.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置内容根布局的fitsSystemWindows
     */
    public static void setContentFitsSystemWindows(boolean fitsSystemWindows, Activity activity) {
        // The child view is looked up on every call, so each activity adjusts its own view.
        //需在setContentView之后调用
        View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        //确定窗口的内容区域是否应调整以适合系统窗口插图 See also:android:fitsSystemWindows
        contentView.setFitsSystemWindows(fitsSystemWindows);
    }

    /**
     * 适配4.4的DrawerLayout界面结构 只适用于4.4
     */
    public static void adjustDrawerLayoutForStatusBar(Activity activity) {
        // Returns early on every version except API 19, and does nothing unless the content root
        // is a DrawerLayout.
        if (Build.VERSION.SDK_INT != 19) {
            return;
        }
        int statusBarHeight = getStatusBarHeightByReflection(activity);
        // Before setContentView the content root has no child, so getChildAt(0) is null and the
        // instanceof test below skips everything.
        View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (contentView instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) contentView;
            drawerLayout.setClipToPadding(true);
            drawerLayout.setFitsSystemWindows(false);
            // Each direct child of the drawer stops fitting system windows and gets top padding
            // equal to the status bar height, so its content starts below the translucent bar; the
            // root clips to that padding.
            for (int i = 0, count = drawerLayout.getChildCount(); i < count; i++) {
                View v = drawerLayout.getChildAt(i);
                v.setFitsSystemWindows(false);
                //加padding到内容区域
                v.setPadding(0, statusBarHeight, 0, 0);
            }

        }
    }
}
