/*
 * Hides the attached view's loading indicator once a FinishAuthInfo event arrives on the main
 * thread through EventBus. A null event is ignored. The ApiClient passed to the constructor is
 * kept as the shared repository.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.entity.FinishAuthInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinishAuthPresenter  extends BasePresenter<com.talnobex.evcharge.mvp.view.LoadingView> implements FinishAuthContract {

    /**
     * The constant TAG.
     */
    private static final String TAG = "y";

    @Inject
    public FinishAuthPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishAuthInfo resp) {
        if (resp == null) {
            return;
        }
        view.hideLoading();
    }

}
