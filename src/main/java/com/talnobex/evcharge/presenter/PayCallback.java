package com.talnobex.evcharge.presenter;

public interface PayCallback {

    /**
     * Requests a page of the user's messages: page 1 on a refresh, otherwise the page after the
     * items already shown.
     */
    void loadMessageList(boolean refresh, String userId, int itemCount);

}
