/*
 * Shows the splash screen of a SplashView when a FinishCardEvent is posted on the event bus; it
 * sends no requests of its own.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.SplashView;
import com.talnobex.evcharge.network.event.FinishCardEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishCardPresenter extends BasePresenter<SplashView> implements AccountMarker {

    private static final String TAG = "q0";

    @Inject
    public FinishCardPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCardEvent event) {
        // A null event is ignored and the view stays unchanged.
        if (event == null) {
            return;
        }
        view.showSplash();
    }

}
