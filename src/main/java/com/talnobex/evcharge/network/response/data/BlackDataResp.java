/*
 * Holds the blacklist of users, read from the JSON array "blackList" into blackUsers as
 * BlackUserItem entries. It extends nothing, so unlike the BaseDataResp subclasses it is not
 * Serializable.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.BlackUserItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 黑名单列表
 *
 */
public class BlackDataResp  {
    @SerializedName("blackList")
    private ArrayList<BlackUserItem> blackUsers;

    public ArrayList<BlackUserItem> getBlackUsers() {
        return blackUsers;
    }

    public void setBlackUsers(ArrayList<BlackUserItem> blackUsers) {
        this.blackUsers = blackUsers;
    }

    @Override
    public String toString() {
        return "BlackDataResp{" +
                "blackUsers=" + blackUsers +
                '}';
    }
}
