package com.talnobex.evcharge.presenter;

/**
 * Requests recharge and invoice record lists; clear restarts the list from page 1.
 */
public interface InvoiceRequester {

    void requestRechargeRecords(boolean clear, String userId, int size);

    void requestInvoicesWithType(boolean clear, String userId, int size, int type);

    void requestInvoiceRecords(boolean clear, String userId, int size, int type);

}
