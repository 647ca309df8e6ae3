/*
 * Gathers the five values of an order evaluation as Strings: user, serial number, text, star and
 * pictures. Gson serializes each under a key equal to its field name. No value is checked here,
 * and star travels as text rather than as a number. toString prints all five, starting with
 * serialNumber instead of userId.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class EvaluationForm extends BaseForm {
    /**
     * 对充电订单进行评价
     * params{"userId":"String", "serialNumber":"String", "evaluation":"String", "star":"String", "pictures":"String"}
     */

    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * The static serialVersionUID above is skipped by Gson, which ignores static fields by
     * default, so only these five instance fields reach the JSON.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("evaluation")
    private String evaluation;

    /**
     * star is a String, so its format is up to the caller. Nothing here limits it to a range; for
     * example, setStar("7") is stored and sent unchanged.
     */
    @SerializedName("star")
    private String star;

    /**
     * pictures is one String, not a list. However the caller joins several pictures into it, the
     * result is passed through untouched.
     */
    @SerializedName("pictures")
    private String pictures;

    public String getEvaluation() {
        return evaluation;
    }

    public String getPictures() {
        return pictures;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStar() {
        return star;
    }

    public String getUserId() {
        return userId;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "EvaluationForm{" +
                "serialNumber='" + serialNumber + '\'' +
                ", userId='" + userId + '\'' +
                ", evaluation='" + evaluation + '\'' +
                ", star='" + star + '\'' +
                ", pictures='" + pictures + '\'' +
                '}';
    }
}
