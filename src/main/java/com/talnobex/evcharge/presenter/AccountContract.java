package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.database.entity.UserAccount;

/**
 * Account operations: save, password, avatar, nickname and logout.
 */
public interface AccountContract
{
	void saveAccount(UserAccount account);
	void updatePassword(String param);
	void updateAvatar(String content);
	void updateNickname(String content);
	void logout();
}
