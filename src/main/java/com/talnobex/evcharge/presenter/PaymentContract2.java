package com.talnobex.evcharge.presenter;

public interface PaymentContract2 {

    void submitPayment(String securityPass, String orderId, String usePoints);


    void queryPayment(String orderId);
}
