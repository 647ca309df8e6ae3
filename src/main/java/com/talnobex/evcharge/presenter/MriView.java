package com.talnobex.evcharge.presenter;

/**
 * Queries the pile pricing strategy for one station.
 */
public interface MriView {
    void queryPileStrategy(String stationId);
}
