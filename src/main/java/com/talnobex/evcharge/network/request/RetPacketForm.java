/*
 * Request form with a user id and two int flags, click and size, that Gson writes under their
 * @SerializedName keys.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class RetPacketForm extends BaseForm {
    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 点击标识(0:初次点击;1:二次点击)
     */
    @SerializedName("clickFlag")
    private int clickFlag;

    /**
     * 尺寸类型(0:小;1:大)
     */
    @SerializedName("sizeType")
    private int sizeType;

    private static final long serialVersionUID = 6149894949426897725L;

    public int getClickFlag() {
        return clickFlag;
    }

    public int getSizeType() {
        return sizeType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Both int flags default to 0, so an untouched form reports a first click with the small size;
     * nothing limits them to 0 or 1.
     */
    public void setClickFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
