/*
 * Response data adding one invoiceId string, mapped by Gson from the invoiceId key.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;

public class SubmitInvoiceBookDateResp extends BaseDataResp {
    @SerializedName("invoiceId")
    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }
}
