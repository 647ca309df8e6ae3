/*
 * Groups one car brand, its id and name, with the list of its models, as parsed by Gson from
 * brandId, brandName and modelList. Gson builds the list from a JSON array, and it stays null when
 * the key is absent.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/*****
 * 品牌型号列表
 */
public class Vehicles implements Serializable {

    /**
     * @brandId 实体
     * @brandName 品牌名称
     * @modelList 车型列表
     */

    @SerializedName("brandId")
    private String  brandId ;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("modelList")
    private ArrayList<ModelList> modelList;
    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; check for null
     * before iterating.
     */
    public ArrayList<ModelList> getModelList() {
        return modelList;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setModelList(ArrayList<ModelList> modelList) {
        this.modelList = modelList;
    }

    @Override
    public String toString() {
        // Appends modelList through ArrayList.toString, which nests each element's own toString
        // text inside brackets.
        return "Vehicles{" +
                "brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelList=" + modelList +
                '}';
    }
}
