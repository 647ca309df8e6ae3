package com.talnobex.evcharge.presenter;

/**
 * Creates a pay order for a recharge or queries the payment settings.
 */
public interface NavigationView2 {
    public void createPayOrder(double amount, String payType,String userId,int networkType,boolean isCash,String serialNumber);
    public void queryPaySettings();
}
