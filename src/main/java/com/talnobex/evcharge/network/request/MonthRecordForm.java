/*
 * Query form for a user's monthly records with setters only; values set here are read back solely
 * through serialization, and a month left null is dropped by Gson's default settings.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class MonthRecordForm extends BaseForm {

    /**
     * 用户id
     */
    @SerializedName("userId")
    private String userId;

    /**
     * month=2016-12或者为空
     */
    @SerializedName("month")
    private String month;

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
