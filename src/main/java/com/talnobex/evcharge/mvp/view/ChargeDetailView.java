/*
 * View contract for a charge record's detail, order number and int charge status, plus a hook to
 * hide the detail.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.ChargeRecordDetail;

public interface ChargeDetailView extends BaseView{
    void showDetail(ChargeRecordDetail data);

    void hideDetail();

    void showOrderNo(String orderNo);

    void showChargeStatus(int status);
}
