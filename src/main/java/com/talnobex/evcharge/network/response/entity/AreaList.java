/*
 * Maps one area entry, a code and a name, from a JSON list item. letters has no @SerializedName,
 * so Gson fills it only from a key named letters; otherwise it stays null until setLetters is
 * called.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaList implements Serializable{
    private static final long serialVersionUID = -2546411986569427597L;

    /**
     * areaCode : 100000
     * areaName : 市辖区
     */
    @SerializedName("areaCode")
    private String areaCode;
    @SerializedName("areaName")
    private String areaName;
    private String letters;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getLetters() {
        return letters;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    @Override
    public String toString() {
        return "AreaList{" + "areaName='" + areaName + '\'' + ", areaCode='" + areaCode + '\'' + ", letters='" + letters + '\'' + '}';
    }

}
