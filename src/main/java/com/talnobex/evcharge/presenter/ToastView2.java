/*
 * Declares one callback that presents a tips string to the user.
 */
package com.talnobex.evcharge.presenter;

public interface ToastView2 {
    void showTips(String tips);
}
