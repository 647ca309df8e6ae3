/*
 * Holds a payment setting reply as flat fields: two ids, an app id string and three int flags.
 * Gson maps each field from a JSON key of the same name. No logic sits between the fields and
 * their accessors, so the values come back exactly as sent.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

public class PaySettingDataResp extends BaseDataResp{
    @SerializedName("id")
    private String id;
    @SerializedName("orgId")
    private String orgId;
    @SerializedName("wxAppid")
    private String wxAppid;
    /**
     * The three flags are plain ints, so a key missing from the reply leaves 0. That is the same
     * as an explicit 0, and the two cases cannot be told apart here.
     */
    @SerializedName("isAlipay")
    private int isAlipay;
    @SerializedName("isWx")
    private int isWx;
    @SerializedName("isYl")
    private int isYl;

    public String getId() {
        return id;
    }

    public int getIsAlipay() {
        return isAlipay;
    }

    public int getIsWx() {
        return isWx;
    }

    public int getIsYl() {
        return isYl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAlipay(int isAlipay) {
        this.isAlipay = isAlipay;
    }

    public void setIsWx(int isWx) {
        this.isWx = isWx;
    }

    public void setIsYl(int isYl) {
        this.isYl = isYl;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    /**
     * The text begins with PaySettingResp and quotes the three strings but not the int flags. A
     * null string prints as id='null', inside the quotes.
     */
    @Override
    public String toString() {
        return "PaySettingResp{" +
                "id='" + id + '\'' +
                ", orgId='" + orgId + '\'' +
                ", wxAppid='" + wxAppid + '\'' +
                ", isAlipay=" + isAlipay +
                ", isWx=" + isWx +
                ", isYl=" + isYl +
                '}';
    }
}
