package com.talnobex.evcharge.presenter;

/**
 * Appointment screen requests: the unpaid charge log check and the appointment itself.
 */
public interface FormSubmitPresenter
{
	void queryUnpaidChargeLog(String userId);
	void makeAppointment(String userId, String chargeType, String stationId, String startTime, String duration, String pileCount, String gunNum, boolean isFastQuery);
}
