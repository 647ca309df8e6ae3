/*
 * Pairs a userId with a carId for a default-vehicle request. Gson writes both under keys matching
 * the field names, and toString prints the two values for logging.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class DefaultVehicleForm extends BaseForm {
    /**
     * param: userId: "String", carId: "String"
     */
    @SerializedName("userId")
    private String userId;

    /**
     * carId is a String, so an unset id stays null. Under Gson's default settings it is then left
     * out of the JSON instead of being sent empty.
     */
    @SerializedName("carId")
    private String carId;

    public String getCarId() {
        return carId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



    @Override
    public String toString() {
        return "DefaultVehicleForm{" +
                "userId='" + userId + '\'' +
                ", carId='" + carId + '\'' +
                '}';
    }
}
