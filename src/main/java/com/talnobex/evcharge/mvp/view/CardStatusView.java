/*
 * View contract for card status: an unread flag, three button states set by an int type (apply,
 * Appo, card), a dialog toggle and city name/code.
 */
package com.talnobex.evcharge.mvp.view;

public interface CardStatusView extends BaseView{
    void setUnReadFlag(String unread);
    void setApplyBtnStatus(int type);
    void setAppoBtnStatus(int type);
    void setCardBtnStatus(int type);
    void isShowDialog(String cityName);
    void isNotShowDialog();

    void setCityData(String cityName, String cityCode);
}
