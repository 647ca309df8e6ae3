/*
 * Holds an area name and area codes for a city request. The Java fields use underscore names,
 * while @SerializedName makes Gson read and write them as areaName and areaCodes.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class CityInfoForm extends BaseForm {

    /**
     * areaName: 地区名称
     * areaCodes: 地区编码
     */

    @SerializedName("areaName")
    private String area_name;

    /**
     * The field is area_code, but on the wire it is areaCodes, and toString prints it under that
     * key too, so log output matches the JSON names rather than the accessors.
     */
    @SerializedName("areaCodes")
    private String area_code;



    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    @Override
    public String toString() {
        return "CityInfoForm{" +
                "areaName='" + area_name + '\'' +
                ", areaCodes='" + area_code + '\'' +
                '}';
    }
}
