package com.talnobex.evcharge.presenter;

/**
 * The edit-home screen's queries to the backend: user status (with and without a toast), auth info, customer info, bank cards, unpaid charges and pile-join info.
 */
public interface ActivityUserDetailView {

    void queryUserStatus();

    void queryAuthInfoForJoin(String userId);

    void refreshUserStatus();

    void queryCustomerInfo(String userId);

    void queryBankCards(String userId);

    void queryUnpaidChargeLog(String userId);

    void queryAuthInfo(String userId);

    void queryPileJoinInfo(String userId);
}
