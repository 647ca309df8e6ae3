package com.talnobex.evcharge.presenter;

/**
 * Queries the customer info for a user; the flag says whether loading and errors are shown.
 */
public interface SwitchView {

    void queryCustomerInfo(String userId, boolean showError);
}
