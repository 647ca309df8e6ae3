/*
 * Another form of the pile pricing reply. Electricity and service rates arrive together as one
 * list under "ele_ser_rate", while the stay rules keep the same "stay_strategy" key and
 * PileStayInfoItem type as PileStrategyDataResp.
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.EleSerRateInfo;
import com.talnobex.evcharge.network.response.entity.PileStayInfoItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PileStrategyV2RespDataResp extends BaseDataResp {

    /**
     * Null if the key is missing and empty for an empty JSON array, so callers check both before
     * indexing.
     */
    @SerializedName("ele_ser_rate")
    private List<EleSerRateInfo> eleSerRateInfoList;

    /**
     * Uses the same item type as the earlier pricing reply, so code that reads stay rules can
     * serve both classes.
     */
    @SerializedName("stay_strategy")
    private List<PileStayInfoItem> stayStrategys;

    public List<EleSerRateInfo> getEleSerRateInfoList() {
        return eleSerRateInfoList;
    }

    public List<PileStayInfoItem> getStayStrategys() {
        return stayStrategys;
    }

    public void setEleSerRateInfoList(List<EleSerRateInfo> eleSerRateInfoList) {
        this.eleSerRateInfoList = eleSerRateInfoList;
    }

    public void setStayStrategys(List<PileStayInfoItem> stayStrategys) {
        this.stayStrategys = stayStrategys;
    }

    @Override
    public String toString() {
        return "PileStrategyV2RespDataResp{" +
                "eleSerRateInfoList=" + eleSerRateInfoList +
                ", stayStrategys=" + stayStrategys +
                '}';
    }
}
