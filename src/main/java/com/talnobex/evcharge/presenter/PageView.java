package com.talnobex.evcharge.presenter;

/**
 * The home screen presenter's actions: its queries to the backend, the refresh of the user's status and a tap count.
 */
public interface PageView
{
	void queryPromotions();
	void queryUserStatus();
	void queryHomePromotions();
		
	void queryAuthInfoForJoin(String userId);
	void queryCustomerInfo(String userId);
	void queryUnpaidChargeLog(String userId);
	void queryChargeList(String userId,String type);
	void checkCardStatus(String data);
	void queryAuthInfo(String userId);
	void queryMessageText(String userId);
	void queryPileJoinInfo(String userId);
	void queryUserInfo(String userId);
	void markStarted();
	
	void countRapidTap();
	
	void refresh();
	void queryBanner(int obtainType);
}
