/*
 * Handles two flows, topping up the user's balance and paying a given cash amount, chosen by the
 * isCash intent extra. Payment goes through Alipay, UnionPay or WeChat, and in cash mode also
 * through the balance. initView reads the extras, builds the amount grid and asks PayPresenter3
 * for pay settings, which arrive in showRechargeTypes to fill the pay-type list and register the
 * WeChat app id. The pay button runs startRecharge, which checks the amount, detaches its own
 * click listener and asks the presenter to create an order. The presenter answers with the
 * callback for the chosen channel: Alipay results come back on a worker thread in handlePayResult
 * and UnionPay results in onActivityResult, and both go to the page named by fromPage on success.
 */
package com.talnobex.evcharge.app.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.PayView2;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.event.ScanEvent;
import com.talnobex.evcharge.network.response.entity.RechargeData;
import com.talnobex.evcharge.network.response.entity.RechargeType;
import com.talnobex.evcharge.network.response.entity.UnionPayOrder;
import com.talnobex.evcharge.network.response.entity.WechatPayOrder;
import com.talnobex.evcharge.presenter.PayPresenter3;
import com.talnobex.evcharge.ui.adapter.RechargeAdapter;
import com.talnobex.evcharge.ui.adapter.RechargeTypeAdapter2;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.ChargeTipsDialog;
import com.talnobex.evcharge.ue.ui.view.RechargeDialog2;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AmountValidator;
import com.talnobex.evcharge.util.PayResult;
import com.talnobex.evcharge.util.StringUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 用户充值
 */
public class RechargeActivity extends BaseIIActivity<PayPresenter3> implements PayView2 {

    private static final String TAG = RechargeActivity.class.getSimpleName();
    /**
     * Empty until showRechargeTypes receives a non-blank app id; payRequest copies it into every
     * WeChat request.
     */
    private String appId = "";
    /**
     * Created when the activity object is constructed, and registered later in showRechargeTypes.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

    private Button payButton;
    private TextView amountText;
    private TextView tipText;
    private GridView amountGrid;
    private ListView payTypeList;
    private RechargeAdapter amountAdapter;
    private RechargeTypeAdapter2 payTypeAdapter;
    /**
     * Non-null only while the custom-amount dialog is open; ok and cancel reset it to null so the
     * next tap builds a new dialog.
     */
    private RechargeDialog2 customDialog = null;

    /**
     * Set by a grid tap or by the custom dialog, and set to 0 when that dialog is cancelled; it is
     * the amount ordered when isCash is false.
     */
    private double amount = 20;  //选择充值金额 默认20
    /**
     * Keeps its default until a pay-type row is tapped; setSelectedIndex(0) in showRechargeTypes
     * only highlights the first row.
     */
    private String payType = "alipay";
    private RechargeData selectedRecharge;

    /**
     * The fixed amount to pay in cash mode, read from the amount extra; in that mode the order
     * uses it instead of amount.
     */
    private double cashAmount;
    private boolean isCash = false;
    private String serialNumber;
    /**
     * Names the page that opened this screen; after a successful payment it decides where to go
     * next, and it is also sent as the WeChat extData.
     */
    private String fromPage = "";

    private ChargeTipsDialog progressDialog;

    private Boolean loading = false;
    private void checkNetworkAndLoad() {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        mPresenter.queryPaySettings();
    }

    private void showCustomAmountDialog() {
        // Only one dialog is built and shown at a time; while customDialog is set, further taps on
        // the last grid cell do nothing.
        if (null == customDialog) {
            customDialog = new RechargeDialog2(this);
            customDialog.setOkClickListener(this);
            customDialog.setCancelClickListener(this);
            Window dialogWindow = customDialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            params.width = dialogWidth;
            dialogWindow.setAttributes(params);
            customDialog.show();
        }
    }

