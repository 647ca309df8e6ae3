/*
 * Serializable feedback option pairing a name with a type string, each mapped by Gson from the key
 * of the same name.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeedbackTypeInfo implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
