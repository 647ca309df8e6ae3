/*
 * Carries the voltage and current readings taken during charging, which Gson reads from the JSON
 * key "data" into a VoltageDataResp. getData returns that object, or null.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.VoltageDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 充电过程中的充电电压和电流
 *
 */
public class VoltageResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    /**
     * The annotation, not the field name, binds this field to the JSON key, so renaming the field
     * leaves parsing unchanged.
     */
    @SerializedName("data")
    private VoltageDataResp data;

    public VoltageDataResp getData() {
        return data;
    }

    public void setData(VoltageDataResp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ChargeVelocityResp{" +
                "data=" + data +
                '}';
    }
}
