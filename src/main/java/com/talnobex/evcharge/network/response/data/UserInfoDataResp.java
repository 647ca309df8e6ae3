/*
 * Holds the user record that Gson reads from the userInfo key, null when that key is absent.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.google.gson.annotations.SerializedName;

public class UserInfoDataResp extends BaseDataResp {
    /**
     * Static, so Gson skips it by default.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("userInfo")
    private UserInfoItem userInfo;

    public UserInfoItem getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItem userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // The log tag reads UserInfoResp rather than the class name.
        return "UserInfoResp{" +
                "userInfo=" + userInfo +
                '}';
    }
}
