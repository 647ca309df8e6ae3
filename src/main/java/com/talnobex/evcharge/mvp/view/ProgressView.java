/*
 * View contract for a countdown: showCount gets the seconds value, showDone marks the end.
 */
package com.talnobex.evcharge.mvp.view;

public interface ProgressView extends BaseView {

    void showDone();

    void showCount(int seconds);
}
