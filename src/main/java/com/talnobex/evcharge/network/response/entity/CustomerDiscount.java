/*
 * Holds one station discount entry for an account, parsed by Gson from JSON whose snake_case keys
 * are mapped to camelCase fields. Each of the three charges, electricity, service and stay,
 * arrives as a rate value with a companion int type code. The class pairs them only by name and
 * never applies them.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//账号优惠信息
public class CustomerDiscount implements Serializable {
    /**
     * Renaming a field is safe while its annotation keeps the snake_case key; without the
     * annotation, Gson would look for the camelCase name and leave the field unset.
     */
    @SerializedName("address")
    private String address;                 //充电站地址
    @SerializedName("charge_station_id")
    private String chargeStationId;         //充电站id
    @SerializedName("charge_station_name")
    private String chargeStationName;       //充电站名称
    @SerializedName("discount_strategy_name")
    private String discountStrategyName;    //折扣策略
    /**
     * How a rate value is read depends on its type field, and the class interprets neither, so a
     * caller checks electricityRateType before using electricityRate.
     */
    @SerializedName("electricity_rate")
    private double electricityRate;         //电费
    /**
     * A missing key leaves the type at 0 and the rate at 0.0, which reads the same as a real entry
     * with no discount.
     */
    @SerializedName("electricity_rate_type")
    private int electricityRateType;        //电费折扣类型 0:无折扣 1:折扣 2:优惠
    @SerializedName("service_rate")
    private double serviceRate;             //服务费
    @SerializedName("service_rate_type")
    private int serviceRateType;            //服务费折扣 0:无折扣 1:折扣 2:优惠
    /**
     * The stay rate follows the same rate-and-type pairing as the two charges above.
     */
    @SerializedName("stay_rate")
    private double stayRate;                //滞留费
    @SerializedName("stay_rate_type")
    private int stayRateType;               //滞留费折扣 0:无折扣 1:折扣 2:优惠

    public String getAddress() {
        return address;
    }

    public String getChargeStationId() {
        return chargeStationId;
    }

    public String getChargeStationName() {
        return chargeStationName;
    }

    public String getDiscountStrategyName() {
        return discountStrategyName;
    }

    public double getElectricityRate() {
        return electricityRate;
    }

    public int getElectricityRateType() {
        return electricityRateType;
    }

    public double getServiceRate() {
        return serviceRate;
    }

    public int getServiceRateType() {
        return serviceRateType;
    }

    public double getStayRate() {
        return stayRate;
    }

    public int getStayRateType() {
        return stayRateType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeStationId(String chargeStationId) {
        this.chargeStationId = chargeStationId;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public void setDiscountStrategyName(String discountStrategyName) {
        this.discountStrategyName = discountStrategyName;
    }

    public void setElectricityRate(double electricityRate) {
        this.electricityRate = electricityRate;
    }

    public void setElectricityRateType(int electricityRateType) {
        this.electricityRateType = electricityRateType;
    }

    public void setServiceRate(double serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setServiceRateType(int serviceRateType) {
        this.serviceRateType = serviceRateType;
    }

    public void setStayRate(double stayRate) {
        this.stayRate = stayRate;
    }

    public void setStayRateType(int stayRateType) {
        this.stayRateType = stayRateType;
    }
}
