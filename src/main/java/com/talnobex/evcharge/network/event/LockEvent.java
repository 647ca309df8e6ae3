/*
 * Immutable event holding a single int state fixed at construction.
 */
package com.talnobex.evcharge.network.event;

public class LockEvent {
    private int state;

    public LockEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
