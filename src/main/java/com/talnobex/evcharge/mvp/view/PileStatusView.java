/*
 * Declares pile status callbacks much like the pile list view's. They show StationPile entries
 * with access and info codes, set a refresh flag, show a count, or hide the status.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.StationPile;

import java.util.ArrayList;

public interface PileStatusView extends BaseView {

    void showPileStatus(ArrayList<StationPile> piles, int accessState, int infoState);

    void setPileStatusRefreshing(boolean refreshing);

    void showPileStatusCount(int count);

    void hidePileStatus();

    void onPileStatusRefresh();
}
