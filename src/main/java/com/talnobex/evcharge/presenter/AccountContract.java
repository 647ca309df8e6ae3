package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.database.entity.UserAccount;

/**
 * The home screen's requests: login with a stored account, red packet pictures and info, the user's vehicles and the version check.
 */
public interface AccountContract
{
	void loginWithAccount(UserAccount account);
	void queryRedPacketPic(String userId);
	void queryUserVehicles(String userId);
	void queryRedPacket(String userId);
	void checkVersion();
}
