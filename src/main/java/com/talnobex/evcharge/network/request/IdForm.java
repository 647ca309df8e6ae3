/*
 * Request form adding one id field, serialized by Gson as id.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class IdForm extends BaseForm {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
