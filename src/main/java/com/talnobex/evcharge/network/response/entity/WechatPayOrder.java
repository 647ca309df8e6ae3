/*
 * Holds payment order fields that Gson reads from or writes to JSON, with each key spelled the
 * same as its field. Five fields have both getters and setters. packageValue has only a getter and
 * starts at a fixed literal, so code elsewhere cannot change it.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WechatPayOrder implements Serializable {
    @SerializedName("partnerId")
    private String partnerId;
    @SerializedName("prepayId")
    private String prepayId;
    /**
     * The class has only the implicit no-arg constructor, so this initializer runs on every new
     * instance. Gson therefore keeps this default when the JSON lacks the key, and overwrites it
     * when the key is present.
     */
    @SerializedName("packageValue")
    private String packageValue = "Sign=WXPay";
    @SerializedName("nonceStr")
    private String nonceStr;
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
