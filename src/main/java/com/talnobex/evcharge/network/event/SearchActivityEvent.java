/*
 * Immutable event wrapping a single search key string set at construction.
 */
package com.talnobex.evcharge.network.event;

public class SearchActivityEvent {
    private String searchKey;

    public SearchActivityEvent(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
