/*
 * Signs a request by passing the IP, with null treated as empty, followed by the timestamp to
 * PasswordEncoder.encode.
 */
package com.talnobex.evcharge.util;

/**
 * 验证码请求签名: ip 与时间戳拼接后取 MD5
 */
public class SignUtils {

    public static String sign(String ip, long timeStamp) {
        return PasswordEncoder.encode(ViewUtils.nullToEmpty(ip) + timeStamp);
    }

    public static String getIpAddress() {
        return ViewUtils.getIpAddress();
    }
}
