/*
 * Holds a set of server addresses and their metadata as read from a JSON response. Gson fills each
 * private field by its @SerializedName key rather than through the setters. The getters, setters
 * and toString only touch those same fields, so the object carries no logic or shared state beyond
 * them. Being Serializable, an instance can be passed whole wherever Java-serialized values are
 * accepted.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * URl地址
 */
public class AppUrlSetting implements Serializable {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id;
    @SerializedName("createBy")
    private String createBy;
    /**
     * Timestamp kept as a raw long. A response without this key leaves it at 0, so a missing value
     * cannot be told apart from a real zero.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * Like the other address fields, this is the raw text from the response with no check or
     * normalisation.
     */
    @SerializedName("apiUrl")
    private String apiUrl;
    @SerializedName("chargeStatePushUrl")
    private String chargeStatePushUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("domain")
    private String domain;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packagePath")
    private String packagePath;
    @SerializedName("publicUrl")
    private String publicUrl;
    @SerializedName("shareApplicationUrl")
    private String shareApplicationUrl;
    @SerializedName("trafficViolationUrl")
    private String trafficViolationUrl;
    @SerializedName("version")
    private String version;
    /**
     * Primitive int, so an absent or null status reads as 0.
     */
    @SerializedName("status")
    private int status;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getChargeStatePushUrl() {
        return chargeStatePushUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return domain;
    }

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public String getShareApplicationUrl() {
        return shareApplicationUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTrafficViolationUrl() {
        return trafficViolationUrl;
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

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setChargeStatePushUrl(String chargeStatePushUrl) {
        this.chargeStatePushUrl = chargeStatePushUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setShareApplicationUrl(String shareApplicationUrl) {
        this.shareApplicationUrl = shareApplicationUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrafficViolationUrl(String trafficViolationUrl) {
        this.trafficViolationUrl = trafficViolationUrl;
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

    /**
     * Prints only the address and version fields, under labels that differ from the field names:
     * shareURL for shareApplicationUrl, picUrl for domain, staticUrl for publicUrl (unquoted),
     * wsPileUrl for chargeStatePushUrl and violationUrl for trafficViolationUrl. Ids, status and
     * audit fields are left out, and a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "URLInfo{" +
                "shareURL='" + shareApplicationUrl + '\'' +
                ", picUrl='" + domain + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", staticUrl=" + publicUrl +
                ", wsPileUrl='" + chargeStatePushUrl + '\'' +
                ", violationUrl='" + trafficViolationUrl + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Static accessor that returns the constant 1L, independent of any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
