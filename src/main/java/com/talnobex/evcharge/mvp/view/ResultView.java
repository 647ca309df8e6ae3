package com.talnobex.evcharge.mvp.view;

/**
 * Adds a single no-argument callback to BaseView.
 */
public interface ResultView extends BaseView {

    void closeOrderPage();

}
