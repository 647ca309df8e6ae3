package com.talnobex.evcharge.presenter;

/**
 * Asks the backend for the sub-customer accounts under one parent customer.
 */
public interface SingleMessageView {
    void querySubCustomers(String parentId);
}
