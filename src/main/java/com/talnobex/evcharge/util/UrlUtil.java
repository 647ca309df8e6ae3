package com.talnobex.evcharge.util;

import android.net.Uri;

/**
 * 地址替换
 */
public class UrlUtil {

    /**
     * 把 url 的主机和端口换成 ip 和 port; ip 为空时 url 不变, port 为空时不带端口
     */
    public static String buildUrl(String url, String ip, String port) {
        if (url == null || ip == null || ip.equals("")) {
            return url;
        }
        String authority = (port == null || port.equals("")) ? ip : ip + ":" + port;
        // Only host and port are replaced; scheme, path and query stay. ip and port go in exactly
        // as given.
        return Uri.parse(url).buildUpon().encodedAuthority(authority).build().toString();
    }
}
