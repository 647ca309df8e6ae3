package com.talnobex.evcharge.presenter;

/**
 * Contract for refreshing content.
 */
public interface RefreshContract {
    void refresh();
}
