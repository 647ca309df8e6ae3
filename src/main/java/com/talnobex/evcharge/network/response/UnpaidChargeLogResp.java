/*
 * Carries the unpaid charge-log payload. Gson fills data from the JSON key "data", and the getter
 * and setter give callers that object, which stays null when the key is absent.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UnpaidChargeLogDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 未支付充电记录
 *
 */
public class UnpaidChargeLogResp extends CommonResp {
    /**
     * Static, so Gson skips it when parsing and it never appears in the JSON.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UnpaidChargeLogDataResp data;

    public UnpaidChargeLogDataResp getData() {
        return data;
    }

    public void setData(UnpaidChargeLogDataResp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UnpaidChargeLogDataResp{" +
                "data=" + data +
                '}';
    }
}
