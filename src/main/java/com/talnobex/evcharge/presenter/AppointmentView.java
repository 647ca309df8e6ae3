package com.talnobex.evcharge.presenter;

/**
 * Requests to apply for a pile join (alliance) and to cancel one.
 */
public interface AppointmentView {


	void cancelPileJoin(String joinId);


	void applyPileJoin(String userId, int allianceNature, String contactPhone, String name, String contacts, int parkingSpaceType, int pileInstall,String stationAddress,String email);




}
