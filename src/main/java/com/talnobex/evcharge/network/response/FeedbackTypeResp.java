/*
 * Pairs the common result and message fields with one FeedbackTypeDataResp payload, which Gson
 * reads from the JSON key data.
 */
package com.talnobex.evcharge.network.response;

import com.talnobex.evcharge.network.response.data.FeedbackTypeDataResp;
import com.google.gson.annotations.SerializedName;

/**
 * 反馈类型的 返回结果
 * 
 */
public class FeedbackTypeResp extends CommonResp {

    private static final long serialVersionUID = 1L;
    @SerializedName("data")
    private FeedbackTypeDataResp data;

    public FeedbackTypeDataResp getData() {
        return data;
    }

    public void setData(FeedbackTypeDataResp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload, such as FeedbackTypeResp{data=null} when it is absent, and
        // leaves out result and message.
        return "FeedbackTypeResp{" +
                "data=" + data +
                '}';
    }
}
