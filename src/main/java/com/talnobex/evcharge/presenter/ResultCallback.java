package com.talnobex.evcharge.presenter;

/**
 * This callback receives an id together with a result URL.
 */
public interface ResultCallback {

    void onResult(String id, String resultUrl);

}
