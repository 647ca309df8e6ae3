/*
 * Wraps one picture from a response: imgUrl is read from JSON, and imgSrc is an int kept alongside
 * it.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationPic implements Serializable {

    /**
     * imgUrl : 图片链接
     */

    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * No key annotation is attached and it starts at 0, so it changes through setImgSrc.
     */
    private int imgSrc = 0;

    public int getImgSrc() {
        return imgSrc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
