package com.talnobex.evcharge.app.personal;

/**
 * The order payment screen: the recharge screen, opened with the order's "serialNumber" and
 * "amount".
 */
public class PayActivity extends RechargeActivity {
}
