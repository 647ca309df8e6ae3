/*
 * Immutable event carrying one address string, set once in the constructor.
 */
package com.talnobex.evcharge.network.event;

public class MapInfoEvent {
    private String address;

    public MapInfoEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
