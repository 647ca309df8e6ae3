package com.talnobex.evcharge.presenter;

/**
 * Single callback for an update result with icon URL and version.
 */
public interface StatusView {
    public void updateStatus(boolean isSuccess,String iconUrl,int version);
}
