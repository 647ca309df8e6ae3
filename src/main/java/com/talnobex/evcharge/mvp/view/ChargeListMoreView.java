/*
 * Paging contract for charge lists that either delivers the next ChargeListResp or signals that no
 * more exist.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ChargeListResp;

public interface ChargeListMoreView extends BaseView{
    void showMoreCharges(ChargeListResp data);

    void showNoMoreCharges();
}
