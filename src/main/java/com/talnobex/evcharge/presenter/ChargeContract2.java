package com.talnobex.evcharge.presenter;

/**
 * Local message list for a user: mark all messages read, and load them.
 */
public interface ChargeContract2 {
	public void markAllRead(String userId);
	public void loadMessages(String userId);
}
