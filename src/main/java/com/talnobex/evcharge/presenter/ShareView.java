package com.talnobex.evcharge.presenter;

/**
 * View callbacks for a share result and the share dialog.
 */
public interface ShareView {
    void showShareResult(String gunNo, String pileId, String message);

    void showShareDialog(String text, String title, String gunNo, String pileId);
}
