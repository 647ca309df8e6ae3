/*
 * Immutable holder for a single int id, set once at construction.
 */
package com.talnobex.evcharge.network.response.entity;

public class RefreshInfo {
    private int id;

    public RefreshInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
