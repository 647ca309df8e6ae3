/*
 * Reads and updates the user's stored messages and shows them as a list. Marking all messages read
 * posts a NewMessageEvent, and this presenter's own handler then reloads the list, so the view
 * refreshes through the event bus.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.mvp.view.MessageListView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.NewMessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagePresenter extends BasePresenter<MessageListView>
implements ChargeContract2
{
	private static final String TAG = "m6";
	
	@Inject
	public MessagePresenter(ApiClient apiClient)
	{
		this.repository = apiClient;
	}

	/**
	 * 设置都已读
	 */
	@Override
	public void markAllRead(String userId)
	{
		// 设置所有消息都为已读
		EvMessage.setAllRead(userId);
		EventBusManager.getInstance().post(new NewMessageEvent());
	}
	
	@Override
	public void loadMessages(String userId)
	{
		// Read from the local message store, with no network request.
		List<EvMessage> messages = EvMessage.getUserMessages(userId);
		view.showMessageList(messages);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NewMessageEvent event)
	{
		// Reloads for the current user id, not the userId passed to the earlier calls.
		if(event != null)
			loadMessages(TTApplication.getInstance().getLoginUserId());
	}
	
}
