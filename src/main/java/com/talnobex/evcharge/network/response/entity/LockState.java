/*
 * Wraps a single int that Gson reads from the lockState key; an absent key leaves it 0.
 */
package com.talnobex.evcharge.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LockState implements Serializable {

    /**
     * A fixed stream id, so serialized copies still load after compatible edits such as adding a
     * field.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("lockState")
    private int lockState;

    public LockState(){}


    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
}
