package com.talnobex.evcharge.presenter;

/**
 * Asks the backend for one invoice's detail.
 */
public interface MessageView {
    public void queryInvoiceDetail(String invoiceId);
}
