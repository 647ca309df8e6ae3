/*
 * Serializable message with title, content and startTime strings, each mapped by Gson from its
 * same-named key. startTime stays a string, so any date handling must parse it first.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MessageText implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("startTime")
    private String startTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }
}
