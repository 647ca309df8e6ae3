/*
 * Declares one callback that hands an ActivityRefundListResp to the implementing view.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ActivityRefundListResp;

public interface ActivityRefundView extends BaseView {

    void showActivityRefunds(ActivityRefundListResp activityRefunds);

}
