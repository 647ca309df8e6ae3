/*
 * View contract for a message dialog that is opened with text and later dismissed.
 */
package com.talnobex.evcharge.mvp.view;

public interface DialogView extends BaseView{

    void showDialog(String msg);

    void dismissDialog();

}
