package com.talnobex.evcharge.presenter;

/**
 * Contract for showing order warnings and hints and for enabling the order controls.
 */
public interface OrderContract {
    void showWarning(String warning);

    void setEnabled(boolean enabled);

    void showHint(String hint);
}
