package com.talnobex.evcharge.presenter;

/**
 * Requests the user centre screen can make. Each one takes the session token.
 */
public interface UserCenterActions {

    void logout(String token);

    void loadUserInfo(String token);

    void loadCustomerInfo(String token);

    void loadAuthInfo(String token);

    void loadUserVehicles(String token);

    void loadCardInfo(String token);
}
