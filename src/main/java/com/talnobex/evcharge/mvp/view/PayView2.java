/*
 * View contract for recharging. It receives recharge options with a maximum amount as a string,
 * plus WeChat or UnionPay order data. Separate callbacks cover a message, a result with its code,
 * cancel, retry and error.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.RechargeType;
import com.talnobex.evcharge.network.response.entity.UnionPayOrder;
import com.talnobex.evcharge.network.response.entity.WechatPayOrder;

import java.util.List;

public interface PayView2 extends BaseView {
    void showRechargeTypes(List<RechargeType> data, String maxMoney);

    void showWechatPayOrder(WechatPayOrder data);

    void showUnionPayOrder(UnionPayOrder data);

    void showPayMessage(String message);

    void showPayResult(String message, String code);

    void showPayCancel();

    void showPayRetry();

    void showPayError(String message);
}
