package com.talnobex.evcharge.presenter;

/**
 * Paged record requests: invoice records filtered by status (two methods sending the same
 * request), and recharge records.
 */
public interface ProgressView {
    void queryInvoiceRecords(boolean first, String userId, int size, int status);
    void loadInvoiceRecords(boolean first, String userId, int size, int status);
    void loadRechargeRecords(boolean first, String userId, int size);
}
