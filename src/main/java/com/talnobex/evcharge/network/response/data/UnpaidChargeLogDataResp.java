/*
 * Response data exposing one serialNumber string, deserialized from the key of that name.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

public class UnpaidChargeLogDataResp extends BaseDataResp {
    @SerializedName("serialNumber")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }
}
