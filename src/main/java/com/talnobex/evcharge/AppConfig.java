/*
 * Holds fixed build constants; PACKAGE_NAME is also the prefix of the custom push permission in
 * PushConstants.
 */
package com.talnobex.evcharge;

/**
 * 构建配置常量
 */
public final class AppConfig {

   public static final String BUILD_TYPE = "debug";
   public static final String FLAVOR = "talnobex";
   public static final String PACKAGE_NAME = "com.hkwzny.wzny";
   public static final boolean DEBUG_MODE = false;
   public static final int VERSION_CODE = 2021052602;
   public static final String VERSION_NAME = "1.0.4";
}
