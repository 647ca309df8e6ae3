/*
 * Contract with two calls: expecting a location and loading the city list.
 */
package com.talnobex.evcharge.presenter;

public interface LoadingView {
    void expectLocation();
    void loadCityList();
}
