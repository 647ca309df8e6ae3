package com.talnobex.evcharge.presenter;

/**
 * Tip, action button and dismiss callbacks for a simple prompt.
 */
public interface SimpleActionView {
    void showTip(String tipText);
    void showAction(String buttonText, String type);
    void onDismiss();
}
