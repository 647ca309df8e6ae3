/*
 * Response that extends CommonResp with a dataType tag and a data string. Gson maps both, and both
 * have setters, so instances can also be built or changed in code.
 */
package com.talnobex.evcharge.network.response;

import com.google.gson.annotations.SerializedName;

public class WSResp extends CommonResp {
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("data")
    private String data;

    public String getDataType() {
        return dataType;
    }

    public String getData() {
        return data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setData(String data) {
        this.data = data;
    }
}
