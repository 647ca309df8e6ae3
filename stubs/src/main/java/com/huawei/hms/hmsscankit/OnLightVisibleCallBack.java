// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
