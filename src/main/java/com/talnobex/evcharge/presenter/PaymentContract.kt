/*
 * Payment contract: querying user info, submitting a payment order and fetching payment settings.
 */
package com.talnobex.evcharge.presenter

/**
 * 支付接口
 *
 */
interface PaymentContract {
    fun queryUserInfo(userId: String?)

    fun submitCharge(money: Double, type: String, userId: String, payType: Int, combineRefund: Boolean, serialNumber: String)

    fun fetchPaySettings()
}
