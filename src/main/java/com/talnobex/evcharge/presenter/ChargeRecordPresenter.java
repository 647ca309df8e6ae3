/*
 * Loads one charge record's detail and submits its evaluation through the injected ApiClient, then
 * reacts to the tagged replies on the main thread. The detail reply goes to the
 * ChargeRecordDetailResp handler, which shows either the detail or the server message. The
 * evaluation reply arrives as a CommonResp tagged submitTag. Its handler shows the message as a
 * toast, hides the detail on success, and passes status 3 to the view on every path after the tag
 * check.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ChargeDetailView;
import com.talnobex.evcharge.network.response.ChargeRecordDetailResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeRecordPresenter extends BasePresenter<ChargeDetailView> implements ChargeRecordActions {

    private static final String TAG = "k9";

    private int detailTag = this.hashCode() + 1;
    private int submitTag = this.hashCode() + 2;

    @Inject
    public ChargeRecordPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void loadChargeRecordDetail(String userId, String serialNumber) {
        // When offline, the load is dropped quietly and no dialog is opened.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getChargeRecordDetail(view.getCompositeSubscription(), userId, serialNumber, detailTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != submitTag) {
            return;
        }
        // Even when the error helper handles the reply, the view still receives status 3, the same
        // value the offline path in submitEvaluation sends.
        if (ViewUtils.handleRespError(context,resp)) {
            view.showChargeStatus(3);
            return;
        }
        // The dialog is closed only once the error check has passed.
        DialogManager.dismissLoadingDialog();
        ToastHelper.showShortToast(resp.getMessage());
        if (resp.hasAdaptaData()) {
            view.hideDetail();
        }
        view.showChargeStatus(3);
    }


    @Override
    public void submitEvaluation(String userId, String serialNumber, String evaluation, String star, String pictures) {
        if (!TTApplication.isNetworkAvailable()) {
            // When offline, status 3 is reported at once, matching what the reply handler sends,
            // so the view ends in the same state whether or not the request went out.
            view.showChargeStatus(3);
            return;
        }

        repository.submitEvaluation(view.getCompositeSubscription(), userId, serialNumber, evaluation, star, pictures, submitTag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeRecordDetailResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != detailTag) {
            return;
        }
        if (ViewUtils.handleRespError(context,resp)) {
            return;
        }
        // The loading dialog opened in loadChargeRecordDetail is closed here, but only after the
        // error check passes.
        DialogManager.dismissLoadingDialog();

        if (resp.hasAdaptaData()) {
            // A successful reply that has no detail data returns without updating the view.
            if (resp.getData() == null || resp.getData().getChargeRecordDetail() == null) {
                return;
            }
            view.showDetail(resp.getData().getChargeRecordDetail());
        } else {
            view.showOrderNo(resp.getMessage());
        }
    }
}
