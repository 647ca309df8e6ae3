/*
 * Request form with six fields, each bound to a JSON key by SerializedName, on top of the client
 * type and org id inherited from BaseForm. Every field is null, or 0 for obtainType, until its
 * setter runs.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

//activityId  文本  充值活动的id
//userId 文本  用户的id
//obtainType 数字
//osType 文本 系统类型 1 安卓    2  IOS
public class ActivityInfoForm extends BaseForm{
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("id")
    private String id;
    /**
     * With a default Gson, null string fields are left out of the JSON, but this int is always
     * written, as 0 when it was never set.
     */
    @SerializedName("obtainType")
    private int obtainType;
    @SerializedName("osType")
    private String osType;
    @SerializedName("sizeType")
    private String sizeType;
    @SerializedName("userId")
    private String userId;

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }

    public int getObtainType() {
        return obtainType;
    }

    public String getOsType() {
        return osType;
    }

    public String getSizeType() {
        return sizeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObtainType(int obtainType) {
        this.obtainType = obtainType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Shows only activityId and obtainType, so log lines built from it omit the id, osType,
     * sizeType and userId fields.
     */
    @Override
    public String toString() {
        return "ActivityInfoForm{" +
                "activityId =" +'\''+activityId + '\'' +
                "obtainType =" +obtainType  +
                '}';
    }
}
