/*
 * Pairs a time string with a float money value. Gson reads it from JSON, and Android can pass it
 * between components as a Parcelable.
 */
package com.talnobex.evcharge.network.response.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAccumulatedIncomeTimeItem implements Serializable, Parcelable {
    private static final long serialVersionUID = -8684097187826893267L;
    @SerializedName("time")
    private String time = "";
    @SerializedName("money")
    private float money;

    public GetAccumulatedIncomeTimeItem() {
    }

    public float getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, time then money, must match the read order in the Parcel
        // constructor, or each value is read from the wrong position.
        dest.writeString(this.time);
        dest.writeFloat(this.money);
    }

    protected GetAccumulatedIncomeTimeItem(Parcel in) {
        this.time = in.readString();
        this.money = in.readFloat();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a Parcel, so removing or renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<GetAccumulatedIncomeTimeItem> CREATOR = new Parcelable.Creator<GetAccumulatedIncomeTimeItem>() {
        @Override
        public GetAccumulatedIncomeTimeItem createFromParcel(Parcel source) {
            return new GetAccumulatedIncomeTimeItem(source);
        }

        @Override
        public GetAccumulatedIncomeTimeItem[] newArray(int size) {
            return new GetAccumulatedIncomeTimeItem[size];
        }
    };
}
