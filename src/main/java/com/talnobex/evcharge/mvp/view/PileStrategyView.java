/*
 * View contract that shows a PileStrategyV2Resp or an error, and hides the loader.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.PileStrategyV2Resp;

public interface PileStrategyView extends BaseView{

    void hideLoading();
    
    void showPileStrategy(PileStrategyV2Resp data);

    void showError();
}
