/*
 * Holds the RedPacketPicInfo list sent under the JSON key "info".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.RedPacketPicInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedPacketPicDataResp extends BaseDataResp {

    /**
     * Uses the same key as RedPacketDataResp but is parsed as an array here, so a reply with an
     * object under "info" fails to parse with this class.
     */
    @SerializedName("info")
    private List<RedPacketPicInfo> info;

    public List<RedPacketPicInfo> getInfo() {
        return info;
    }

    public void setInfo(List<RedPacketPicInfo> info) {
        this.info = info;
    }
}
