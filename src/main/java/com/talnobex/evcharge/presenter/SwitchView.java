package com.talnobex.evcharge.presenter;

/**
 * Sets a pile's switch to its booking state.
 */
public interface SwitchView {

    void setSwitchState(String pileId, boolean bookingState);
}
