/*
 * Declares payment start and end signals and an error callback that carries a message string.
 */
package com.talnobex.evcharge.mvp.view;

public interface PaymentView extends BaseView {

    void showPaymentStart();

    void showPaymentEnd();

    void showPaymentError(String errorMessage);

}
