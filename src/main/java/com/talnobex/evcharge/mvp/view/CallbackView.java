/*
 * Declares one callback with no arguments, which the view implements as a notification hook.
 */
package com.talnobex.evcharge.mvp.view;

public interface CallbackView extends BaseView {

    void onCallback();

}
