/*
 * Holds one time section's service charge, read by Gson from the keys startTime, endTime and
 * sectionServiceCharge; InstanceChargeAppointmentItem keeps a list of these in its section field.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSectionChargeItem implements Serializable {
  /**
   * Pinned so that stored serialized copies still load after compatible edits; changing it makes
   * older copies fail to load.
   */
  private static final long serialVersionUID = -5625292983218434088L;
  @SerializedName("endTime") private String endTime;
  @SerializedName("sectionServiceCharge") private double sectionServiceCharge;
  @SerializedName("startTime") private String startTime;

  public String getEndTime() {
    return endTime;
  }

  public double getSectionServiceCharge() {
    return sectionServiceCharge;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setSectionServiceCharge(double sectionServiceCharge) {
    this.sectionServiceCharge = sectionServiceCharge;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }
}
