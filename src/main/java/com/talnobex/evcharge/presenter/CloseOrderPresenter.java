/*
 * Closes the order page when a CloseOrderActivityEvent arrives on the event bus, handled on the
 * main thread; the injected ApiClient is stored but never called here.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.ResultView;
import com.talnobex.evcharge.network.event.CloseOrderActivityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloseOrderPresenter extends BasePresenter<ResultView>
    implements PresenterMarker {

    @Inject
    public CloseOrderPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseOrderActivityEvent event) {
        // Null events are ignored.
        if (event != null){
            view.closeOrderPage();
        }
    }
}
