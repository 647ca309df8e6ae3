/*
 * Declares callbacks that show a ChargeListResp, show an empty state, or hide the list.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ChargeListResp;

public interface ChargeListView2 extends BaseView {

    void showChargeList(ChargeListResp chargeList);

    void showChargeEmpty();

    void hideChargeList();
}
