/*
 * Mutable pair of a key and a city name. The no-argument constructor leaves both null until the
 * setters fill them, and toString prints both values.
 */
package com.talnobex.evcharge.network.event;

public class CityListEvent {
	
	private String key;
	
	private String cityName;
	
	public CityListEvent() {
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
		return "CityListEvent{" + "key='" + key + '\'' + ", cityName='" + cityName + '\'' + '}';
	}
}
