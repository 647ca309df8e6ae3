/*
 * Wraps the RefundInfo that the reply nests under the JSON key "map".
 */
package com.talnobex.evcharge.network.response.data;

import com.talnobex.evcharge.network.response.entity.RefundInfo;
import com.google.gson.annotations.SerializedName;

public class RefundInfoDateResp extends BaseDataResp {

    /**
     * The field name differs from the key, and Gson uses only the annotation, so the key "map"
     * must stay as it is.
     */
    @SerializedName("map")
    private RefundInfo refundInfo;

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    @Override
    public String toString() {
        return "RefundInfoDateResp{" +
                "refundInfo=" + refundInfo +
                '}';
    }
}
