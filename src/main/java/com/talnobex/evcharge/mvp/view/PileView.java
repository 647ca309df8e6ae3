/*
 * View contract for a charging pile: pile data and strategy data arrive separately, with loading
 * shown and hidden, plus empty, retry and error states.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.PileResp;
import com.talnobex.evcharge.network.response.PileStrategyResp;

public interface PileView extends BaseView{

    void hideLoading();

    void showLoading();
    
    void showPile(PileResp data);

    void showPileStrategy(PileStrategyResp data);

    void showPileEmpty();

    void showRetry();

    void showError();
}
