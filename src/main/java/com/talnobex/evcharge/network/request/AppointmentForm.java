/*
 * Form with an int client type and eleven string fields, each bound to a JSON key by
 * SerializedName, plus BaseForm's fields. It is also Parcelable, so it can pass between Android
 * components. writeToParcel writes the string fields in one fixed order, the Parcel constructor
 * reads them back in that same order, and Android uses CREATOR to rebuild instances. Numeric
 * values such as the duration in seconds and the maximum power travel as strings, so no unit
 * conversion happens here.
 */
package com.talnobex.evcharge.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppointmentForm extends BaseForm implements Parcelable{
	/**
	 * clientType is an int kept apart from BaseForm's string client type field, and it is
	 * serialized under its own key.
	 */
	@SerializedName("clientType")
	private int clientType;
	@SerializedName("userId")
	private String userId;
	/**
	 * type
	 * 1.快充 2.慢充
	 */
	@SerializedName("chargeType")
	private String chargeType;
	/**
	 * 从扫码后生成的预约单返回的秒数 ( 单位 : 秒 )
	 */
	@SerializedName("durationAppointment")
	private String durationAppointment;
	/**
	 * 开始预约时间
	 */
	@SerializedName("startTimeAppointment")
	private String startTimeAppointment;
	/**
	 * 最大功率
	 */
	@SerializedName("maxPower")
	private String maxPower;
	/**
	 * 电站标识
	 */
	@SerializedName("stationId")
	private String stationId;

	/**
	 * 车辆标识
	 */
	@SerializedName("aType")
	private String aType;

	/**
	 * platNum, style, isStyleJudge and gunNum are plain strings, and this class checks no format
	 * for them.
	 */
	@SerializedName("platNum")
	private String platNum;
	@SerializedName("style")
	private String style;
	@SerializedName("isStyleJudge")
	private String isStyleJudge;
	@SerializedName("gunNum")
	private String gunNum;



	public String getChargeType() {
		return chargeType;
	}

	public int getClientType() {
		return clientType;
	}

	public String getDurationAppointment() {
		return durationAppointment;
	}

	public String getGunNum() {
		return gunNum;
	}

	public String getIsStyleJudge() {
		return isStyleJudge;
	}

	public String getMaxPower() {
		return maxPower;
	}

	public String getPlatNum() {
		return platNum;
	}

	public String getStartTimeAppointment() {
		return startTimeAppointment;
	}

	public String getStationId() {
		return stationId;
	}

	public String getStyle() {
		return style;
	}

	public String getUserId() {
		return userId;
	}

	public String getaType() {
		return aType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void setDurationAppointment(String durationAppointment) {
		this.durationAppointment = durationAppointment;
	}

	public void setGunNum(String gunNum) {
		this.gunNum = gunNum;
	}

	public void setIsStyleJudge(String isStyleJudge) {
		this.isStyleJudge = isStyleJudge;
	}

	public void setMaxPower(String maxPower) {
		this.maxPower = maxPower;
	}

	public void setPlatNum(String platNum) {
		this.platNum = platNum;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setaType(String aType) {
		this.aType = aType;
	}

	@Override
	public String toString() {
		return "AppointmentForm{" + "userId='" + userId + '\'' + ", chargeType='" + chargeType + '\'' + ", durationAppointment='" + durationAppointment + '\'' +
				", startTimeAppointment='" + startTimeAppointment + '\'' + ", maxPower='" + maxPower + '\'' + ", stationId='" + stationId + '\'' + ", aType=" + aType +
				", platNum=" + platNum + ", style=" + style + ", isStyleJudge=" + isStyleJudge + ", gunNum=" + gunNum + '}';
	}

	//android自带的Parcelable 序列化方式
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the parcel layout. The Parcel constructor must read the
		// same fields in exactly this sequence, or values land in the wrong fields.
		dest.writeString(this.userId);
		dest.writeString(this.chargeType);
		dest.writeString(this.durationAppointment);
		dest.writeString(this.startTimeAppointment);
		dest.writeString(this.maxPower);
		dest.writeString(this.stationId);
		dest.writeString(this.aType);
		dest.writeString(this.platNum);
		dest.writeString(this.style);
		dest.writeString(this.isStyleJudge);
		dest.writeString(this.gunNum);
	}

	/**
	 * Declaring the Parcel constructor removes Java's implicit default constructor, so this
	 * explicit one keeps plain construction with no arguments possible.
	 */
	public AppointmentForm() {}

	/**
	 * Reads the strings back in the order writeToParcel wrote them; null strings survive the round
	 * trip because writeString and readString handle null.
	 */
	protected AppointmentForm(Parcel in) {
		this.userId = in.readString();
		this.chargeType = in.readString();
		this.durationAppointment = in.readString();
		this.startTimeAppointment = in.readString();
		this.maxPower = in.readString();
		this.stationId = in.readString();
		this.aType = in.readString();
		this.platNum = in.readString();
		this.style = in.readString();
		this.isStyleJudge = in.readString();
		this.gunNum = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR to rebuild instances; newArray only allocates an
	 * empty array of the given size.
	 */
	public static final Parcelable.Creator<AppointmentForm> CREATOR = new Parcelable.Creator<AppointmentForm>() {
		@Override
		public AppointmentForm createFromParcel(Parcel source) {
			return new AppointmentForm(source);
		}

		@Override
		public AppointmentForm[] newArray(int size) {
			return new AppointmentForm[size];
		}
	};
}
