package com.talnobex.evcharge.presenter;

/**
 * Adds count, alert and hint prompts to PromptView.
 */
public interface ExtendedPromptView extends PromptView {
    public void showCount(String errCode,int limitCount);
    public void showAlert(String msg);
    public void queryGunList(String msg);
}
