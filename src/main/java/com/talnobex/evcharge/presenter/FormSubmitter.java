package com.talnobex.evcharge.presenter;

/**
 * The apply-invoice screen's queries: the invoice books of one setting over a date range, and
 * the user's invoice settings.
 */
public interface FormSubmitter {

    void queryInvoiceBook(String settingId, String startDate, String endDate, String userId);

    void queryInvoiceSetting(String userId);
}
