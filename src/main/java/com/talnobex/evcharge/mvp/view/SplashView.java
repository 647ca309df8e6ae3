/*
 * Declares one callback with no arguments that shows the splash.
 */
package com.talnobex.evcharge.mvp.view;

public interface SplashView extends BaseView {

    void showSplash();

}
