/*
 * Declares one method to load a page of member records.
 */
package com.talnobex.evcharge.presenter;

public interface RecordPageLoader {
    void loadPage(boolean isRefresh, String memberId, int position, int countPerPage);
}
