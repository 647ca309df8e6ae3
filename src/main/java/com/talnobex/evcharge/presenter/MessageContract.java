package com.talnobex.evcharge.presenter;

/**
 * Contract for loading the user's balance (from the user info).
 */
public interface MessageContract {
    void loadBalance(String userId);
}
