package com.talnobex.evcharge.presenter;

/**
 * The add-invoice screen's requests: the last successful invoice, the balance (from user info) and submitting the invoice book for the chosen charges.
 */
public interface ChargingView {

    void queryLastSuccessInvoice(String userId);

    void queryBalance(String userId);

    void submitInvoiceBook(String userId, String serialNums);
}
