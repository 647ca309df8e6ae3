package com.talnobex.evcharge.mvp.view

import com.talnobex.evcharge.network.response.data.ChargeRecordDetailDataResp

/**
 * 充电记录回调接口
 *
 */
interface ChargeRecordView : BaseView {
    /**
     * 显示充电记录数据

     * @param recordDetailData 接收充电记录实体
     */
    fun showChargeRecord(recordDetailData: ChargeRecordDetailDataResp)

    /**
     * 显示支付成功

     * @param result  支付结果
     * *
     * @param message 支付返回结果
     */
    fun showPaySuccess(result: String, message: String)

    /**
     * 显示加载失败
     */
    fun showLoadFailed()

    /**
     * 显示加载中
     */
    fun showLoading()
}
