/*
 * Wraps the user's status object, which Gson reads from the userStateInfo key; a missing key
 * leaves it null, so check before use.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.UserStatusInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户充电状态
 */
public class UserCurrentStatusDataResp extends BaseDataResp {
    /**
     * 用户状态信息
     */
    @SerializedName("userStateInfo")
    private UserStatusInfo userStateInfo;

    public UserStatusInfo getUserStateInfo() {
        return userStateInfo;
    }

    public void setUserStateInfo(UserStatusInfo userStateInfo) {
        this.userStateInfo = userStateInfo;
    }

    @Override
    public String toString() {
        // The nested value prints through UserStatusInfo's own toString.
        return "UserCurrentStatusDataResp{" +
                "userStateInfo=" + userStateInfo +
                '}';
    }
}
