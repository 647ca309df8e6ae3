package com.talnobex.evcharge.presenter;

/**
 * Service home requests: the auth check before a pile join, the pile-join info, and the
 * promotions list.
 */
public interface OrderContract {
    void queryAuthInfoForJoin(String userId);

    void loadPromotions(boolean refresh);

    void queryPileJoinInfo(String userId);
}
