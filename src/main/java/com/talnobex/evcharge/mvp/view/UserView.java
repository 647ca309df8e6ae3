/*
 * Declares the shared callbacks that ScanView and ProfileView inherit. They cover retry and login
 * prompts, loading and logout signals, error codes and messages, user and appointment data, a
 * date, payment and recharge results, and a list of pile guns.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.entity.AppointmentInfo;
import com.talnobex.evcharge.network.response.entity.PileGunInfoItem;

import java.util.ArrayList;

public interface UserView extends BaseView {
    void onRetry();
    void onLoginRequired();
    void showErrorCode(int code);
    void showDate(int year, int month, int day);
    void showUserInfo(UserInfoResp userInfo);
    void showAppointment(AppointmentInfo info);
    void showError(String errorMessage);
    /**
     * Carries the trade number, subject and body, two flags for which payment channels are
     * enabled, and the amount as an int.
     */
    void showPaymentDialog(String tradeNo, String subject, String body, boolean enableAlipay, boolean enableWechat, int amount);
    void showRechargeResult(String payWay, String json, boolean aliResult, int amount);
    void showPileGunList(ArrayList<PileGunInfoItem> pileGunInfoItemArrayList);

    void hideLoading();

    void showLoading();

    void onLogout();
}
