/*
 * Mutable pair of a search key and an int search type. A new instance has a null key and a type of
 * 0, which is the hot-city value, until the setters change them.
 */
package com.talnobex.evcharge.network.event;

/**
 * EventBus 关键字，类型
 * searchType
 * 区分热门城市搜索 和 搜索结果
 * 热门城市选择        0
 * 搜索结果            1
 */

public class SearchEvent {

    private String key;

    private int searchType;

    public String getKey() {
        return key;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public String toString() {
        return "SearchEvent{" + "key='" + key + '\'' + ", searchType=" + searchType + '}';
    }
}
