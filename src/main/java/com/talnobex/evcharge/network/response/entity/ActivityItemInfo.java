/*
 * Holds one entry of an offer's item list as Gson decodes it: an id, two double amounts, two
 * integer counts and a name read from the key dct. Only plain fields and accessors are defined,
 * and nothing checks that totalAvailable stays within total.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityItemInfo implements Serializable {
    /**
     * 代金券id
     */
    @SerializedName("id")
    private String id;

    /**
     * 使用提醒--例如：满XX使用
     * useAchieveFee : 0
     */
    @SerializedName("useAchieveFee")
    private double useAchieveFee;

    /**
     * 优惠券
     * useFee : 10
     */
    @SerializedName("useFee")
    private double useFee;

    /**
     * 剩余数量
     */
    @SerializedName("totalAvailable")
    private int totalAvailable;
    /**
     * 总数
     */
    @SerializedName("total")
    private int total;

    /**
     * 代金券名称
     */
    @SerializedName("dct")
    private String dct;

    public String getDct() {
        return dct;
    }

    public String getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Comes straight from the totalAvailable key; it is never recomputed from total.
     */
    public int getTotalAvailable() {
        return totalAvailable;
    }

    public double getUseAchieveFee() {
        return useAchieveFee;
    }

    /**
     * A JSON value of 10 arrives as 10.0, since the field is a double.
     */
    public double getUseFee() {
        return useFee;
    }

    public void setDct(String dct) {
        this.dct = dct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalAvailable(int totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public void setUseAchieveFee(double useAchieveFee) {
        this.useAchieveFee = useAchieveFee;
    }

    public void setUseFee(double useFee) {
        this.useFee = useFee;
    }

    @Override
    public String toString() {
        // Quotes the two string fields and prints numbers bare, e.g. id='a1', useFee=10.0.
        return "ActivityItemInfo{" +
                "id='" + id + '\'' +
                ", useAchieveFee=" + useAchieveFee +
                ", useFee=" + useFee +
                ", totalAvailable=" + totalAvailable +
                ", total=" + total +
                ", dct='" + dct + '\'' +
                '}';
    }
}
