/*
 * View contract that shows a list of SubCustomerInfo or an empty state.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.SubCustomerInfo;

import java.util.List;

public interface SubCustomerView extends BaseView{
    void showSubCustomers(List<SubCustomerInfo> infos);

    void showEmptySubCustomers();
}
