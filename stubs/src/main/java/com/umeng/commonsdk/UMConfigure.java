// Stand-in for the Umeng common SDK (com.umeng.commonsdk): keeps the context the other Umeng parts use.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DeviceConfig;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        DeviceConfig.context = context.getApplicationContext();
        ContextUtil.setContext(context.getApplicationContext());
    }
}
