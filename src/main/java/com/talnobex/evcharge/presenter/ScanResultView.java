package com.talnobex.evcharge.presenter;

/**
 * Queries the discounts for a customer.
 */
public interface ScanResultView {

    void queryCustomerDiscounts(String customerId);
}
