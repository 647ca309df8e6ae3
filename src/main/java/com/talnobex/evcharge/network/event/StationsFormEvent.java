/*
 * Wraps a single StationsForm passed in at construction. The setter can swap it later, and the
 * form object is shared with the caller, not copied.
 */
package com.talnobex.evcharge.network.event;

import com.talnobex.evcharge.network.request.StationsForm;

/**
 * 通知地图界面刷新，更新网格，清楚之前的icon
 */
public class StationsFormEvent {

    private StationsForm form;

    public StationsFormEvent(StationsForm form) {
        this.form = form;
    }

    public StationsForm getForm() {
        return form;
    }

    public void setForm(StationsForm form) {
        this.form = form;
    }
}
