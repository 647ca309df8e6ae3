/*
 * Describes one app release record for both Android (the aos fields) and iOS (the ios fields):
 * version codes and names, release notes, download URLs and whether the update is forced, plus
 * status and audit fields. Gson fills each field from the key in its annotation, with the JSON key
 * id mapped to sId. The accessors only read and write fields, and toString prints sId, version and
 * the Android fields.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****
 * 版本更新
 */
public class VersionInfo implements Serializable {

    /**
     * Serialization version pinned to 1; changing it makes previously serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @sId 主键
     * @version 版本号
     * @aosCode  安卓版本码
     * @aosContent 安卓更新内容
     * @aosVersion 安卓版本号
     * @aosUpdate 0:普通更新, 1:系统强制更新
     * @aosUrl 安卓下载地址
     * @iosCode ios版本码
     * @iosContent ios更新内容
     * @iosUpdate 0:普通更新, 1:系统强制更新
     * @iosUrl ios下载地址
     * @status 启用禁用状态：1:启用，0:禁用
     * @iosVersion ios版本号
     * @createTime 数据创建日期
     * @createBy 数据创建人
     * @updateTime 数据更新时间
     * @updateBy 数据更新人
     */


    @SerializedName("id")
    private String sId ;

    @SerializedName("version")
    private String version;

    /**
     * Version codes are Strings, so compareTo orders them as text, and "10" sorts before "9";
     * parse them to numbers before comparing releases.
     */
    @SerializedName("aosCode")
    private String aosCode ;

    @SerializedName("aosContent")
    private String aosContent;

    @SerializedName("aosVersion")
    private String aosVersion;

    /**
     * An absent key reads as 0, which is the same value as an ordinary, non-forced update.
     */
    @SerializedName("aosUpdate")
    private int aosUpdate;

    @SerializedName("aosUrl")
    private String aosUrl;

    @SerializedName("iosCode")
    private String iosCode ;

    @SerializedName("iosContent")
    private String iosContent;

    @SerializedName("iosUpdate")
    private int iosUpdate;

    @SerializedName("iosUrl")
    private String iosUrl;

    /**
     * An absent key also reads as 0, the disabled value.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("iosVersion")
    private String iosVersion;

    /**
     * createTime and updateTime are longs, unlike the other numeric fields, so they can hold
     * values past the int limit of 2147483647, such as a millisecond timestamp.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("createBy")
    private String createBy;

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("updateBy")
    private String updateBy;

    public String getAosCode() {
        return aosCode;
    }

    public String getAosContent() {
        return aosContent;
    }

    public int getAosUpdate() {
        return aosUpdate;
    }

    public String getAosUrl() {
        return aosUrl;
    }

    public String getAosVersion() {
        return aosVersion;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIosCode() {
        return iosCode;
    }

    public String getIosContent() {
        return iosContent;
    }

    public int getIosUpdate() {
        return iosUpdate;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The accessor names getsId and setsId follow the field name sId, not the JSON key id.
     */
    public String  getsId() {
        return sId;
    }

    public void setAosCode(String aosCode) {
        this.aosCode = aosCode;
    }

    public void setAosContent(String aosContent) {
        this.aosContent = aosContent;
    }

    public void setAosUpdate(int aosUpdate) {
        this.aosUpdate = aosUpdate;
    }

    public void setAosUrl(String aosUrl) {
        this.aosUrl = aosUrl;
    }

    public void setAosVersion(String aosVersion) {
        this.aosVersion = aosVersion;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIosCode(String iosCode) {
        this.iosCode = iosCode;
    }

    public void setIosContent(String iosContent) {
        this.iosContent = iosContent;
    }

    public void setIosUpdate(int iosUpdate) {
        this.iosUpdate = iosUpdate;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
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

    public void setVersion(String version) {
        this.version = version;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    @Override
    public String toString() {
        return "URLInfo{" +
                "sId='" + sId + '\'' +
                ", version='" + version + '\'' +
                ", aosCode='" + aosCode + '\'' +
                ", aosContent=" + aosContent +
                ", aosVersion='" + aosVersion + '\'' +
                ", aosUpdate='" + aosUpdate + '\'' +
                '}';
    }
}
