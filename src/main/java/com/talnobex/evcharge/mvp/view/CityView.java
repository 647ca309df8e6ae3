/*
 * View contract that receives a CityBean to display, or an empty-city signal.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.database.entity.CityBean;

public interface CityView extends BaseView {
    void showCity(CityBean cityBean);

    void showCityEmpty();
}
