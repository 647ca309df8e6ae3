package com.talnobex.evcharge.presenter;

/**
 * View callbacks for showing and updating charge status.
 */
public interface ProgressView {
    void showStatusDetail(boolean isSuccess, String msg, int status, int state);
    void updateStatus(boolean isSuccess, String msg, int status, int state);
    void showStatus(boolean isSuccess, String msg, int status);
}
