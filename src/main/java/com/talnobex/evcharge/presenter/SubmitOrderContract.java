/*
 * Contract for sending one invoice application: one call carries the title, tax number, bank,
 * mailing and registration details.
 */
package com.talnobex.evcharge.presenter;

/**
 * Submits an invoice application with its title, tax, bank, mailing and registration details.
 */
public interface SubmitOrderContract {
    void submitInvoice(String userId, int invoiceType, int titleType, String invoiceTitle, String ratepayerNum, String invoiceContent, String bankName, String bankAccount, String remark, String address, String name, String email, String phone, boolean updateFlag, String userInfoId, String serialNums, int postage, String invoiceId, String registAddr, String registPhone);
}
