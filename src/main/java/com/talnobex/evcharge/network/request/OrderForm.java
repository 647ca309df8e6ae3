/*
 * Request body for creating a charging order. Every field is a String, so Gson writes even numeric
 * codes such as style or duration as quoted JSON strings, and with Gson's default settings a field
 * left null is dropped from the body. Which fields belong together depends on style and
 * isStyleJudge. The setters store whatever they receive, and nothing here checks that required
 * fields are present or that pairs such as startTime and duration are set together.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class OrderForm extends BaseForm {
    /**
     * Static, so Gson excludes it from the request body; it only identifies the class version for
     * Java serialization.
     */
    private static final long serialVersionUID = 6149894949426897725L;
    /**
     * 用户id（必填）
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 3当前为预约充电 4为提前预约充电【非必填，如果模式判断时（isStyleJudge=1）此项必填，数值取自menu接口】
     */
    @SerializedName("styleAppointment")
    private String styleAppointment;
    /**
     * 订单类型【数据取自menu接口】用于三种订单类型：
     * 1.正常的直流正常充电订单，
     * 2.预约充电，
     * 3.基于车到达站点启动刷卡充电
     * 必填
     */
    @SerializedName("style")
    private String style;
    /**
     * （必填）推荐充电桩方法中返回的推荐站点id
     */
    @SerializedName("stationId")
    private String stationId;
    /**
     * 开始充电时间（当style=3时必填，其它状态不填），格式yyyyMMdd
     * HHmm，例如201603231714意思就是201603231714点开始充电
     */
    @SerializedName("startTimeAppointment")
    private String startTimeAppointment;
    /**
     * 分钟数（当style=3时必填，其它状态不填）
     */
    @SerializedName("durationAppointment")
    private String durationAppointment;
    /**
     * 模式是否需要判断（暂时用于在线预约）1-需要判断0-不需要判断
     */
    @SerializedName("isStyleJudge")
    private String isStyleJudge;

    /**
     * 充电枪最大功率（7KW,35KW）必填
     */
    @SerializedName("maxPower")
    private String maxPower;
    /**
     * 站点编号（必填）取自搜索接口中获取的，stationSerialId
     */
    @SerializedName("serialNumber")
    private String serialNumber;
    /**
     * 充电桩Id（必填）,最优充电桩中的eleCabSeriesId 或者 进入充电界面的时候，跳转二维码扫码，解析的pileid
     */
    @SerializedName("pileId")
    private String pileId;
    /**
     * 开始充电时间（当style=1时必填，其它状态不填）
     */
    @SerializedName("startTime")
    private String startTime;

    /**
     * platformNumStr 枪号(如果不传，默认传A)
     */
    @SerializedName("platformNumStr")
    private String platformNumStr;
    /**
     * 分钟数（当style=1时必填，其它状态不填）
     */
    @SerializedName("duration")
    private String duration;

    public String getDuration() {
        return duration;
    }

    /**
     * Returns the raw string the caller set, for example "30" rather than the number 30; nothing
     * parses or range-checks it here.
     */
    public String getDurationAppointment() {
        return durationAppointment;
    }

    public String getIsStyleJudge() {
        return isStyleJudge;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public String getPileId() {
        return pileId;
    }

    /**
     * May return null: the default gun letter mentioned on the field is not filled in by this
     * class, so leaving it unset omits the key under Gson's default settings rather than sending
     * A.
     */
    public String getPlatformNumStr() {
        return platformNumStr;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartTimeAppointment() {
        return startTimeAppointment;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * The order type decides which time fields apply: per the field notes, startTime and duration
     * go with style 1, and startTimeAppointment and durationAppointment with style 3; this getter
     * just returns the stored string.
     */
    public String getStyle() {
        return style;
    }

    public String getStyleAppointment() {
        return styleAppointment;
    }

    public String getUserId() {
        return userId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationAppointment(String durationAppointment) {
        this.durationAppointment = durationAppointment;
    }

    /**
     * Stores "1" or "0" as given; when it is "1" the field notes require styleAppointment too, a
     * pairing the caller must keep since setStyleAppointment is independent.
     */
    public void setIsStyleJudge(String isStyleJudge) {
        this.isStyleJudge = isStyleJudge;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public void setPileId(String pileId) {
        this.pileId = pileId;
    }

    public void setPlatformNumStr(String platformNumStr) {
        this.platformNumStr = platformNumStr;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeAppointment(String startTimeAppointment) {
        this.startTimeAppointment = startTimeAppointment;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStyleAppointment(String styleAppointment) {
        this.styleAppointment = styleAppointment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all thirteen instance fields in declaration order; the static serialVersionUID is
        // left out.
        return "OrderForm{" +
                "userId='" + userId + '\'' +
                ", styleAppointment='" + styleAppointment + '\'' +
                ", style='" + style + '\'' +
                ", stationId='" + stationId + '\'' +
                ", startTimeAppointment='" + startTimeAppointment + '\'' +
                ", durationAppointment='" + durationAppointment + '\'' +
                ", isStyleJudge='" + isStyleJudge + '\'' +
                ", maxPower='" + maxPower + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", pileId='" + pileId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", platformNumStr='" + platformNumStr + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
