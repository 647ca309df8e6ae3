/*
 * Serializable entry holding one modelId and one modelName string, each read by Gson from its
 * same-named key.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ModelList implements Serializable {
    @SerializedName("modelId")
    private String modelId;
    @SerializedName("modelName")
    private String modelName;

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }
}
