/*
 * Response data wrapping a VersionInfo object from the versionInfo key, which is null when the
 * response omits it.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;
import com.talnobex.evcharge.network.response.entity.VersionInfo;

public class VersionInfoDataResp extends BaseDataResp {
    @SerializedName("versionInfo")
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
