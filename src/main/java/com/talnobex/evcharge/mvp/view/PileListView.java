/*
 * Declares callbacks for a charging-pile list. They cover loading, refreshing, empty and error
 * states, clearing the list, and showing StationPile entries.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.StationPile;

import java.util.ArrayList;

public interface PileListView extends BaseView {

    void clearPiles();

    /**
     * Takes the piles as a mutable ArrayList together with two int state codes, one for access and
     * one for info.
     */
    void showPiles(ArrayList<StationPile> piles, int accessState, int infoState);

    void setPileRefreshing(boolean refreshing);

    void showPileRequestError(int count);

    void showPileEmpty();

    void showPileLoading();

    void hidePileLoading();

    void onPileRefresh();
}
