/*
 * Receives a status result with success flag, icon URL and version; two variants also carry a
 * count.
 */
package com.talnobex.evcharge.presenter;

public interface StatusCallbackView   {
    public void updateStatus(boolean isSuccess, String iconUrl, int version);
    public void updateStatusWithCount(boolean isSuccess, String iconUrl, int version,int count);
    public void refreshStatusWithCount(boolean isSuccess, String iconUrl, int version,int count);
}
