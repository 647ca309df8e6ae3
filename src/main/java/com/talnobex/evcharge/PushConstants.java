/*
 * Composes the custom broadcast permission name by appending a fixed suffix to
 * AppConfig.PACKAGE_NAME.
 */
package com.talnobex.evcharge;

public final class PushConstants {



   /*  自定义的广播权限  */
   public static final class PushPermission {
      public static final String JPUSH_MESSAGE_PERMISSION = AppConfig.PACKAGE_NAME + ".permission.JPUSH_MESSAGE";
   }
}
