/*
 * Request form that adds a brandid field, serialized by Gson under the key brandid.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class VehicleModelForm extends BaseForm {
    @SerializedName("brandid")
    private String brandid;

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }
}
