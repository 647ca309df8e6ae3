/*
 * Holds one station promotion, with an id, a title, a body and an image URL, filled by Gson from
 * the keys in its annotations. All four fields are Strings that stay null when a key is absent,
 * and the accessors and toString only read them or write them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/******
 * 站点活动
 */
public class stationActsInfoItem implements Serializable {

    /**
     * id 关联的页面
     * content 详细内容
     * title 标题
     * promotionUrl 活动图片url
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String content;
    @SerializedName("content")
    private String title;
    /**
     * Kept as raw text; it is not checked or parsed as a URL here.
     */
    @SerializedName("promotionUrl")
    private String promotionUrl;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints all four fields, each in single quotes, so a null field shows as 'null'.
        return "stationActsInfoItem{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", promotionUrl='" + promotionUrl + '\'' +
                '}';
    }
}
