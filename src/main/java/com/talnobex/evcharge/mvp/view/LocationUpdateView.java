/*
 * View contract that receives each updated AMap location fix for display.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;

public interface LocationUpdateView extends BaseView{
    void showUpdatedLocation(AMapLocation aMapLocation);
}
