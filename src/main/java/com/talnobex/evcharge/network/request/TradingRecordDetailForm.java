/*
 * Carries a user id and a transaction serial number for a detail query. Gson writes them under the
 * keys "userId" and "serialNumber", and toString prints both.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 交易详情请求参数实体
 *
 */
public class TradingRecordDetailForm extends BaseForm implements Serializable {
    @SerializedName("userId")
    private String userId;

    @SerializedName("serialNumber")
    private String serialNumber;
    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // An unset field prints as 'null' here, because string concatenation renders null
        // references that way.
        return "TradingRecordDetailForm{" +
                "userId='" + userId + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                '}';
    }
}
