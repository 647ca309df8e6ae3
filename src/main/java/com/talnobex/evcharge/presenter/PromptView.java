package com.talnobex.evcharge.presenter;

/**
 * The charge-order requests: user info, verify options, reservation change, appointment info,
 * cancelling the appointment and starting charge directly.
 */
public interface PromptView{
    public void requestUserInfo(String userId);
    public void modifyReservation(String userId,int flagDuration);
    public void requestVerifyOpt(String userId, String gunNum, String gunCode);
    public void queryAppointmentInfo(String userId,boolean withLoading);
    public void cancelAppointment(String userId);
    public void directStartCharge(String userId);
}
