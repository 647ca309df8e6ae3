/*
 * Response data carrying the areaList array as a list of AreaList entries, which is null if the
 * key is missing.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;
import com.talnobex.evcharge.network.response.entity.AreaList;
import java.util.List;

public class CityListDataResp extends BaseDataResp {
    @SerializedName("areaList")
    private List<AreaList> areaList;

    public List<AreaList> getAreaList() {
        return areaList;
    }
}
