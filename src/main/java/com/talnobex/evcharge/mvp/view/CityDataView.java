/*
 * Declares one callback that takes city data and city codes as two separate strings.
 */
package com.talnobex.evcharge.mvp.view;

public interface CityDataView extends BaseView {

    void setCityData(String jsonCity, String jsonCityCode);

}
