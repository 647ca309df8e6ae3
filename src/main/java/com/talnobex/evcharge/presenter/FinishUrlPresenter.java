/*
 * Presenter for a RefreshView that keeps the injected ApiClient as its repository and listens on
 * the event bus for FinishUrl events, telling the view the refresh is done.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.RefreshView;
import com.talnobex.evcharge.network.response.entity.FinishUrl;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishUrlPresenter extends BasePresenter<RefreshView> implements PaymentMarker {

    private static final String TAG = "y9";

    @Inject
    public FinishUrlPresenter(ApiClient apiClient) {
        repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishUrl finishUrl) {
        // Any non-null FinishUrl counts as completion; its contents are not read.
        if (finishUrl != null) {
            view.showRefreshDone();
        }
    }
}
