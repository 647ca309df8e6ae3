/*
 * Requests a user's invoice setting and shows the reply on the InvoiceSettingView.
 * requestInvoiceSetting sends the request under settingTag when the network is up. The
 * InvoiceSettingResp handler ignores replies with other tags and forwards only replies carrying
 * data, and only while the view is non-null. No loading dialog is shown here.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceSettingPresenter extends BasePresenter<InvoiceSettingView> implements ToastView {

    private static final String TAG = InvoicePresenter2.class.getSimpleName();

    private boolean firstLoad = true;

    private int    preTag             = this.hashCode() + 1;
    /**
     * Same offset scheme as the invoice presenter: hashCode plus 2, matched in the reply handler.
     */
    private int    settingTag         = this.hashCode() + 2;
    private int    bookTag            = this.hashCode() + 3;

    @Inject
    public InvoiceSettingPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceSettingResp resp) {
        if(resp.getTag() == settingTag) {
            if(resp.hasAdaptaData()) {
                if(view != null) {
                    view.showInvoiceSetting(resp);
                }
            }
        }
    }

    @Override
    public void requestInvoiceSetting(String userId) {
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Offline calls return before this, so no request goes out and nothing tells the user.
        repository.getInvoiceSetting(view.getCompositeSubscription(), userId, settingTag);
    }

}
