/*
 * Groups shared constants; the nested class holds the key for refreshing main list data.
 */
package com.talnobex.evcharge.ue.editHome.base;

/**
 * 常量
 */
public class Common {

    /**
     * 通知
     */
    public static class Notification {
        public static final String NOTIFY_REFRESH_MAIN_LIST_DATA = "refreshMainListData";
    }
}
