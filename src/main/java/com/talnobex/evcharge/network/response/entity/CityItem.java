/*
 * Stores a city code and name, both as a JSON entry parsed by Gson and as a Sugar ORM table row,
 * with saving arranged so the table keeps a single city.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class CityItem extends SugarRecord implements Serializable {

    public CityItem(String areaName, String areaCode) {
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    @SerializedName("areaCode")
    private String areaCode;//城市编码
    @SerializedName("areaName")
    private String areaName;//城市名称

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public long save() {
        // deleteAll runs before the insert, so after save only this row remains; saving two cities
        // in turn leaves just the second.
        deleteAll(CityItem.class);
        return super.save();
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public CityItem() {
    }
}
