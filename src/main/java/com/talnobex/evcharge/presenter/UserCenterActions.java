package com.talnobex.evcharge.presenter;

/**
 * Requests the user centre screen can make. Each one takes the user id.
 */
public interface UserCenterActions {

    void logout(String userId);

    void loadUserInfo(String userId);

    void loadCustomerInfo(String userId);

    void loadAuthInfo(String userId);

    void loadUserVehicles(String userId);

    void loadCardInfo(String userId);
}
