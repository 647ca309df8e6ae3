// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
