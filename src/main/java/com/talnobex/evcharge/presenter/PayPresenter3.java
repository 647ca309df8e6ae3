/*
 * Recharge presenter: fetches the enabled payment channels, creates a payment order, and turns the
 * order reply into channel-specific data for the view. queryPaySettings and createPayOrder both
 * show a loading dialog and send a tagged request; the PaySettingResp and StringResp handlers
 * dismiss it only for their own tag. The order reply is raw JSON parsed per channel, chosen by the
 * reply's first view datum. A one-shot flag set by createSslSocketFactory lets only the next
 * ActivityToastEvent show a toast.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.PayView2;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.event.ScanEvent;
import com.talnobex.evcharge.network.response.PaySettingResp;
import com.talnobex.evcharge.network.response.StringResp;
import com.talnobex.evcharge.network.response.data.PaySettingDataResp;
import com.talnobex.evcharge.network.response.entity.RechargeType;
import com.talnobex.evcharge.network.response.entity.UnionPayOrder;
import com.talnobex.evcharge.network.response.entity.WechatPayOrder;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值 presenter
 */
public class PayPresenter3 extends BasePresenter<PayView2> implements NavigationView2{

    private static final String TAG = "u7";

    /**
     * hashCode plus 1 and plus 2 give the order and setting tags, so their replies can be told
     * apart.
     */
    private int payTag        = this.hashCode() + 1;
    private int paySettingTag = this.hashCode() + 2;
    /**
     * 1 while the next ActivityToastEvent should be shown, 0 otherwise; set by
     * createSslSocketFactory and cleared by the toast handler.
     */
    private int toastPending = 0;

