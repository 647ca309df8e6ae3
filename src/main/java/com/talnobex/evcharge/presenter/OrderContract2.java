package com.talnobex.evcharge.presenter;

public interface OrderContract2 {

    void refresh();

    void query(String id);
}
