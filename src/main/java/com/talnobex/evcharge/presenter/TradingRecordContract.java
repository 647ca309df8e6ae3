/*
 * Declares a paged trading record query bounded by dates, for the records screen.
 */
package com.talnobex.evcharge.presenter;

public interface TradingRecordContract
{
	void queryRecords(boolean init,int type, String customerId, String userId, long beginTime, long endTime, int loadedCount);
}
