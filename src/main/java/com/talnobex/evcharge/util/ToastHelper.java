package com.talnobex.evcharge.util;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.talnobex.evcharge.TTApplication;

public class ToastHelper {

    /**
     * A single toast is reused, so a new message replaces the visible text instead of queuing
     * another toast.
     */
    private static Toast toast;
    /**
     * 0 means the system "message" TextView id has not been looked up yet. It is resolved once and
     * then cached.
     */
    private static int messageId;
    public static Toast makeLongToast(String text) {
        return Toast.makeText(TTApplication.getInstance(), text, Toast.LENGTH_LONG);
    }

    public static Toast makeShortToast(String text) {
        return Toast.makeText(TTApplication.getInstance(), text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String text) {
        if(toast == null){
            toast = makeShortToast(text);
        }else{
            toast.setText(text);
        }
        if(messageId == 0){
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        // Centers the text inside the toast's standard message view.
        // a text toast of an app that targets Android 11 or later has no view: the system draws it
        if (toast.getView() != null) {
            TextView tv = ( TextView)toast.getView().findViewById(messageId);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void showLongToast(String text) {
        if(toast == null){
            toast = makeLongToast(text);
        }else{
            toast.setText(text);
        }
        if(messageId == 0){
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        // a text toast of an app that targets Android 11 or later has no view: the system draws it
        if (toast.getView() != null) {
            TextView tv = ( TextView)toast.getView().findViewById(messageId);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static Toast makeLongToast(int resId) {
        return Toast.makeText(TTApplication.getInstance(), resId, Toast.LENGTH_LONG);
    }

    public static Toast makeShortToast(int resId) {
        return Toast.makeText(TTApplication.getInstance(), resId, Toast.LENGTH_SHORT);
    }

    /**
     * The resource-id overloads share the same toast and cached view id as the text overloads.
     */
    public static void showShortToast(int resId) {
        if(toast == null){
            toast = makeShortToast(resId);
        }else{
            toast.setText(resId);
        }
        if(messageId == 0){
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        // a text toast of an app that targets Android 11 or later has no view: the system draws it
        if (toast.getView() != null) {
            TextView tv = ( TextView)toast.getView().findViewById(messageId);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void showLongToast(int resId) {
        if(toast == null){
            toast = makeLongToast(resId);
        }else{
            toast.setText(resId);
        }
        if(messageId == 0){
            messageId = Resources.getSystem().getIdentifier("message", "id", "android");
        }
        // a text toast of an app that targets Android 11 or later has no view: the system draws it
        if (toast.getView() != null) {
            TextView tv = ( TextView)toast.getView().findViewById(messageId);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
     }

    public static void show(int resId) {
        showShortToast(resId);
    }

    public static void showToastById(int resId) {
        showShortToast(resId);
    }

    public static void show(String text) {
        showShortToast(text);
    }

    public static void showToast(String text) {
        showShortToast(text);
    }

    public static void showText(String text) {
        showShortToast(text);
    }
}
