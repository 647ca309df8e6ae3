/*
 * Fetches a station's pile strategy for the logged-in user through the ApiClient and shows it in a
 * PileStrategyView. The reply arrives as an EventBus event on the main thread and is used only
 * when it carries this instance's requestTag.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.PileStrategyView;
import com.talnobex.evcharge.network.response.PileStrategyV2Resp;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileStrategyPresenter extends BasePresenter<PileStrategyView> implements MriView {
    private static final String TAG = "e9";
    private int requestTag = hashCode() + 1;

    @Inject
    public PileStrategyPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void queryPileStrategy(String stationId) {
        // Offline: a toast only, the view is not touched and no request is made.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        view.showError();
        repository.getPileStrategyV2(view.getCompositeSubscription(), stationId, TTApplication.getInstance().getLoginUserId(), requestTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileStrategyV2Resp D) {
        if (D == null) {
            return;
        }
        if (D.getTag() != requestTag) {
            return;
        }
        // When ViewUtils handles the error, nothing further reaches the view.
        if (ViewUtils.handleResponseError(context, D)) {
            return;
        }
        // A reply flagged as having data but holding null leaves the view unchanged; a reply
        // without data hides the loading state.
        if (D.hasAdaptaData()) {
            if (D.getData() != null) {
                view.showPileStrategy(D);
            }
        } else {
            view.hideLoading();
        }
    }
}
