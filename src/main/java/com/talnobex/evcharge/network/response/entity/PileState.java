/*
 * Gson model holding one int read from the physState key; a missing or null key leaves it 0, and
 * the fixed serialVersionUID keeps serialized copies readable.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PileState implements Serializable {

    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("physState")
    private int physState;

    public int getPhysState() {
        return physState;
    }

    public void setPhysState(int physState) {
        this.physState = physState;
    }

}
