/*
 * Declares three callbacks with no arguments that mark start, clearing and end.
 */
package com.talnobex.evcharge.mvp.view;

public interface SimpleView extends BaseView {

    void showSimpleStart();

    void clearSimple();

    void showSimpleEnd();

}
