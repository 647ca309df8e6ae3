package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.mvp.view.BaseView;

/**
 * Adds nothing beyond BaseView.
 */
public interface AppointmentContract extends BaseView {
}
