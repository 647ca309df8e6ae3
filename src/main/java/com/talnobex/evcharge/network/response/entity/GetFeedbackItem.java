/*
 * Holds the id and type strings of one feedback entry read from JSON.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFeedbackItem implements Serializable {
    @SerializedName("id")
    private String id;
    /**
     * The JSON key is all lower case while the field name is camel case, so this annotation is
     * what binds them; without it Gson would look for "feedBackType" and leave the field null.
     */
    @SerializedName("feedbacktype")
    private String feedBackType;

    public String getFeedBackType() {
        return feedBackType;
    }

    public String getId() {
        return id;
    }

    public void setFeedBackType(String feedBackType) {
        this.feedBackType = feedBackType;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GetFeedbackItem{" +
                "id='" + id + '\'' +
                ", feedBackType='" + feedBackType + '\'' +
                '}';
    }
}
