package com.talnobex.evcharge.presenter;

/**
 * Tip, action button and dismiss callbacks for a simple prompt.
 */
public interface SimpleActionView {
    void requestStationPiles(String tipText);
    void requestStationStatus(String buttonText, String type);
    void requestChargeTypes();
}
