package com.talnobex.evcharge.mvp.view;

/**
 * Declares one no-argument hook beyond BaseView, so any class can adopt it without extra state.
 */
public interface RefreshView2 extends BaseView {

    void refresh();

}
