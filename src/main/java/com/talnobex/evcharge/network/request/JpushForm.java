/*
 * Carries a registerId and a userId, both Strings that Gson writes under keys equal to the field
 * names. toString prints userId first.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Neither field is checked for null or empty. Under Gson's default settings, an unset registerId
 * or userId is simply left out of the JSON.
 */
public class JpushForm extends BaseForm{
    /**
     * param: registerId: "String"
     * param: userId:  "String"
     */

    @SerializedName("registerId")
    private String registerId;

    @SerializedName("userId")
    private String userId;


    public String getRegisterId() {
        return registerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "JpushForm{" +
                "userId='" + userId + '\'' +
                ", registerId='" + registerId + '\'' +
                '}';
    }
}
