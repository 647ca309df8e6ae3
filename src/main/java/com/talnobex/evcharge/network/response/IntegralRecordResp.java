/*
 * Pairs the common result and message fields with one IntegralRecordDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.IntegralRecordDataResp;
import com.google.gson.annotations.SerializedName;

public class IntegralRecordResp extends CommonResp {

    /**
     * A fixed ID, so Java serialization does not derive a new one when members change.
     */
    private static final long serialVersionUID = 7116285546334566748L;
    @SerializedName("data")
    private IntegralRecordDataResp data;

    public IntegralRecordDataResp getData() {
        return data;
    }

    public void setData(IntegralRecordDataResp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload, such as IntegralRecordResp{data=null}, and leaves out result
        // and message.
        return "IntegralRecordResp{" +
                "data=" + data +
                '}';
    }
}
