package com.talnobex.evcharge.presenter;

/**
 * This sends order notifications with an action and an order SN, plus extra info in the
 * three-argument form.
 */
public interface OrderOperations {

    void notifyPair(String action, String orderSN);

    void notifyTriple(String action, String orderSN, String info);

}
