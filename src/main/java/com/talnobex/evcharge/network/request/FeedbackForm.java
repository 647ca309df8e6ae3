/*
 * Holds a feedback submission: user, content, email, phone number, image URLs, station, channel
 * and feedback type. Callers set the fields they have, and Gson writes each under the key named in
 * its annotation. With default settings, unset Strings are dropped, while channel, the only int,
 * always goes out, as 0 if never set. toString prints all eight values in declaration order.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackForm extends BaseForm {
    /**
     * params： {"userId":"String", "content":"String", "email":"String", "phoneNumber":"String", "imgUrls":"String", "stationId":"String", "channel":int, "feedbackType":"String"}
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * Gson skips the static serialVersionUID above, so it never appears in the request body; only
     * the eight instance fields below are serialized.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("content")
    private String content;

    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * imgUrls is a single String. Several URLs have to be combined into it by the caller, because
     * this class neither splits nor checks them.
     */
    @SerializedName("imgUrls")
    private String imgUrls;

    @SerializedName("stationId")
    private String stationId;

    /**
     * channel is a primitive, so a 0 cannot be told apart from a value that was never set.
     */
    @SerializedName("channel")
    private int channel;

    /**
     * feedbackType is a String, not an int like channel, so any code passing it must supply text.
     */
    @SerializedName("feedbackType")
    private String feedbackType;


    public int getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStationId() {
        return stationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "FeedbackForm{" +
                "userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", imgUrls='" + imgUrls + '\'' +
                ", stationId='" + stationId + '\'' +
                ", channel=" + channel +
                ", feedbackType='" + feedbackType + '\'' +
                '}';
    }
}
