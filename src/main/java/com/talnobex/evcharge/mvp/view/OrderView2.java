/*
 * Declares order state signals with no arguments. It adds two callbacks that take a count and a
 * status as plain ints, so neither can be null.
 */
package com.talnobex.evcharge.mvp.view;

public interface OrderView2 extends BaseView {

    void showOrderStart();

    void showOrderEnd();

    void clearOrders();

    void showOrderCount(int count);

    void showOrderStatus(int status);

    void showOrderEmpty();

    void showOrderList();
}
