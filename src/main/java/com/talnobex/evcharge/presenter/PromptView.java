package com.talnobex.evcharge.presenter;

/**
 * Prompt callbacks for errors, dialogs, confirms, tips and warnings.
 */
public interface PromptView{
    public void showError(String msg);
    public void showErrorWithCode(String msg,int code);
    public void showDialog(String title, String msg, String btnLable);
    public void showConfirm(String msg,boolean finished);
    public void showTip(String msg);
    public void showWarning(String msg);
}
