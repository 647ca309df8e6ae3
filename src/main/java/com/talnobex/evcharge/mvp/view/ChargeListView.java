/*
 * View contract for the first charge list load, with a separate callback for an empty result.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ChargeListResp;

public interface ChargeListView extends BaseView {
    void showChargeList(ChargeListResp data);

    void showEmptyCharges();
}
