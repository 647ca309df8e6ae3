/*
 * One request: set the charge mode for a given user id.
 */
package com.talnobex.evcharge.presenter;

public interface SettingContract {

    void updateSetting(String userId, int chargeMode);
}
