package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.network.request.BaseForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a user's identity verification record parsed from JSON: card number and type, an image
 * reference, real name, review outcome and owning user. It extends BaseForm, so it can be passed
 * where that type is expected, while its own fields are filled by Gson through their serialized
 * keys.
 */
public class AuthUserInfo extends BaseForm implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;
    @SerializedName("idCardNum")
    private String idCardNum;
    /**
     * idCardType, status and type are primitives, so a missing or null key reads as 0 and cannot
     * be told apart from a real code of 0.
     */
    @SerializedName("idCardType")
    private int idCardType;
    @SerializedName("img")
    private String img;
    @SerializedName("realName")
    private String realName;
    /**
     * Kept as sent; null when the response has no reviewedReason key.
     */
    @SerializedName("reviewedReason")
    private String reviewedReason;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    @SerializedName("userId")
    private String userId;

    public String getId() {
        return id;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public String getImg() {
        return img;
    }

    public String getRealName() {
        return realName;
    }

    public String getReviewedReason() {
        return reviewedReason;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReviewedReason(String reviewedReason) {
        this.reviewedReason = reviewedReason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
