/*
 * Carries a vehicle payload: Gson places the JSON key "data" into a UserVehicleDataResp, which
 * callers fetch with getData and which stays null when the key is missing.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UserVehicleDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 保存绑定车信息
 *
 */
public class UserVehicleResp extends CommonResp {
    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserVehicleDataResp data;

    public UserVehicleDataResp getData() {
        return data;
    }

    public void setData(UserVehicleDataResp data) {
        this.data = data;
    }

    /**
     * The nested payload prints through its own toString.
     */
    @Override
    public String toString() {
        return "UserVehicleResp{" +
                "data=" + data +
                '}';
    }
}