    private void initView() {
        TTToolbar toolbar = (TTToolbar) findViewById(R.id.toolbar);
        tipText = (TextView) findViewById(R.id.is_recharge_text);
        payButton = (Button) findViewById(R.id.btn_rechange_ok);
        amountGrid = (GridView) findViewById(R.id.recharge_gv);
        payTypeList = (ListView) findViewById(R.id.recharge_type_lv);
        amountText = (TextView) findViewById(R.id.amount_text);
        ViewUtils.setClickListener(payButton, this);

        // Each RechargeData constant becomes a grid cell in declaration order, and the last cell
        // opens the custom-amount dialog.
        List<RechargeData> amountList = Arrays.asList(RechargeData.values());
        amountAdapter = new RechargeAdapter(this, amountList);
        amountGrid.setAdapter(amountAdapter);
        amountGrid.setOnItemClickListener(amountClickListener);
        // Highlights the first cell, while amount keeps its default of 20 until a cell is tapped.
        amountAdapter.setSelectedIndex(0);
        // getExtras is read without a null check, so callers must pass from, isCash and
        // serialNumber, plus amount in cash mode.
        Bundle bundle = getIntent().getExtras();
        fromPage = bundle.getString("from");
        isCash = bundle.getBoolean("isCash");
        serialNumber = bundle.getString("serialNumber");
        if (bundle.getBoolean("isCash")) {
            payButton.setText(R.string.pay_btn_text);
            amountGrid.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            toolbar.setTitle(R.string.pay_cash_text);
            toolbar.setLeftIcon(R.drawable.ic_left,this);
            cashAmount = bundle.getDouble("amount");
            amountText.setText(formatAmount(bundle.getDouble("amount")));
        } else {
            payButton.setText(R.string.recharge_btn_text);
            amountText.setVisibility(View.GONE);
            toolbar.setTitle(R.string.recharge_text);
            toolbar.setLeftIcon(R.drawable.ic_left,this);
            //判断是否为非在线充值对象   --   以999开头的账号为非在线充值对象
            if(!TTApplication.getInstance().getAccount().substring(0, 3).equals("999")) {
                payButton.setEnabled(true);
                payButton.setBackgroundResource(R.drawable.button_bg_selector);
            }
            else {
                ToastHelper.showShortToast("账号不允许在线充值,请联系管理员");
                payButton.setEnabled(false);
                payButton.setBackgroundResource(R.drawable.btn_unable);
            }
        }
        checkNetworkAndLoad();
    }

