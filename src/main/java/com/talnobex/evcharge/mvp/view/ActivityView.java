/*
 * View contract that receives a single ActivityInfo object to display.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.ActivityInfo;

public interface ActivityView extends BaseView {
    void showActivityInfo(ActivityInfo data);
}
