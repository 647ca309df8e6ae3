/*
 * Represents one block-list entry as a pair of user id and display name. Gson reads it from JSON,
 * and toString prints both values quoted.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * { "blackUserId": "0000088888","blackUserName": "张三"}
 */
public class BlackUserItem implements Serializable {
    @SerializedName("blackUserId")
    private String blackUserId;
    @SerializedName("blackUserName")
    private String blackUserName;

    /**
     * @return the blackUserId
     */
    public String getBlackUserId() {
        return blackUserId;
    }

    /**
     * @return the blackUserName
     */
    public String getBlackUserName() {
        return blackUserName;
    }

    /**
     * @param blackUserId the blackUserId to set
     */
    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }

    /**
     * @param blackUserName the blackUserName to set
     */
    public void setBlackUserName(String blackUserName) {
        this.blackUserName = blackUserName;
    }

    /**
     * For the header sample the output starts BlackUserItem{blackUserId='0000088888', ...; a null
     * field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "BlackUserItem{" +
                "blackUserId='" + blackUserId + '\'' +
                ", blackUserName='" + blackUserName + '\'' +
                '}';
    }

}
