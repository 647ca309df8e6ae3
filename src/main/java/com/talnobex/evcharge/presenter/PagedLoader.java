/*
 * Declares one paged request that takes a refresh flag, a user id and a size.
 */
package com.talnobex.evcharge.presenter;

public interface PagedLoader {

	void requestPage(boolean isRefresh, String userId, int size);

}
