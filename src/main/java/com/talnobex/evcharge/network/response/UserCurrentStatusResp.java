/*
 * Holds the user's current charging status as a UserCurrentStatusDataResp that Gson reads from the
 * JSON key "data". Callers read it through getData after parsing.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.UserCurrentStatusDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 用户当前充电状态
 *
 */
public class UserCurrentStatusResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private UserCurrentStatusDataResp data;

    public UserCurrentStatusDataResp getData() {
        return data;
    }

    public void setData(UserCurrentStatusDataResp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints a missing payload as "data=null" instead of throwing.
        return "UserCurrentStatusResp{" +
                "data=" + data +
                '}';
    }
}
