/*
 * Holds one vehicle record for a user as Gson reads it, with each field bound to the JSON key in
 * its annotation. The getters and setters pass values through unchanged, and toString joins the
 * fields into one line for printing.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查看用户车辆信息Item
 */

public class GetUserVehicleItem implements Serializable {

	/**
	 * The record id, userId and vehicleModeId are all kept as strings, so compare them with
	 * equals, not ==.
	 */
	@SerializedName("id")
	private String id;
	@SerializedName("plateNumber")
	private String plateNumber;
	@SerializedName("userId")
	private String userId;
	@SerializedName("vehicleModeId")
	private String vehicleModeId;
	@SerializedName("carName")
	private String carName;
	@SerializedName("engineNumber")
	private String engineNumber;
	@SerializedName("frameNumber")
	private String frameNumber;
	/**
	 * defaultCar is an int, so any test for the default vehicle compares numbers; it reads 0 when
	 * the key is missing.
	 */
	@SerializedName("defaultCar")
	private int defaultCar;
	@SerializedName("modelName")
	private String modelName;
	@SerializedName("brandName")
	private String brandName;
	/**
	 * 充电类型
	 */
	@SerializedName("chargeType")
	private int chargeType;

	public String getBrandName() {
		return brandName;
	}

	public String getCarName() {
		return carName;
	}

	public int getChargeType() {
		return chargeType;
	}

	public int getDefaultCar() {
		return defaultCar;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public String getId() {
		return id;
	}

	public String getModelName() {
		return modelName;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getUserId() {
		return userId;
	}

	public String getVehicleModeId() {
		return vehicleModeId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	public void setDefaultCar(int defaultCar) {
		this.defaultCar = defaultCar;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVehicleModeId(String vehicleModeId) {
		this.vehicleModeId = vehicleModeId;
	}

	/**
	 * Prints the fields in declaration order but leaves out chargeType, so that value never shows
	 * in the output.
	 */
	@Override public String toString() {
		return "GetUserVehicleItem{" +
				"id='" + id + '\'' +
				", plateNumber='" + plateNumber + '\'' +
				", userId='" + userId + '\'' +
				", vehicleModeId='" + vehicleModeId + '\'' +
				", carName='" + carName + '\'' +
				", engineNumber='" + engineNumber + '\'' +
				", frameNumber='" + frameNumber + '\'' +
				", defaultCar=" + defaultCar +
				", modelName='" + modelName + '\'' +
				", brandName='" + brandName + '\'' +
				'}';
	}
}
