package com.talnobex.evcharge.presenter;

/**
 * View callbacks for the results of an appointment query.
 */
public interface AppointmentView {


	void showError(String pileName);


	void showAppointment(String pileId, int cannotAppByPileNu, String info, String time, String code, int delayedTime, int appointmentGunNum,String newAppoCode,String newAppoStartTime);




}
