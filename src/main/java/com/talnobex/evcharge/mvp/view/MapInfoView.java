/*
 * View contract that shows a MapInfoEvent or an empty-map state.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.event.MapInfoEvent;

public interface MapInfoView extends BaseView {
    void showMapInfo(MapInfoEvent mapInfoEvent);

    void showMapEmpty();
}
