package com.talnobex.evcharge.presenter;

/**
 * Paged trading record query; init restarts from the first page.
 */
public interface TradingRecordContract
{
	void queryRecords(boolean init,int type, String account, String code, long beginTime, long endTime, int page);
}
