/*
 * Describes one pile entry owned by the user: identifiers and codes, a date range, separate start
 * and end times for working days and holidays, and a list of appointment slots. Gson creates it
 * through the implicit no-argument constructor, so every String field starts as "" and stays so
 * when its key is missing, while appointments starts as null. Each list element is a
 * GetGroupAppointmentInfoTimeItem parsed with its own key bindings.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 我的车位 Item
 */
public class GetMyPilesListItem implements Serializable {

    /**
     * serialVersionUID : -4009178951953087006
     */
    private static final long serialVersionUID = -4009178951953087006L;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("numberInGroup")
    private int numberInGroup;
    @SerializedName("pileId")
    private int pileId;
    @SerializedName("status")
    private int status;
    @SerializedName("style")
    private int style;
    @SerializedName("groupName")
    private String groupName = "";
    @SerializedName("startDate")
    private String startDate = "";
    @SerializedName("endDate")
    private String endDate = "";
    /**
     * The working-day and holiday windows are kept as two independent pairs of start and end
     * strings. Nothing here checks that the start comes before the end, or chooses which pair
     * applies on a given date.
     */
    @SerializedName("startTimeWorkingDay")
    private String startTimeWorkingDay = "";
    @SerializedName("endTimeWorkingDay")
    private String endTimeWorkingDay = "";
    @SerializedName("startTimeHoliday")
    private String startTimeHoliday = "";
    @SerializedName("endTimeHoliday")
    private String endTimeHoliday = "";
    /**
     * Unlike the strings, this list starts as null, so callers must check for null before
     * iterating or calling size when the response has no appointments key. An empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("appointments")
    private ArrayList<GetGroupAppointmentInfoTimeItem> appointments = null;

    public ArrayList<GetGroupAppointmentInfoTimeItem> getAppointments() {
        return appointments;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTimeHoliday() {
        return endTimeHoliday;
    }

    public String getEndTimeWorkingDay() {
        return endTimeWorkingDay;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNumberInGroup() {
        return numberInGroup;
    }

    public int getPileId() {
        return pileId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTimeHoliday() {
        return startTimeHoliday;
    }

    public String getStartTimeWorkingDay() {
        return startTimeWorkingDay;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getAppointments.
     */
    public void setAppointments(ArrayList<GetGroupAppointmentInfoTimeItem> appointments) {
        this.appointments = appointments;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTimeHoliday(String endTimeHoliday) {
        this.endTimeHoliday = endTimeHoliday;
    }

    public void setEndTimeWorkingDay(String endTimeWorkingDay) {
        this.endTimeWorkingDay = endTimeWorkingDay;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNumberInGroup(int numberInGroup) {
        this.numberInGroup = numberInGroup;
    }

    public void setPileId(int pileId) {
        this.pileId = pileId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTimeHoliday(String startTimeHoliday) {
        this.startTimeHoliday = startTimeHoliday;
    }

    public void setStartTimeWorkingDay(String startTimeWorkingDay) {
        this.startTimeWorkingDay = startTimeWorkingDay;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
