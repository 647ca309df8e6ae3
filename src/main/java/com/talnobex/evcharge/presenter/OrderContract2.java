package com.talnobex.evcharge.presenter;

public interface OrderContract2 {

    void onRefresh();

    void showOrder(String id);
}
