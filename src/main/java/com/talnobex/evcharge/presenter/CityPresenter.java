/*
 * City selection presenter: every non-null CityBean posted on the event bus is passed straight to
 * the CityView on the main thread. No tag filter applies, and the injected ApiClient is stored as
 * the repository but no request is made here.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.CityBean;
import com.talnobex.evcharge.mvp.view.CityView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择 presenter
 */

public class CityPresenter extends BasePresenter<CityView> implements EmptyMarker{

    private static final String TAG = "u1";

    @Inject
    public CityPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityBean event) {
        if(event == null) {
            return;
        }
        view.showCity(event);
    }
}
