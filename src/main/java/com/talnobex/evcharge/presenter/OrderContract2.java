/*
 * Declares calls to flag a location request and query a station's pile strategy.
 */
package com.talnobex.evcharge.presenter;

public interface OrderContract2 {

    void markLocationRequested();

    void queryPileStrategy(String stationId);
}
