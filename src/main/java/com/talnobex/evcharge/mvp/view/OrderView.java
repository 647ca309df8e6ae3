/*
 * View contract with two outcomes for an order: cancelled or paid.
 */
package com.talnobex.evcharge.mvp.view;

public interface OrderView extends BaseView{
    void showOrderCancelled();

    void showOrderPaid();
}
