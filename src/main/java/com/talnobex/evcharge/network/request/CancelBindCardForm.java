/*
 * Form of three strings bound by SerializedName on top of BaseForm's fields: a user id, a phone
 * number, and a code sent under the key vaildCode. All three start null until their setters run.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class CancelBindCardForm extends BaseForm{

    @SerializedName("userId")
    private String userId;
    @SerializedName("phoneNum")
    private String phoneNum;
    @SerializedName("vaildCode")
    private String vaildCode;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getVaildCode() {
        return vaildCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVaildCode(String vaildCode) {
        this.vaildCode = vaildCode;
    }

    @Override
    public String toString() {
        // Quotes all three values, so an unset field prints as 'null'.
        return "CancelBindCardForm{" + "userId='" + userId + '\'' + ", phoneNum='" + phoneNum + '\'' + ", vaildCode='" + vaildCode + '\'' + '}';
    }
}
