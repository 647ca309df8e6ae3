/*
 * View contract for refunds: refund info, the submit result as CommonResp, an empty state, and a
 * loading state.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.RefundInfoResp;

public interface RefundView extends BaseView {
    void showRefundInfo(RefundInfoResp data);

    void showRefundResult(CommonResp data);

    void showRefundEmpty();

    void showRefundLoading();
}
