/*
 * Response data with an int isOpen flag, which reads as 0 when the key is absent.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

public class StationStatusDataResp extends BaseDataResp {
    @SerializedName("isOpen")
    private int isOpen;

    public int getIsOpen() {
        return isOpen;
    }
}
