/*
 * Holds the single object Gson reads from the info key, exposed through getInfo and setInfo; it
 * stays null when the response omits that key.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.VerifyOpt;
import com.google.gson.annotations.SerializedName;

public class VerifyOptDataResp extends BaseDataResp {
    private static final long serialVersionUID = 1L;
    @SerializedName("info")
    private VerifyOpt info;

    public VerifyOpt getInfo() {
        return info;
    }

    public void setInfo(VerifyOpt info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "VerifyOptDataResp{" +
                "info=" + info +
                '}';
    }
}
