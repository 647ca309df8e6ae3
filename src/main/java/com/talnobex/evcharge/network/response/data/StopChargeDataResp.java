/*
 * Response data adding a single thirdParty string, read from the key of the same name.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

public class StopChargeDataResp extends BaseDataResp {
    @SerializedName("thirdParty")
    private String thirdParty;

    public String getThirdParty() {
        return thirdParty;
    }
}
