/*
 * Presenter for the payment screen. It requests user info, available payment methods and payment
 * orders through the injected ApiClient, then handles each response as an EventBus event on the
 * main thread. Each request carries one of three tags built from this instance's hash code, and
 * each tagged handler ignores other tags. Payment responses are dispatched by channel to the
 * matching PayView call, and a one-shot flag decides whether the next ActivityToastEvent is shown.
 */
package com.talnobex.evcharge.presenter

import com.talnobex.evcharge.R
import com.talnobex.evcharge.TTApplication
import com.talnobex.evcharge.api.ApiClient
import com.talnobex.evcharge.network.event.ActivityToastEvent
import com.talnobex.evcharge.network.response.PaySettingResp
import com.talnobex.evcharge.network.response.StringResp
import com.talnobex.evcharge.network.response.UserInfoResp
import com.talnobex.evcharge.network.response.entity.PayType
import com.talnobex.evcharge.network.response.entity.UnionPayOrder
import com.talnobex.evcharge.network.response.entity.WechatPayOrder
import com.talnobex.evcharge.mvp.view.PayView
import com.talnobex.evcharge.util.DialogManager
import com.talnobex.evcharge.util.ToastHelper
import com.talnobex.evcharge.util.ViewUtils
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 充电界面

 */
class PaymentPresenter @Inject
constructor(ttApi: ApiClient) : BasePresenter<PayView>(), PaymentContract {
    // Offsets 1, 2 and 3 keep the tags distinct; for example, a hash of 500 gives payTag 501,
    // settingsTag 502 and userInfoTag 503.
    private val payTag = this.hashCode() + 1
    private val settingsTag = this.hashCode() + 2
    private val userInfoTag = this.hashCode() + 3
    // A value of 1 means the next ActivityToastEvent is shown, and the toast handler resets it to
    // 0 after showing one.
    private var toastPending: Int = 0

    init {
        this.repository = ttApi
    }

    /**
     * 查询用户信息
     * @param userId 用户id
     */
    override fun queryUserInfo(userId: String?) {
        // Returns silently when there is no network or no user id; otherwise the reply arrives as
        // a UserInfoResp tagged with userInfoTag.
        if (!TTApplication.isNetworkAvailable()) {
            return
        }
        if (userId == null) {
            return
        }
        repository.getUserInfo(view.compositeSubscription, userId, userInfoTag)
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
        // The amount is sent as text (50.0 becomes "50.0") with the Wi-Fi flag, currency "cny" and
        // payTag; the reply is the StringResp handled below.
        repository.createPayOrder(view.compositeSubscription, userId, money.toString() + "",
                type, ViewUtils.getIpAddress(), "cny",
                "1", payType, isWifi, payTag, combineRefund, serialNumber)
    }

    /**
     * 设置提示Toast
     * @param result 结果
     */
    fun setToastPending(result: Int) {
        toastPending = result
    }

    /**
     * 获取支付设置
     */
    override fun fetchPaySettings() {
        //显示加载中
        DialogManager.showLoadingDialog(context, R.string.loading)
        //请求网络获取数据
        repository.getPaySettings(view.compositeSubscription, settingsTag)
    }

    /**
     * 设置支付方式
     * @param resp 回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(resp: PaySettingResp?) {
        if (resp == null) {
            return
        }
        if (resp.tag != settingsTag) {
            return
        }
        // The dialog from fetchPaySettings is dismissed before the error check, so it also closes
        // on failure.
        DialogManager.dismissLoadingDialog()
        if (ViewUtils.handleResponseError(context, resp)) {
            return
        }

        if (resp.hasAdaptaData()) {
            val paySettingData = resp.data
            val payTypes = ArrayList<PayType>()
            var wxAppId: String? = null
            // A method is enabled only when its flag equals exactly 1, and the list keeps the
            // order Alipay, WeChat, UnionPay; for example, isAlipay 1, isWx 0 and isYl 1 give
            // ZHIFUBAO, UNION, then YUE.
            if (paySettingData.isAlipay == 1) {
                payTypes.add(PayType.ZHIFUBAO)
            }
            if (paySettingData.isWx == 1) {
                payTypes.add(PayType.WEIXIN)
                wxAppId = paySettingData.wxAppid
            }
            if (paySettingData.isYl == 1) {
                payTypes.add(PayType.UNION)
            }

            // Balance payment is added last, and only when at least one other method is enabled;
            // with none, a toast is shown and the view gets no list.
            if (payTypes.isEmpty()) {
                ToastHelper.showShortToast("支付功能暂未开放，敬请期待。")
            } else {
                payTypes.add(PayType.YUE)
                // An empty id is passed when WeChat is not enabled, because wxAppId stays null.
                view.showPayTypes(payTypes, wxAppId ?: "")
            }
        }
    }

    /**
     * 处理支付结果
     * @param resp 回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(resp: StringResp?) {
        // The view's loader is closed for every StringResp received, before the null and tag
        // checks.
        view.dismissLoading()
        if (resp == null) {
            return
        }
        if (resp.tag != payTag) {
            return
        }
        DialogManager.dismissLoadingDialog()

        if (!resp.isSuccess) {
            ToastHelper.showShortToast(R.string.pay_fail_text)
            return
        }
        try {
            val jsonObject = JSONObject(resp.content)
            // Only a result of 0 leads to channel handling; any other value shows the server
            // message as a toast, and malformed JSON only prints a stack trace.
            val result = jsonObject.getInt("result")
            if (result == 0) {
                // The first entry of viewDatas names the channel; any value other than the four
                // below produces no view call.
                val typePay = resp.viewDatas[0].toString()
                when (typePay) {
                    "upacp" -> {
                        //银联
                        val dataObject = jsonObject.getJSONObject("data")
                        val unionPayOrder = UnionPayOrder()
                        unionPayOrder.orderid = dataObject.getString("orderId")
                        unionPayOrder.tn = dataObject.getString("tn")
                        unionPayOrder.txnTime = dataObject.getString("txnTime")
                        view.showUnionPay(unionPayOrder)
                    }
                    "wx" -> {
                        //微信
                        val dataObject = jsonObject.getJSONObject("data").getJSONObject("pay")
                        val wechatPayOrder = WechatPayOrder()
                        wechatPayOrder.nonceStr = dataObject.getString("nonceStr")
                        wechatPayOrder.partnerId = dataObject.getString("partnerId")
                        wechatPayOrder.prepayId = dataObject.getString("prepayId")
                        wechatPayOrder.sign = dataObject.getString("paySign")
                        wechatPayOrder.timeStamp = dataObject.getString("timeStamp")
                        view.showWechatPay(wechatPayOrder)
                    }
                    "yue" -> {
                        //余额
                        val msgResult = jsonObject.getString("result")
                        val msgMessage = jsonObject.getString("message")
                        view.showPaySuccess(msgResult, msgMessage)
                    }
                    "alipay" -> {
                        //支付宝
                        val dataObject = jsonObject.getJSONObject("data")
                        // The Alipay charge is passed on as the raw string under data.pay.
                        val charge = dataObject.getString("pay")
                        view.showAlipayCharge(charge)
                    }
                }
            } else {
                val msg = jsonObject.getString("message")
                ToastHelper.showShortToast(msg)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * 设置 Toast 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ActivityToastEvent?) {
        if (event == null) {
            return
        }
        // Nothing is shown unless the flag is armed. A msg of 0 means the text in str is used;
        // otherwise msg is passed as a string resource id. Each arming shows one toast.
        if (toastPending == 1) {
            if (event.msg == 0) {
                ToastHelper.showShortToast(event.str)
            } else {
                ToastHelper.showShortToast(event.msg)
            }
            toastPending = 0
        }
    }

    /**
     * 设置用户信息回调
     * @param resp 回调数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(resp: UserInfoResp) {
        // Only responses tagged for this instance are handled. A successful one with data passes
        // the user's balance to the view, and a failed one shows its message through ViewUtils.
        if (resp.tag != userInfoTag) {
            return
        }
        DialogManager.dismissLoadingDialog()
        if (resp.isSuccess) {
            if (resp.hasAdaptaData()) {
                if (view != null) {
                    val userInfoData = resp.data
                    val userInfo = userInfoData.userInfo
                    view.showBalance(userInfo.balance)
                }
            }
        } else {
            ViewUtils.showErrorMessage(context, resp.message)
        }
    }

    fun getPayTag(): Int {
        return payTag
    }

    fun getUserInfoTag(): Int {
        return userInfoTag
    }

    fun getSettingsTag(): Int {
        return settingsTag
    }

    fun getToastPending(): Int {
        return toastPending
    }

    // Same as setToastPending(1): it lets the next ActivityToastEvent be shown once.
    fun armToast() {
        toastPending = 1
    }
}
