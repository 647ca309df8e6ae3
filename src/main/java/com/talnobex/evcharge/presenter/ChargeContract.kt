/*
 * Charge contract: submitting a payment order and loading one charge record by serial number.
 */
package com.talnobex.evcharge.presenter

/**
 * 充电接口
 *
 */
interface ChargeContract {
    fun submitCharge(money: Double, type: String, userId: String, payType: Int, combineRefund: Boolean, serialNumber: String)

    fun fetchChargeRecord(serialNumber: String, userId: String)
}
