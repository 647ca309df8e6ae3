/*
 * Hashes a password with MD5 over its UTF-8 bytes and returns lowercase hex.
 */
package com.talnobex.evcharge.util;

import java.security.MessageDigest;

/**
 * 密码以 MD5 (32位小写十六进制) 传给服务器, 注册、登录和重置使用同一编码
 */
public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte between 0 and 255, so byte -1 becomes "ff" and
                // the 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // Every failure, including a null password, is rethrown as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
