/*
 * Gathers the option lists used to build filter choices, one typed list per category, on top of
 * whatever the CommonResp base carries. Every list starts empty rather than null, so callers can
 * iterate without null checks unless a setter has been given null. The getters return the live
 * list, so adding to a returned list changes this object directly. Only three of the nine
 * categories also have setters.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.database.entity.ChargePowerInfo;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.database.entity.IsHeight;
import com.talnobex.evcharge.database.entity.OpenAttrInfo;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.SortCondInfo;
import com.talnobex.evcharge.database.entity.UseStateInfo;
import com.talnobex.evcharge.database.entity.VoltageInfo;
import com.talnobex.evcharge.network.response.CommonResp;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterInfo extends CommonResp implements Serializable{
	/**
	 * Fixed at 1L, so the stream identifier does not change when members are edited; removing or
	 * retyping a field still stops old copies from loading.
	 */
	private static final long serialVersionUID = 1L;
	// 充电功率
	private ArrayList<ChargePowerInfo> chargePowers = new ArrayList<ChargePowerInfo>();
	// 充电类型
	private ArrayList<ChargeTypeInfo> chargeTypes = new ArrayList<ChargeTypeInfo>();
	// 电压
	private ArrayList<VoltageInfo> voltageInfos = new ArrayList<VoltageInfo>();
	// 推荐排序或条件 1条件，2排序
	private ArrayList<SortCondInfo> sortConds = new ArrayList<SortCondInfo>();
	// 开放程度
	private ArrayList<OpenAttrInfo> openAttrs = new ArrayList<OpenAttrInfo>();
	// 停车费
	private ArrayList<ParkingInfo> parkingInfos = new ArrayList<ParkingInfo>();
	// 是否有顶1有 ，2没有
	private ArrayList<IsHeight> isHeights = new ArrayList<IsHeight>();
	// 电站使用状态
	private ArrayList<UseStateInfo> useStates = new ArrayList<UseStateInfo>();
	// 省市
	private ArrayList<CityInfo> cityInfos = new ArrayList<CityInfo>();
	

	public ArrayList<ChargePowerInfo> getChargePowers() {
		return chargePowers;
	}

	public ArrayList<ChargeTypeInfo> getChargeTypes() {
		return chargeTypes;
	}

	public ArrayList<CityInfo> getCityInfos() {
		return cityInfos;
	}

	public ArrayList<IsHeight> getIsHeights() {
		return isHeights;
	}

	public ArrayList<OpenAttrInfo> getOpenAttrs() {
		return openAttrs;
	}

	public ArrayList<ParkingInfo> getParkingInfos() {
		return parkingInfos;
	}

	public ArrayList<SortCondInfo> getSortConds() {
		return sortConds;
	}

	public ArrayList<UseStateInfo> getUseStates() {
		return useStates;
	}

	public ArrayList<VoltageInfo> getVoltageInfos() {
		return voltageInfos;
	}

	/**
	 * Replaces the whole list reference instead of copying the elements, so the caller's list
	 * becomes shared with this object, and a null argument replaces the empty default.
	 */
	public void setChargeTypes(ArrayList<ChargeTypeInfo> chargeTypes) {
		this.chargeTypes = chargeTypes;
	}
	
	public void setIsHeights(ArrayList<IsHeight> isHeights) {
		this.isHeights = isHeights;
	}

	public void setParkingInfos(ArrayList<ParkingInfo> parkingInfos) {
		this.parkingInfos = parkingInfos;
	}

	/**
	 * Relies on ArrayList.toString, which prints each element through its own toString, so the
	 * level of detail depends on those element classes.
	 */
	@Override
	public String toString() {
		return "FilterInfo{chargePowers=" + chargePowers + ", chargeTypes="
				+ chargeTypes + ", voltageInfos=" + voltageInfos
				+ ", sortConds=" + sortConds + ", openAttrs=" + openAttrs
				+ ", parkingInfos=" + parkingInfos + ", isHeights=" + isHeights
				+ ", useStates=" + useStates + ", cityInfos=" + cityInfos + "}";
	}

}
