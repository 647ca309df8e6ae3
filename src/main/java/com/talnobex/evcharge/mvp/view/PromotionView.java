/*
 * Declares promotion callbacks that take a whole ActivityPromotionsResp or a plain List of
 * ActivityPromotions entries. A promotion detail arrives in the same response type as the whole
 * set. Empty and hide signals complete the set.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;

import java.util.List;

public interface PromotionView extends BaseView {

    void showPromotions(ActivityPromotionsResp promotions);

    void showPromotionList(List<ActivityPromotions> promotionList);

    void showPromotionEmpty();

    void showPromotionDetail(ActivityPromotionsResp promotion);

    void hidePromotions();

}
