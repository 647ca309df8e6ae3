/*
 * Holds a list of AddressItem entries under a field with no @SerializedName, so its JSON key comes
 * from Gson's naming policy, by default the field name info.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.network.response.data.BaseDataResp;

import java.util.ArrayList;

public class AboutLocData extends BaseDataResp {
    private ArrayList<AddressItem> info;

    public ArrayList<AddressItem> getInfo() {
        return info;
    }

    public void setInfo(ArrayList<AddressItem> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "AboutLocData{" +
                "info=" + info +
                '}';
    }
}
