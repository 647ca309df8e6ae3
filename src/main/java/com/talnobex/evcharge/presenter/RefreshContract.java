package com.talnobex.evcharge.presenter;

/**
 * Asks the backend for the latest version info.
 */
public interface RefreshContract {
    void queryVersionInfo();
}
