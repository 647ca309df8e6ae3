/*
 * Gson fills the voltages key into a list kept as text rather than numbers, so any numeric use
 * needs parsing.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoltageDataResp extends BaseDataResp {
    @SerializedName("voltages")
    private List<String> voltages;

    public List<String> getVoltages() {
        // Null when the key is absent.
        return voltages;
    }

    public void setVoltages(List<String> voltages) {
        this.voltages = voltages;
    }

    @Override
    public String toString() {
        return "VoltageDataResp{" +
                "voltages=" + voltages +
                '}';
    }
}
