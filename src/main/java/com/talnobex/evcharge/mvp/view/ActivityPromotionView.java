/*
 * View contract a presenter uses to hand a list of activity promotions to the screen.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.entity.ActivityPromotions;

import java.util.List;

public interface ActivityPromotionView extends BaseView{
    void showPromotions(List<ActivityPromotions> promotions);
}
