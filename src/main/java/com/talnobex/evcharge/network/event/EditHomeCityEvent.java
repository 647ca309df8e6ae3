/*
 * Immutable event that carries a city name together with its code; both are set only in the
 * constructor and read through getters.
 */
package com.talnobex.evcharge.network.event;

public class EditHomeCityEvent {
    private String cityName;
    private String cityCode;

    public EditHomeCityEvent(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