    private void startRecharge() {
        // The zero check catches a cancelled custom dialog, which sets amount to 0; in cash mode
        // amount is checked even though cashAmount is what gets paid.
        double difference = amount;
        if(difference==0) {
            ToastHelper.showShortToast(R.string.err_recharge_msg_text);
            return;
        }
        // A true result from the limit check stops the request here.
        if(AmountValidator.checkMaxAmount(this,amount)) {
            return;
        }

        //统计支付宝、银联、微信、百度、余额支付方式点击率
        if(payType.equals("alipay")) {
            MobclickAgent.onEvent(getApplicationContext(), "zhifubao");
        } else if(payType.equals("upacp")) {
            MobclickAgent.onEvent(getApplicationContext(), "uppay");
        } else if(payType.equals("wx")) {
            MobclickAgent.onEvent(getApplicationContext(), "weixin");
        } else if(payType.equals("bfb")) {
            MobclickAgent.onEvent(getApplicationContext(), "baidu");
        } else if(payType.equals("yue") && isCash) {
            MobclickAgent.onEvent(getApplicationContext(), "yue");
        }

        if(!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // Removing the listener blocks repeat taps while the order is being created; showPayRetry
        // puts it back, and handlePayResult calls showPayRetry.
        ViewUtils.setClickListener(payButton, null);
        // 1 when ViewUtils reports a connection and 0 otherwise; the value is sent with the order.
        int networkType = ViewUtils.isNetworkConnected(mContext)?1:0;
        if (isCash) {
            mPresenter.createPayOrder(cashAmount, payType, TTApplication.getInstance().getLoginUserId(), networkType, isCash, serialNumber);
        } else {
            mPresenter.createPayOrder(amount, payType, TTApplication.getInstance().getLoginUserId(), networkType, isCash, serialNumber);
        }
    }

    @Override
    public void showPayCancel() {
        finish();
    }

    @Override
    public void showPayMessage(final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and passes
        // the result map to handlePayResult.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                handlePayResult(result);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UnionPay returns its outcome in the pay_result extra as success, fail or cancel; a null
        // intent leaves nothing to handle.
        if (data == null) { return; }
        String str = data.getExtras().getString("pay_result");
        if(str.equalsIgnoreCase("success")) {
            String result = "";
            if(data.hasExtra("result_data")) {
                result = data.getExtras().getString("result_data");
            }
            String msg = "支付成功！";
            mPresenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(0, msg));

            // Any other fromPage value only closes this screen after the toast is posted.
            if(fromPage.equals("isInvoice")) {
                ActivityNavigator.openAddInvoice(RechargeActivity.this, null, null);
            } else if(fromPage.equals("isRecharge")) {
                ActivityNavigator.openHome(mContext, false);
            } else if(fromPage.equals("isMyBalance")) {
                ActivityNavigator.openMyBalance(this);
            } else if(fromPage.equals("isScan")) {
                EventBusManager.getInstance().post(new ScanEvent());
            }
            finish();
        }
        else if(str.equalsIgnoreCase("fail")) {
            String msg = "支付失败！";
            mPresenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(0, msg));
        }
        else if(str.equalsIgnoreCase("cancel")) {
            String msg = "用户取消了支付";
            mPresenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(0, msg));
        }
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.leftActionView:
                finish();
                break;

            case R.id.btn_rechange_ok:
                startRecharge();
                break;

            //自定义充值金额
            case R.id.ok_btn:
                //点击完成键后 判断结果  自定义输入框隐藏
                customDialog.formatInput();
                // An empty string or a lone dot can't be used as an amount, so the user gets a
                // prompt and the dialog stays open.
                String result = customDialog.getInputText();
                if(result.equals("")||result.equals(".")) {
                    ToastHelper.showShortToast(R.string.input_recharge_text);
                } else {
                    // Input equal to the custom label leaves amount as the grid tap set it; other
                    // text is parsed, so 50 gives amount 50.0 and a label built from the
                    // hour_charge format text plus the unit string.
                    if(!result.equals(getString(R.string.custom_text))) {
                        amount = Double.valueOf(result);
                        result = String.format(getString(R.string.hour_charge_format_text),amount)+getString(R.string.unit_play_text);
                        // Over the limit, break leaves the dialog open with amount already changed
                        // to the typed value.
                        if(AmountValidator.checkMaxAmount(this,amount)) {
                            break;
                        }
                    }
                    //自定义金额显示到 充值金额view
                    amountAdapter.setCustomText(result);
                    customDialog.dismiss();
                    customDialog = null;
                }
                break;
            case R.id.cancel_btn:
                // Setting amount to 0 makes startRecharge refuse to pay until another cell or
                // value is picked.
                amount = 0;
                amountAdapter.setCustomText(getString(R.string.custom_text));
                customDialog.dismiss();
                customDialog = null;
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo_recharge);
        if(mPresenter!=null) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        initView();
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if(mPresenter!=null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * 获取当前Activity的组件结构
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showPayRetry() {
        ViewUtils.setClickListener(payButton, this);
    }

    private String formatAmount(double amount) {
        // Puts the currency unit string in front of the number formatted with the pattern 0.00.
        return getString(R.string.money_unit_text) + ViewUtils.formatNumber(amount, "0.00");
    }

    private AdapterView.OnItemClickListener amountClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            amountAdapter.setSelectedIndex(position);
            selectedRecharge = (RechargeData) amountAdapter.getItem(position);
            amount = selectedRecharge.getValue();
            // Only the last cell opens the dialog; its getValue amount stands until the dialog
            // sets a typed value.
            if (position == amountAdapter.getCount() - 1) {
                showCustomAmountDialog();
            }
        }
    };

    private AdapterView.OnItemClickListener payTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            payTypeAdapter.setSelectedIndex(position);
            RechargeType type = (RechargeType) payTypeAdapter.getItem(position);
            payType = type.getValue();
        }
    };

    private void handlePayResult(Map<String, String> result) {

        // This runs on the pay thread, which has no Looper; prepare gives it one so helpers that
        // need a Looper can run, and loop at the end keeps the thread serving them.
        Looper.prepare();
        // Reattaches the pay button's listener whatever the outcome.
        showPayRetry();
        PayResult payResult = new PayResult(result);
        payResult.parse();
        String resultStatus = payResult.getResultStatus();

        String toastMsg = "";
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            if(fromPage.equals("isInvoice")) {
                ActivityNavigator.openAddInvoice(RechargeActivity.this, null, null);
            } else if(fromPage.equals("isRecharge")) {
                ActivityNavigator.openHome(mContext, false);
            } else if(fromPage.equals("isMyBalance")) {
                ActivityNavigator.openMyBalance(RechargeActivity.this);
            } else if(fromPage.equals("isScan")) {
                EventBusManager.getInstance().post(new ScanEvent());
            }
            // On success the next page opens first and this screen closes, and the toast is posted
            // afterwards through the event bus.
            finish();
            toastMsg = "支付成功";
        } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            if (TextUtils.equals(resultStatus, "4000")) {
                toastMsg = "支付失败";
            }
            // “6001”代表用户中途取消
            else if (TextUtils.equals(resultStatus, "6001")) {
                toastMsg = "支付取消";
            } else {
                // Any other code posts an empty toast message.
                toastMsg = "";
            }
        }
        // Every outcome, success included, goes through createSslSocketFactory before the
        // ActivityToastEvent is posted.
        mPresenter.createSslSocketFactory();
        EventBusManager.getInstance().post(new ActivityToastEvent(0, toastMsg));
        Looper.loop();
    }

    @Override
    public void showPayError(final String error) {
        // Runs the same Alipay flow as showPayMessage, using the passed string as the order info.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(error, true);
                handlePayResult(result);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void showPayResult(String error, String message) {
        // Only 0 opens the home page and closes this screen; 1 and -1 just show the message, and
        // any other code shows nothing.
        if(error.equals("0")) {
            ToastHelper.showShortToast(message);
            ActivityNavigator.openHome(mContext, false);
            finish();
        } else if(error.equals("1")) {
            ToastHelper.showShortToast(message);
        } else if(error.equals("-1")) {
            ToastHelper.showShortToast(message);
        }
    }

    @Override
    public void showUnionPayOrder(UnionPayOrder order) {
        // 通过银联工具类启动支付插件
        UPPayAssistEx.startPay(RechargeActivity.this, null, null, order.getTn(), "00");
    }

    @Override
    public void showWechatPayOrder(WechatPayOrder order) {
        PayReq req = payRequest(appId, order);
        // fromPage travels with the WeChat request as extData.
        req.extData = fromPage;
        wxApi.sendReq(req);
    }

    /** The WeChat pay request for an order that the backend created. */
    static PayReq payRequest(String appId, WechatPayOrder order) {
        // Each signed field is copied from the order unchanged; only appId comes from this screen,
        // so showRechargeTypes must already have set it.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();
        return req;
    }

    @Override
    public void showRechargeTypes(List<RechargeType> types, String appid) {
        // A blank appid keeps the previous appId and skips registration.
        if(!StringUtils.isBlank(appid)) {
            appId = appid;
            wxApi.registerApp(appId);
        }
        // In cash mode the balance option YUE is added to the list from the presenter.
        if(isCash) {
            types.add(RechargeType.YUE);
        }
        // An empty list leaves the pay-type list without an adapter, so no type can be picked and
        // payType stays alipay.
        if(types==null||types.isEmpty()) return;
        payTypeAdapter = new RechargeTypeAdapter2(this, types);
        payTypeList.setAdapter(payTypeAdapter);
        payTypeList.setOnItemClickListener(payTypeClickListener);
        payTypeAdapter.setSelectedIndex(0);
    }
}
