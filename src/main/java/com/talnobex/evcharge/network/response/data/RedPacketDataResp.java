/*
 * Wraps one RedPacketInfo from the JSON key "info"; the class declares no toString.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.RedPacketInfo;
import com.google.gson.annotations.SerializedName;

public class RedPacketDataResp extends BaseDataResp {

    /**
     * Null when the reply lacks "info".
     */
    @SerializedName("info")
    private RedPacketInfo info;

    public RedPacketInfo getInfo() {
        return info;
    }

    public void setInfo(RedPacketInfo info) {
        this.info = info;
    }
}
