/*
 * Declares setting start and clear signals and a callback that carries one setting value string.
 */
package com.talnobex.evcharge.mvp.view;

public interface SettingView extends BaseView {

    void showSettingStart();

    void clearSettings();

    void showSettingValue(String settingValue);

}
