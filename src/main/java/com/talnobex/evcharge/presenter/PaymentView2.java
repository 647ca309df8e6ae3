package com.talnobex.evcharge.presenter;

/**
 * The lock screen's requests: the lock state over the WebSocket, and locking the gun.
 */
public interface PaymentView2 {

    void lockGun(String userId, String gunNum);

    void requestLockState(String gunStr, String orderNo);
}
