package com.talnobex.evcharge.presenter;

/**
 * View callbacks for a share result and the share dialog.
 */
public interface ShareView {
    void resetPassword(String gunNo, String pileId, String message);

    void requestAuthCode(String text, String title, String gunNo, String pileId);
}
