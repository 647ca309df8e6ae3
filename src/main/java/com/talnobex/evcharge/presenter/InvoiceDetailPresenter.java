/*
 * Loads one invoice's details: queryInvoiceDetail shows a loading dialog and sends a request
 * tagged invoiceDetailTag. The EventBus handler accepts only replies with that tag, closes the
 * dialog, and hands the response to the view or toasts its message.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.InvoiceDetailView;
import com.talnobex.evcharge.network.response.InvoiceDetailResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * 发票详情
 * 
 */
public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> implements MessageView {

	//查询发票信息Tag
	private final int invoiceDetailTag = hashCode() + 1;
	private final int unusedTag = hashCode() + 2;


	@Inject
    public InvoiceDetailPresenter(ApiClient repository){
		this.repository = repository;
	}



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(InvoiceDetailResp resp) {
		if(resp==null)
			return;
		
		if(resp.getTag()!=invoiceDetailTag)
			return;

		// The dialog is dismissed only after the tag check, so replies for other tags leave it
		// open.
		DialogManager.dismissLoadingDialog();

		if (ViewUtils.handleResponseError(context, resp)) {
			return;
		}
		
		// A reply that passes the error check but carries no data shows the server's message.
		if (resp.hasAdaptaData()) {
			view.showInvoiceDetail(resp);
		} else {
			ToastHelper.showShortToast(resp.getMessage());
		}
	}
	
	/*
	 * 事件处理
	 */
	@Override
	public void queryInvoiceDetail(String invoiceId) {

        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            // Offline returns silently, with no toast and no dialog.
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);

        repository.getInvoiceDetail(view.getCompositeSubscription(), invoiceId, invoiceDetailTag);



	}

}
