/*
 * Carries the vehicle list that Gson reads from the vehicles key; unlike its sibling data
 * responses it extends no base class, so this is its only field.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 获取用户车辆
 */
public class UserVehicleDataResp {
    @SerializedName("vehicles")
    private ArrayList<GetUserVehicleItem> vehicles;

    /**
     * Returns the held list itself, so caller edits change this object.
     */
    public ArrayList<GetUserVehicleItem> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<GetUserVehicleItem> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public String toString() {
        return "UserVehicleDataResp{" +
                "vehicles=" + vehicles +
                '}';
    }
}
