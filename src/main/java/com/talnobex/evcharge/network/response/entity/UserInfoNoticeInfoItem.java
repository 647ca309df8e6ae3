/*
 * Carries one notice, an id and its text, which Gson parses from the noticeId and noticeContent
 * keys. Both fields stay null when their key is missing, and the accessors only read and write
 * them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoNoticeInfoItem implements Serializable {

    /**
     * Pins the serialization version; changing it makes previously serialized instances fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * @noticeContent 内容
     * @noticeId 主键id
     */


    @SerializedName("noticeContent")
    private String noticeContent;

    @SerializedName("noticeId")
    private String noticeId;

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
