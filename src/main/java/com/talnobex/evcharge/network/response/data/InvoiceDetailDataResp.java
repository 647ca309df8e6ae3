/*
 * Response data wrapping one InvoiceDetail object, deserialized by Gson from the invoiceDetail key
 * and returned without copying.
 */
package com.talnobex.evcharge.network.response.data;

import com.google.gson.annotations.SerializedName;
import com.talnobex.evcharge.network.response.entity.InvoiceDetail;

public class InvoiceDetailDataResp extends BaseDataResp {
    @SerializedName("invoiceDetail")
    private InvoiceDetail invoiceDetail;

    public InvoiceDetail getInvoiceDetail() {
        return invoiceDetail;
    }
}
