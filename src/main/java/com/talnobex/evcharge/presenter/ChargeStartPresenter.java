/*
 * Books a charging appointment and checks for an unpaid charge log, reporting results through a
 * DialogView. Each request goes through the injected ApiClient with one of two tags derived from
 * this instance's hash code. The main-thread bus handlers drop responses carrying other tags. A
 * successful appointment closes the loading dialog, opens the order page, broadcasts
 * FinishAppoInfo and dismisses the view's dialog. An unpaid-log result is saved to shared
 * preferences and, when a log exists, shown in a dialog.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.DialogView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.UnpaidChargeLogResp;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.entity.FinishAppoInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeStartPresenter extends BasePresenter<DialogView>
    implements FormSubmitPresenter {

    private final static String TAG = "w";

    /**
     * Offsets +1 and +2 give the two requests of one instance distinct tags.
     */
    private final int startChargeTag = this.hashCode() + 1;
    public int unpaidLogTag = this.hashCode() + 2;

    @Inject
    public ChargeStartPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void makeAppointment(
        String userId, String chargeType, String stationId, String startTime,
        String duration, String pileCount, String gunNum,
        boolean isFastQuery) {
        // When offline it shows a toast and stops before the login check, so no loading dialog is
        // opened.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        // When requireLogin returns false the user must log in first, and no request is sent.
        if (!ActivityNavigator.requireLogin(context)) {
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.makeAppointment(view.getCompositeSubscription(), userId, chargeType,
            stationId, startTime, duration,
            pileCount, gunNum, isFastQuery, startChargeTag);
    }

    @Override
    public void queryUnpaidChargeLog(String userId) {
        // This is a silent background check, with no toast when offline and no loading dialog.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        repository.getUnpaidChargeLog(view.getCompositeSubscription(), userId, unpaidLogTag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnpaidChargeLogResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != unpaidLogTag) {
            return;
        }
        // Result "0" stores "0" under getUnpaidChargeLog in welcomeSharePreferences. Result "1"
        // stores the log's serial number there and shows it in a dialog. Any other result changes
        // nothing.
        if (event.getResult().equals("0"))
            SpUtils.putString(context, "welcomeSharePreferences", "getUnpaidChargeLog", "0");
        else if (event.getResult().equals("1")) {
            SpUtils.putString(context, "welcomeSharePreferences", "getUnpaidChargeLog", event.getData().getSerialNumber());
            view.showDialog(event.getData().getSerialNumber());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != startChargeTag) {
            return;
        }

        // A response flagged as an expired login is left to ViewUtils and is processed no further.
        if (ViewUtils.isLoginExpired(context, event)) {
            return;
        }

        if (event.isSuccess()) {
            if (event.hasAdaptaData()) {
                DialogManager.dismissLoadingDialog();
                ToastHelper.showShortToast(event.getMessage());
                // The steps run in this order: the order page opens, FinishAppoInfo goes out to
                // other subscribers, and then this view's dialog closes.
                ActivityNavigator.openOrder(context, (UserCurrentStatusResp) null);
                EventBusManager.getInstance().post(new FinishAppoInfo());
                view.dismissDialog();
            } else {
                ViewUtils.showErrorMessage(context, event.getMessage());
            }
        } else {
            ViewUtils.showErrorMessage(context, event.getMessage());
        }
    }
}
