/*
 * View contract for customer discounts: shows a list of CustomerDiscount items or hides the
 * discount area.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.CustomerDiscount;

import java.util.List;

public interface CustomerDiscountView extends BaseView {
    void showDiscounts(List<CustomerDiscount> discounts);

    void hideDiscounts();
}
