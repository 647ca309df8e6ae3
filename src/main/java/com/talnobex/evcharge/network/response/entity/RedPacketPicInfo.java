/*
 * Gson-mapped pair of a picture URL and its draw order, Serializable so it can be passed whole.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPacketPicInfo implements Serializable{

    /**
     * Stays 0 when the key is absent, tying with any real order 0.
     */
    @SerializedName("draworder")
    private int draworder;

    @SerializedName("img_url")
    private String imgUrl;

    public int getDraworder() {
        return draworder;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setDraworder(int draworder) {
        this.draworder = draworder;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
