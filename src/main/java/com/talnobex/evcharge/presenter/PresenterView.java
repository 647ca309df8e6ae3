package com.talnobex.evcharge.presenter;

/**
 * The station detail presenter's actions: the location request state, the favourite toggle and
 * its station info and pile strategy queries.
 */
public interface PresenterView {


    void setLocationRequestState(int locationRequestState);

    /**
     * isStationFavorite is the current state: true removes the favourite, false adds it.
     */
    void toggleStationFavorite(boolean isStationFavorite,String stationId);

    void queryStationInfo(String stationId,String longitude,String latitude);

    void queryPileStrategy(String stationId);
}
