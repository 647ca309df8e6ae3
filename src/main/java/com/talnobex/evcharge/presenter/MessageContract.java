package com.talnobex.evcharge.presenter;

/**
 * Contract for showing an error message.
 */
public interface MessageContract {
    void loadBalance(String errorMessage);
}
