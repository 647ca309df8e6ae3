/*
 * View contract with one hook that hides a loading indicator once work ends.
 */
package com.talnobex.evcharge.mvp.view;

public interface LoadingView extends BaseView{
    void hideLoading();
}
