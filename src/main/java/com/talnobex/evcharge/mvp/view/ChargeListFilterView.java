/*
 * Declares one callback that hands a filtered ChargeListResp to the view.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ChargeListResp;

public interface ChargeListFilterView extends BaseView {

    void showFilteredChargeList(ChargeListResp chargeList);
}
