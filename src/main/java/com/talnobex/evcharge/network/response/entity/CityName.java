/*
 * Immutable holder for one city name string, set in the constructor.
 */
package com.talnobex.evcharge.network.response.entity;

public class CityName {
    private String cityName;

    public CityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
