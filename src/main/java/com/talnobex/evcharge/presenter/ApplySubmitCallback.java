package com.talnobex.evcharge.presenter;

/**
 * Callback that submits an application for the given phone number.
 */
public interface ApplySubmitCallback {

    void submitApply(String applyPhone);
}
