/*
 * View contract with one callback that reports a finished refresh.
 */
package com.talnobex.evcharge.mvp.view;

public interface RefreshView extends BaseView {

    void showRefreshDone();
}
