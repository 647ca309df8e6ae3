/*
 * Channel code strings gathered in one place so callers can refer to them by constant.
 */
package com.talnobex.evcharge.util;

public class PayChannel {
    public static final String wechat = "wx";
    public static final String alipay = "alipay";
    public static final String unionPay = "upacp";
    public static final String baifubao = "bfb";
    public static final String balance = "yue";
}
