/*
 * Creates pay orders and loads an activity's detail, with a separate tag for each request kind.
 * submitPayment converts the price to a whole number of hundredths and sends it with the record
 * and the location and channel flags, tagged payTag. The StringResp reply is read as raw JSON.
 * queryMriDetail sends a request tagged mriTag, and its MriDetailResp reply goes to
 * showActivityDetail. Each handler first checks its own tag and closes the loading dialog before
 * it looks at the result.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ActivityDetailView;
import com.talnobex.evcharge.network.response.MriDetailResp;
import com.talnobex.evcharge.network.response.StringResp;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<ActivityDetailView> implements LocationView{

    private static final String TAG = "g";
    /**
     * Public, and one less than mriTag, so the two kinds of reply never match each other's check.
     */
    public final int payTag = hashCode() + 1;
    public final int mriTag = hashCode() + 2;

    @Inject
    public PayPresenter(ApiClient apiClient) {

        this.repository = apiClient;
    }

    @Override
    public void submitPayment(double price, String recordId, String rechargeType, int isOpenLocation) {

        DialogManager.showLoadingDialog(context, R.string.loading);
        // The pattern "#" prints a whole number with no decimals. For example, a price of 12.5
        // becomes "1250". Fractions left after multiplying by 100 are rounded in DecimalFormat's
        // default half-even mode.
        DecimalFormat df = new DecimalFormat("#");
        // The flag is 1 when ViewUtils reports a channel build and 0 otherwise.
        int channelFlag = ViewUtils.isChannelBuild(context) ? 1 : 0;
        // The amount is sent as the formatted string, and the currency and the trailing arguments
        // are fixed constants.
        repository.createPayOrder(view.getCompositeSubscription(), rechargeType,df.format(price * 100),recordId,ViewUtils.getClientIp(),"cny",
                "1",isOpenLocation,channelFlag,payTag,false,"null");
    }

    @Override
    public void queryMriDetail(String id, String osType, String sizeType) {
        // With no network it returns quietly and opens no dialog.
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getMriDetail(view.getCompositeSubscription(), id, osType,sizeType, mriTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResp resp) {
        if(resp == null){
            return;
        }
        if(resp.getTag() != payTag) {
            return;
        }
        // The dialog is closed for every matching reply, including failures.
        DialogManager.dismissLoadingDialog();
        // A failed response shows a fixed pay-failure toast and its content is not parsed.
        if(!resp.isSuccess()) {
            ToastHelper.showShortToast(R.string.pay_fail_text);
            return;
        }

        JSONObject jsonObject;
        JSONObject jsonObject2;

        try {
            jsonObject = new JSONObject(resp.getContent());
            // A "result" of 0 counts as success. The "charge" object under "data" is serialized
            // and passed to view.showError.
            if (jsonObject.getInt("result") == 0) {
                jsonObject2 = jsonObject.getJSONObject("data");
                String charge = jsonObject2.getJSONObject("charge").toString();
                DebugLog.logInfo(TAG, "charge:::" + charge);
                view.showError(charge);
            } else {
                // Any other result shows the server's "message" field.
                ToastHelper.showShortToast(jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            // Missing keys or bad JSON are only printed, and the user sees nothing more.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MriDetailResp resp) {
        if(resp == null){
            return;
        }
        if (resp.getTag() != mriTag) {
            return;
        }
        // The dialog is closed before the error check, so it closes even when the reply is an
        // error.
        DialogManager.dismissLoadingDialog();
        if (ViewUtils.isRespError(context, resp)) {
            return;
        }
        if (resp.hasAdaptaData()) {
            ((ActivityDetailView)view).showActivityDetail(resp.getData().getMriInfo(), resp.getData().getActivityList());
        } else {
            // Without usable data the message is toasted and the view shows its empty state.
            ToastHelper.showShortToast(resp.getMessage());
            view.showEmpty();

        }
    }
}
