/*
 * Presenter for a charge record screen. It sends payment-order and charge-record-detail requests
 * through the injected ApiClient and receives the results as EventBus events on the main thread.
 * Each request carries a tag derived from this instance's hash code. Each handler drops events
 * whose tag differs, so responses for other requests or instances are ignored. Results reach the
 * ChargeRecordView as record data, payment success or load failure.
 */
package com.talnobex.evcharge.presenter

import com.talnobex.evcharge.R
import com.talnobex.evcharge.TTApplication
import com.talnobex.evcharge.api.ApiClient
import com.talnobex.evcharge.mvp.view.ChargeRecordView
import com.talnobex.evcharge.network.response.ChargeRecordDetailResp
import com.talnobex.evcharge.network.response.StringResp
import com.talnobex.evcharge.util.DialogManager
import com.talnobex.evcharge.util.ToastHelper
import com.talnobex.evcharge.util.ViewUtils
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Charge2 presenter
 *
 */
class ChargePresenter2 @Inject
constructor(ttApi: ApiClient) : BasePresenter<ChargeRecordView>(), ChargeContract {
    // Tags are hashCode() plus a fixed offset, so the two request kinds stay distinct within this
    // instance; for example, a hash of 1000 gives recordTag 1001 and payTag 1002.
    private val recordTag = this.hashCode() + 1
    private val payTag = this.hashCode() + 2

    init {
        this.repository = ttApi
    }

    /**
     * 充值
     * @param money 金额
     * @param type 支付方式
     * @param userId 用户id
     * @param payType 支付类型
     * @param serialNumber 订单号
     */
    override fun submitCharge(money: Double, type: String, userId: String, payType: Int,
                               combineRefund: Boolean, serialNumber: String) {
        DialogManager.showLoadingDialog(context, R.string.loading)
        val isWifi = if (ViewUtils.isWifiConnected(context)) 1 else 0
        // The amount is sent as text, so 50.0 becomes "50.0". It goes with the Wi-Fi flag (1 or
        // 0), currency "cny", the fixed "1" and payTag, and the reply comes back as the StringResp
        // handled below.
        repository.createPayOrder(view.compositeSubscription, userId, money.toString() + "",
                type, ViewUtils.getIpAddress(), "cny",
                "1", payType, isWifi, payTag, combineRefund, serialNumber)
    }

    /**
     * 查询充电记录详情
     * @param serialNumber 订单号
     * @param userId 用户id
     */
    override fun fetchChargeRecord(serialNumber: String, userId: String) {
        // With no network the method returns without any view callback, so showLoading is never
        // reached.
        if (!TTApplication.isNetworkAvailable()) {
            return
        }
        view.showLoading()
        repository.getChargeRecordDetail(view.compositeSubscription, userId, serialNumber, recordTag)
    }

    /**
     * 充电记录详情回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(resp: ChargeRecordDetailResp) {
        if (resp.tag != recordTag) {
            return
        }
        // If handleResponseError returns true, handling ends with the view in its failure state.
        if (ViewUtils.handleResponseError(context, resp)) {
            view.showLoadFailed()
            return
        }
        if (resp.hasAdaptaData()) {
            val recordDetailData = resp.data
            view.showChargeRecord(recordDetailData)
        } else {
            view.showLoadFailed()
        }
    }

    fun getPayTag(): Int {
        return payTag
    }

    fun getRecordTag(): Int {
        return recordTag
    }

    /**
     * 支付结果回调
     * @param resp 回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(resp: StringResp?) {
        if (resp == null) {
            return
        }
        if (resp.tag != payTag) {
            return
        }
        // The loading dialog from submitCharge is dismissed before any outcome is checked,
        // including a JSON parse failure, which only prints the stack trace.
        DialogManager.dismissLoadingDialog()

        if (!resp.isSuccess) {
            ToastHelper.showShortToast(R.string.pay_fail_text)
            return
        }
        try {
            val jsonObject = JSONObject(resp.content)
            val result = jsonObject.getInt("result")
            // A result of 0 means success, and the same field is then read as text, so
            // showPaySuccess receives "0" along with the server message; any other value shows the
            // server message as a toast.
            if (result == 0) {
                val msgResult = jsonObject.getString("result")
                val msgMessage = jsonObject.getString("message")
                view.showPaySuccess(msgResult, msgMessage)
            } else {
                val msg = jsonObject.getString("message")
                ToastHelper.showShortToast(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
