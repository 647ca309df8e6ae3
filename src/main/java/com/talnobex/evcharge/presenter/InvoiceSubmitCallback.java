package com.talnobex.evcharge.presenter;

/**
 * This submits invoice details and signals when the submission is done.
 */
public interface InvoiceSubmitCallback {

    void submitInvoice(String detail, String mail, String address, String phone, String type, String bookName, String bookMail);

    void onSubmitFinished();
}
