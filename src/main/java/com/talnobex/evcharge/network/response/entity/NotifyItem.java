/*
 * Holds one notification list entry whose imgUrl and name are int values, not text, with a String
 * value supplied afterwards through setValue.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/**
 * Describe
 *         消息通知的item
 */

public class NotifyItem implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;
    private int imgUrl;
    private int name;
    private String value;

    public NotifyItem() {
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public int getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public NotifyItem(int name) {
        this.name = name;
    }

    /**
     * Both parameters are int, so swapping them still compiles; new NotifyItem(5) instead leaves
     * imgUrl at 0 and value null.
     */
    public NotifyItem(int imgUrl, int name) {
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
