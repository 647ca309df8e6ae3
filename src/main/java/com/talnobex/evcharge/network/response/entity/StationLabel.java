/*
 * Holds one label entry read from JSON by Gson, with three text fields each bound to the key of
 * the same name, plain getters and setters, and a readable toString for logging.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StationLabel implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("col")
    private String col;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getCol() {
        return col;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints name before col, which is not declaration order, and a null field appears as the
        // text null inside its quotes.
        return "StationLabel{" +
                "name='" + name + '\'' +
                ", col='" + col + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
