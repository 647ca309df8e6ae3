/*
 * Request form whose version value is fixed at construction and serialized as version.
 */
package com.talnobex.evcharge.network.request;

import com.google.gson.annotations.SerializedName;

public class VersionForm extends BaseForm {
    @SerializedName("version")
    private String version;

    public VersionForm(String version) {
        this.version = version;
    }
}