    @Inject
    public PayPresenter3(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void createPayOrder(final double amount, String payType, String userId, int networkType, boolean isCash, String serialNumber){
        // No network check is made here, so the dialog is shown even when offline.
        DialogManager.showLoadingDialog(context, R.string.loading);
        // 1 on Wi-Fi and 0 otherwise, sent alongside the caller's networkType.
        int netMode = ViewUtils.isWifiNetwork(context)?1:0;
        // The amount goes out as Java's decimal text of the double, for example 50.0 becomes
        // "50.0", and the currency is fixed to cny.
        repository.createPayOrder(view.getCompositeSubscription(),
                                  userId,
                                  amount+"",
                                  payType,
                                  ViewUtils.getClientIp(),
                                  "cny",
                                  "1",
                                  networkType,
                                  netMode,
                                  payTag,
                                  isCash,
                                  serialNumber);
    }

    @Override
    public void queryPaySettings() {
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getPaySettings(view.getCompositeSubscription(), paySettingTag);
    }

    /**
     * 处理支付下单结果
     * @param resp 下单返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResp resp) {
        // showPayRetry runs for every StringResp, before the null and tag checks, including
        // replies meant for other presenters.
        view.showPayRetry();
        if(resp == null) {
            return;
        }
        if(resp.getTag() != payTag) {
            return;
        }
        // The loading dialog is closed only for this presenter's order reply.
        DialogManager.dismissLoadingDialog();
        if(!resp.isSuccess()) {
            ToastHelper.showShortToast(R.string.pay_fail_text);
            return;
        }
        try {
            // A parse failure, such as a missing data object or key in the chosen branch, is
            // caught below and only printed; the view then gets nothing further.
            JSONObject jsonObject = new JSONObject(resp.getContent());
            int result = jsonObject.getInt("result");
            // A result of 0 means the order was created; any other value toasts the server's
            // message.
            if(result == 0) {
                Object[] viewDatas = resp.getViewDatas();
                // The branch is chosen by the string form of the first view datum; a value
                // matching none of the four cases does nothing. For example "wx" reads data.pay
                // and copies five fields into a WechatPayOrder.
                switch(String.valueOf(viewDatas[0])) {
                    case "alipay":
                        JSONObject dataAlipay = jsonObject.getJSONObject("data");
                        String aliPayOrder = dataAlipay.getString("pay");
                        DebugLog.logInfo(TAG, "ali pay ***********"+ aliPayOrder);
                        view.showPayError(aliPayOrder);
                        break;
                    case "wx":
                        JSONObject dataWx = jsonObject.getJSONObject("data");
                        JSONObject wxPay = dataWx.getJSONObject("pay");
                        WechatPayOrder wechatPayOrder = new WechatPayOrder();
                        wechatPayOrder.setNonceStr(wxPay.getString("nonceStr"));
                        wechatPayOrder.setPartnerId(wxPay.getString("partnerId"));
                        wechatPayOrder.setPrepayId(wxPay.getString("prepayId"));
                        wechatPayOrder.setSign(wxPay.getString("paySign"));
                        wechatPayOrder.setTimeStamp(wxPay.getString("timeStamp"));
                        DebugLog.logInfo(TAG, "wechat pay order ***********"+wechatPayOrder);
                        view.showWechatPayOrder(wechatPayOrder);
                        break;
                    case "yue":
                        // For balance payment the result is read again as a string, so it is "0"
                        // in this branch, and passed to the view with the message.
                        String status = jsonObject.getString("result");
                        String msg = jsonObject.getString("message");
                        view.showPayResult(status, msg);
                        break;
                    case "upacp":
                        // The UnionPay branch reads its three fields directly from data, not from
                        // a nested pay object.
                        JSONObject dataYl = jsonObject.getJSONObject("data");
                        UnionPayOrder unionPayOrder = new UnionPayOrder();
                        unionPayOrder.setOrderid(dataYl.getString("orderId"));
                        unionPayOrder.setTn(dataYl.getString("tn"));
                        unionPayOrder.setTxnTime(dataYl.getString("txnTime"));
                        view.showUnionPayOrder(unionPayOrder);
                        break;
                }
            } else {
                ToastHelper.showShortToast(jsonObject.getString("message"));
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    // 标记下一条 ActivityToastEvent 需要显示
    public void createSslSocketFactory() {
        // Nothing else here sets the flag, so without this call every ActivityToastEvent is
        // dropped.
        toastPending = 1;
    }

    /**
     * 充值界面显示设置
     * @param resp 设置数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySettingResp resp) {
        DebugLog.logInfo(TAG, "pay setting ***********"+resp);
        if(resp == null) {
            return;
        }
        if(resp.getTag() != paySettingTag) {
            return;
        }

        DialogManager.dismissLoadingDialog();

        // handleResponseError decides whether the reply is an error; when it returns true the
        // handler stops with nothing shown.
        if(ViewUtils.handleResponseError(context, resp)) {
            return;
        }
        if(resp.hasAdaptaData()) {
            PaySettingDataResp bean = resp.getData();
            List<RechargeType> types = new ArrayList<>();
            String wxAppid = null;
            // Each channel flag equal to 1 adds its type in a fixed order: Alipay, WeChat,
            // UnionPay. The WeChat app id is taken only when WeChat is enabled and otherwise stays
            // null.
            if(bean.getIsAlipay() == 1) {
                types.add(RechargeType.ZHIFUBAO);
            }
            if(bean.getIsWx() == 1) {
                types.add(RechargeType.WEIXIN);
                wxAppid = bean.getWxAppid();
            }
            if(bean.getIsYl() == 1) {
                types.add(RechargeType.UNION);
            }
            // With no channel enabled the user is told payment is not open yet instead of being
            // shown an empty list.
            if(types.isEmpty()) {
                ToastHelper.showShortToast("支付功能暂未开放，敬请期待。");
            } else {
                ((PayView2) view).showRechargeTypes(types, wxAppid);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanEvent event) {
        if(event == null) {
            return;
        }
        // Any ScanEvent cancels the payment view, with no tag check.
        view.showPayCancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityToastEvent event) {
        if(event == null) {
            return;
        }
        if(toastPending == 1) {
            // A message id of 0 means the event carries text, so the string is shown; otherwise
            // the id is shown.
            if(event.getMsg() == 0) {
                ToastHelper.showShortToast(event.getStr());
            } else {
                ToastHelper.showShortToast(event.getMsg());
            }
            // Cleared after one toast so later events are ignored until the flag is set again.
            toastPending = 0;
        }
    }

}
