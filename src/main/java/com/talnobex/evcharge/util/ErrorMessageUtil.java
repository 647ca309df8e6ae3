/*
 * Maps route-planning error codes to user-facing Chinese messages through one switch statement.
 */
package com.talnobex.evcharge.util;

/**
 * 高德导航算路失败错误码的说明
 */
public class ErrorMessageUtil {

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 2: return "网络超时或网络失败";
            case 3: return "起点错误";
            case 4: return "协议解析错误";
            case 6: return "终点错误";
            case 10: return "起点附近没有找到道路";
            case 11: return "没有找到通向终点的道路";
            case 12: return "没有找到通向途经点的道路";
            case 13: return "用户key非法或过期";
            case 14: return "请求服务不存在";
            case 15: return "请求服务响应错误";
            case 16: return "无权限访问此服务";
            case 17: return "请求超出配额";
            case 18: return "请求参数非法";
            case 20: return "起点、终点或途经点的距离太长";
            // Any code not listed above, such as 0, 1 or 5, gets this generic message.
            default: return "未知错误";
        }
    }
}
