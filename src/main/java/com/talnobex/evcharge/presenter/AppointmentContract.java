package com.talnobex.evcharge.presenter;

/**
 * Adds nothing beyond BaseView.
 */
public interface AppointmentContract extends BaseView {
}
