package com.talnobex.evcharge.presenter;

/**
 * Submits the invoice and payment details of an order.
 */
public interface SubmitOrderContract {
    /**
     * Twenty positional arguments, several of the same type, so swapping two strings still
     * compiles silently.
     */
    void submitOrder(String orderNo, int invoice, int payMode, String invoiceTitle, String taxpayerCode, String bankName, String bankAccount, String addr, String phone, String email, String taxpayerAddress, String invoiceRemark, String zipCode, boolean named, String contact, String contactPhone, int receiveType, String addrProvince, String addrCity, String addrZone);
}
