/*
 * Gson fills it with a time, a type, a power limit, service-charge bounds and a list of
 * GetSectionChargeItem sections; the accessors pass values through unchanged.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 瞬时开始充电/预约充电的选项 entity
 */

public class InstanceChargeAppointmentItem implements Serializable {
  /**
   * The JSON key is time but the field is chargeTime; renaming the field is harmless, but changing
   * the annotation string stops the value from being read.
   */
  @SerializedName("time") private long chargeTime;
  @SerializedName("chargeType") private int chargeType;
  /**
   * BigDecimal keeps the power value exactly as the JSON number was written, unlike the float
   * charge bounds below.
   */
  @SerializedName("maxPower") private BigDecimal maxPower;
  @SerializedName("maxServiceCharge") private float maxServiceCharge;
  @SerializedName("minServiceCharge") private float minServiceCharge;

  /**
   * Null when the key is absent, so check for null before iterating.
   */
  @SerializedName("section") private List<GetSectionChargeItem> section;

  public long getChargeTime() {
    return chargeTime;
  }

  public int getChargeType() {
    return chargeType;
  }

  public BigDecimal getMaxPower() {
    return maxPower;
  }

  public float getMaxServiceCharge() {
    return maxServiceCharge;
  }

  public float getMinServiceCharge() {
    return minServiceCharge;
  }

  public List<GetSectionChargeItem> getSection() {
    return section;
  }

  public void setChargeTime(long chargeTime) {
    this.chargeTime = chargeTime;
  }

  public void setChargeType(int chargeType) {
    this.chargeType = chargeType;
  }

  public void setMaxPower(BigDecimal maxPower) {
    this.maxPower = maxPower;
  }

  public void setMaxServiceCharge(float maxServiceCharge) {
    this.maxServiceCharge = maxServiceCharge;
  }

  public void setMinServiceCharge(float minServiceCharge) {
    this.minServiceCharge = minServiceCharge;
  }

  public void setSection(List<GetSectionChargeItem> section) {
    this.section = section;
  }

  /**
   * Shows only chargeTime and chargeType; the power, charge bounds and sections are left out.
   */
  @Override public String toString() {
    return "InstanceChargeAppointmentItem{" +
        "chargeTime=" + chargeTime +
        ", chargeType=" + chargeType +
        '}';
  }
}
