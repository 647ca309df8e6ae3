/*
 * Carries phone values, a style value and two single-letter values for a verification code
 * request. Each is sent under the Gson key shown beside it, and toString prints all five.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * description：验证码请求参数
 */
public class VerCodeForm extends BaseForm {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("style")
    private String style;
    /**
     * phoneNum and phoneNumber are separate fields with separate keys. Setting one leaves the
     * other null, and nothing here copies a value between them.
     */
    @SerializedName("phoneNum")
    private String phoneNum;
    /**
     * The key names match the field names letter for letter, so renaming either side changes what
     * is sent.
     */
    @SerializedName("k")
    private String k;
    @SerializedName("t")
    private String t;

    public VerCodeForm() {
    }

    public String getK() {
        return k;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStyle() {
        return style;
    }

    public String getT() {
        return t;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setT(String t) {
        this.t = t;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with unset ones shown as 'null'.
        return "VerCodeForm{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", style='" + style + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", k='" + k + '\'' +
                ", t='" + t + '\'' +
                '}';
    }
}
