// Stand-in for the Umeng share SDK (com.umeng.socialize.utils): the context Umeng was started with.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
