/*
 * Wraps a server reply whose JSON "data" object Gson maps into a RefundInfoDateResp.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.RefundInfoDateResp;
import com.google.gson.annotations.SerializedName;

public class RefundInfoResp extends CommonResp {

    private static final long serialVersionUID = 1L;
    @SerializedName("data")
    private RefundInfoDateResp data;

    public RefundInfoDateResp getData() {
        return data;
    }

    public void setData(RefundInfoDateResp data) {
        this.data = data;
    }

    /**
     * Prints only the data object via its own toString; inherited CommonResp fields are left out,
     * and a missing payload shows as null.
     */
    @Override
    public String toString() {
        return "RefundInfoResp{" +
                "data=" + data +
                '}';
    }
    
}
