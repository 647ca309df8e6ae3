package com.talnobex.evcharge.presenter;

/**
 * The pile screen's queries: pricing strategy, pile info and charge types.
 */
public interface CommonView
{
	void queryPileStrategy(String stationId);
	void queryPileInfo(String gunNum);
	void queryChargeTypes();
}
