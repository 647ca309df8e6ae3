package com.talnobex.evcharge.presenter;

/**
 * Callback for an action's completion, its details, or a plain message.
 */
public interface ActionCallback {
    public void onComplete();
    public void onDetails(String action, String center, String title, String message);
    public void onFullDetails(String title, String message, String action, String center, String url, int type);
    public void onMessage(String message);
}
