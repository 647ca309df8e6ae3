/*
 * Mutable pair of a key and a city name. The no-argument constructor leaves both fields null,
 * callers fill them through the setters, and toString prints each value in single quotes.
 */
package com.talnobex.evcharge.network.event;

/**
 * 功能描述：首页切换城市选择列表
 */
public class HomeCityListEvent {

    private String key;

    private String cityName;

    public HomeCityListEvent() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getKey() {
        return key;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "CityListEvent{" +
                "key='" + key + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
