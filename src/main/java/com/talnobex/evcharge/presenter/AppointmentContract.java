package com.talnobex.evcharge.presenter;

/**
 * Adds nothing beyond ViewMarker.
 */
public interface AppointmentContract extends ViewMarker {
}
