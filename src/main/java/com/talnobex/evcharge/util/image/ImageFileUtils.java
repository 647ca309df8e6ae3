/*
 * Two string helpers for image paths: one adds the file scheme to a plain local path, the other
 * joins strings into one comma-separated string.
 */
package com.talnobex.evcharge.util.image;

import java.util.List;

/**
 * 图片路径工具
 */
public class ImageFileUtils {

    /** 本地路径转为图片加载用的 file:// 地址, 已带协议的不变 */
    public static String toFileUri(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }

    public static String joinWithComma(List<String> items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            // A comma is added only once the builder already holds text, so [a, b] gives a,b.
            if (builder.length() > 0) builder.append(",");
            builder.append(item);
        }
        return builder.toString();
    }
}
