/*
 * Holds only the injected ApiClient for an EmptyView. It declares no requests or event handlers of
 * its own.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.EmptyView;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter<EmptyView> implements EmptyContract {

    @Inject
    public WalletPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }
}
