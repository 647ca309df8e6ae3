/*
 * Describes one app URL setting entry as Gson decodes it: two ids, an image name and URL, an OS
 * type, a size type, a package path and name, a status code, and who created or updated it and
 * when. Each annotated field reads the JSON key of the same name, and a missing key leaves null or
 * 0. It implements Serializable with a fixed serialVersionUID, so serialized forms stay readable
 * while field changes remain compatible.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUrlDetail implements Serializable {

    /**
     * Static, so Gson skips it by default; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id;
    @SerializedName("appUrlSettingId")
    private String appUrlSettingId;
    @SerializedName("imgName")
    private String imgName;

    /**
     * "osType": "ios",
     */
    @SerializedName("osType")
    private String osType;
    /**
     * "sizeType": 1,
     */
    @SerializedName("sizeType")
    private String sizeType;
    @SerializedName("packagePath")
    private String packagePath;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * "status": 0,
     */
    @SerializedName("status")
    private int status;
    /**
     * createBy and updateBy are strings, while createTime and updateTime are raw longs with no
     * conversion here.
     */
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private long updateTime;

    public String getAppUrlSettingId() {
        return appUrlSettingId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOsType() {
        return osType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePath() {
        return packagePath;
    }

    /**
     * A String field, so a numeric JSON value such as 1 arrives as the text 1.
     */
    public String getSizeType() {
        return sizeType;
    }

    /**
     * An int, so a missing status key reads as 0.
     */
    public int getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAppUrlSettingId(String appUrlSettingId) {
        this.appUrlSettingId = appUrlSettingId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Tagged URLInfo, it prints id under the label sId and covers only id, appUrlSettingId,
        // osType, sizeType and imgUrl.
        return "URLInfo{" +
                "sId='" + id + '\'' +
                ", appUrlSettingId='" + appUrlSettingId + '\'' +
                ", osType='" + osType + '\'' +
                ", sizeType=" + sizeType +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
