package com.talnobex.evcharge.presenter;

/**
 * Prompt callbacks for errors, dialogs, confirms, tips and warnings.
 */
public interface PromptView{
    public void requestUserInfo(String msg);
    public void showErrorWithCode(String msg,int code);
    public void startCharge(String title, String msg, String btnLable);
    public void showConfirm(String msg,boolean finished);
    public void cancelAppointment(String msg);
    public void queryOrderInfo(String msg);
}
