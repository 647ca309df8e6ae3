/*
 * Wraps a server reply whose JSON "data" object Gson maps into a MriDetailDataResp.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.MriDetailDataResp;
import com.google.gson.annotations.SerializedName;

public class MriDetailResp extends CommonResp {

    private static final long serialVersionUID = 1L;
    @SerializedName("data")
    private MriDetailDataResp data;

    public MriDetailDataResp getData() {
        return data;
    }

    public void setData(MriDetailDataResp data) {
        this.data = data;
    }

    /**
     * Leaves out the inherited CommonResp fields and renders data through its own toString,
     * printing null when the payload is absent.
     */
    @Override
    public String toString() {
        return "ActivityPromotionsResp{" +
                "data=" + data +
                '}';
    }

}
