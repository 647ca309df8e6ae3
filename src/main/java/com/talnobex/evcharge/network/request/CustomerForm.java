/*
 * Request form that adds a customerId field, which Gson writes to JSON under the same name.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class CustomerForm extends BaseForm {
    @SerializedName("customerId")
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
