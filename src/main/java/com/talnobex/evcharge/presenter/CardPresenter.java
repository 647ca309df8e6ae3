/*
 * Handles card binding, unbinding and verification codes: each call checks the network, opens a
 * loading dialog and hands the view's subscription and a tag to the repository, and the reply
 * comes back as a bus event. The tag on a reply lets the CommonResp handler keep only this
 * presenter's replies and tell a code reply from a bind or unbind reply.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.SimpleView;
import com.talnobex.evcharge.network.event.FinishCardEvent;
import com.talnobex.evcharge.network.request.CardForm;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardPresenter extends BasePresenter<SimpleView>
implements CardFormStepView
{
	private static final String TAG = "o0";
	/**
	 * Derived from this instance's hash code: if hashCode() is 1000, rechargeTag is 1001 and
	 * submitTag is 1002. Only sendVerifyCode sends rechargeTag.
	 */
	private final int rechargeTag = hashCode() + 1;
	/**
	 * Shared by submitCardForm and cancelBindCard, so the handler treats their replies in the same
	 * branch.
	 */
	private final int submitTag = hashCode() + 2;

	@Inject
	public CardPresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}

	
	@Override
	public void submitCardForm(CardForm params)
	{
		// Offline, the method returns before the dialog opens, so no loading dialog is left open
		// with no reply to close it.
		if( !TTApplication.isNetworkAvailable())
		{
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
			
		DialogManager.showLoadingDialog(context, R.string.loading);
		
		repository.bindCard(view.getCompositeSubscription(), params, submitTag);

	}
	
	@Override
	public void sendVerifyCode(int sendType)
	{
		if( !TTApplication.isNetworkAvailable())
		{
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
			
		DialogManager.showLoadingDialog(context, R.string.loading);
		
		// The code is sent to the logged-in user's account, not to an argument.
		String account = TTApplication.getInstance().getCurrentUser().getAccount();
		repository.sendVerifyCode(view.getCompositeSubscription(), account, sendType, rechargeTag);
	}

	
	@Override
	public void cancelBindCard(String userId, String phoneNum, String validCode)
	{
		if( !TTApplication.isNetworkAvailable())
		{
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}

		DialogManager.showLoadingDialog(context, R.string.loading);
		
		repository.cancelBindCard(view.getCompositeSubscription(), userId, phoneNum,validCode, submitTag);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResp event)
	{
		if(event.getTag() != rechargeTag && event.getTag() != submitTag)
			return;

		// Dismissed once the tag is one of this presenter's.
		DialogManager.dismissLoadingDialog();
		
		// A code reply shows its message on success or failure. On success with data,
		// showSimpleEnd runs before the message.
		if(event.getTag() == rechargeTag)
		{
			if(event.isSuccess())
			{
				if(event.hasAdaptaData())
					view.showSimpleEnd();

				ViewUtils.showMessage(context, event.getMessage());
			}
			else
			{
				ViewUtils.showMessage(context, event.getMessage());
			}
		}
		else
		{
			// A bind or unbind success with data calls showSimpleStart and shows no message.
			// Without data, only the message appears.
			if (event.isSuccess())
			{
				if(event.hasAdaptaData())
					view.showSimpleStart();
				else
					ViewUtils.showMessage(context, event.getMessage());
			}
			else
			{
				ViewUtils.showMessage(context, event.getMessage());
			}
		}		
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(FinishCardEvent event)
	{
		// Any non-null FinishCardEvent clears the view.
		if(event != null)
			view.clearSimple();
	}

		
}
