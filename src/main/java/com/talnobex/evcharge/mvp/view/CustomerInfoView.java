/*
 * View contract that passes CustomerInfo together with an int type that selects how it is shown.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.CustomerInfo;

public interface CustomerInfoView extends BaseView {
    void showCustomerInfo(CustomerInfo info, int type);
}
