/*
 * Immutable pair of name and value strings, both fixed at construction and read through getters.
 */
package com.talnobex.evcharge.network.response.entity;

public class DateInfo {
    private String name;
    private String value;

    public DateInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
