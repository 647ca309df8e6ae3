/*
 * Declares calls to register with a phone, password and captcha, and to send codes.
 */
package com.talnobex.evcharge.presenter;

public interface PaymentContract2 {

    void register(String phone, String password, String captcha);


    void sendVerCode(String phone);
}
