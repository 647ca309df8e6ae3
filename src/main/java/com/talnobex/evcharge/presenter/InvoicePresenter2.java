/*
 * Invoice presenter: requests a user's invoice setting and invoice book and shows the replies on
 * the InvoiceContract view. Each query checks the network, shows a loading dialog and sends the
 * request with its own tag. The matching event-bus handler passes data on only when the reply's
 * tag matches. Offline queries return silently and show no dialog.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.network.response.InvoiceBookResp;
import com.talnobex.evcharge.network.response.InvoiceSettingResp;
import com.talnobex.evcharge.util.DialogManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票 presenter
 */
public class InvoicePresenter2 extends BasePresenter<InvoiceContract> implements FormSubmitter {

    private static final String TAG = "u";

    private boolean firstLoad = true;

    /**
     * Offsets of hashCode keep the reply tags apart: for hashCode 100 the setting tag is 102 and
     * the book tag 103, so a setting reply is never taken for a book reply.
     */
    private int    preTag             = this.hashCode() + 1;
    private int    settingTag         = this.hashCode() + 2;
    private int    bookTag            = this.hashCode() + 3;

    @Inject
    public InvoicePresenter2(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryInvoiceBook(String settingId, String startDate, String endDate, String userId) {
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getInvoiceBook(view.getCompositeSubscription(), settingId, startDate, endDate, userId, bookTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceSettingResp resp) {
        // Only this presenter's setting reply closes the dialog; data is shown only if present and
        // while the view is non-null.
        if(resp.getTag() == settingTag) {
            DialogManager.dismissLoadingDialog();
            if(resp.hasAdaptaData()) {
                if(view != null) {
                    view.showInvoiceSetting(resp);
                }
            }
        }
    }

    @Override
    public void queryInvoiceSetting(String userId) {
        // Asks for the invoice setting; the reply arrives in the InvoiceSettingResp handler.
        if(!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getInvoiceSetting(view.getCompositeSubscription(), userId, settingTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InvoiceBookResp resp) {
        // dismissLoadingDialog runs before the tag check, so it is called for every
        // InvoiceBookResp, including replies meant for other presenters.
        DialogManager.dismissLoadingDialog();
        if(resp.getTag() == bookTag) {
            // A result of "2" is shown as an error with the server message; any other result shows
            // the book data only when present and while the view is non-null.
            if(resp.getResult().equals("2")) {
                view.showError(resp.getMessage());
            } else {
                if(resp.hasAdaptaData()) {
                    if(view != null) {
                        view.showInvoiceBookData(resp.getData());
                    }
                }
            }
        }
    }
}
