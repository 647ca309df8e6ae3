package com.talnobex.evcharge.mvp.view

import com.talnobex.evcharge.network.response.entity.PayType
import com.talnobex.evcharge.network.response.entity.UnionPayOrder
import com.talnobex.evcharge.network.response.entity.WechatPayOrder

/**
 * 充电界面支付回调接口
 *
 */
interface PayView : BaseView {

    /**
     * 显示余额
     *
     * @param balance 余额
     */
    fun showBalance(balance: Double)

    /**
     * 显示银联支付参数
     *
     * @param unionPayOrder 支付信息
     */
    fun showUnionPay(unionPayOrder: UnionPayOrder)

    /**
     * 显示微信支付参数

     * @param wechatPayOrder 支付订单
     */
    fun showWechatPay(wechatPayOrder: WechatPayOrder)

    /**
     * 显示支付成功

     * @param result  支付结果
     * *
     * @param message 结果描述
     */
    fun showPaySuccess(result: String, message: String)

    /**
     * 显示支持那些方式支付

     * @param payTypes 支付类型
     * *
     * @param wxAppId  微信APP ID
     */
    fun showPayTypes(payTypes: List<PayType>, wxAppId: String)

    /**
     * 显示支付宝支付的Charge

     * @param charge 支付宝支付参数
     */
    fun showAlipayCharge(charge: String)

    /**
     * 关闭加载框
     */
    fun dismissLoading()
}
