/*
 * View contract for the main home screen. It covers the location fix, city list, tab badges, a
 * time value, charge list, promotions (first and more), message text and user info. The last seven
 * methods repeat CardStatusView's signatures without extending it, so a class that implements both
 * satisfies them with one set of methods.
 */
package com.talnobex.evcharge.mvp.view;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.MessageTextDataResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;

import java.util.List;

public interface HomeMainView extends BaseView {
    void showLocation(AMapLocation aMapLocation);

    void showCityList(CityListEvent data);

    /**
     * selectedTab identifies the tab and number is the badge count shown on it.
     */
    void showTabBadge(int selectedTab, int number);

    void updateTime(long time);

    void showChargeList(ChargeListResp data);

    void showPromotions(List<ActivityPromotions> promotions);

    void showMorePromotions(List<ActivityPromotions> promotions);

    void showMessage(MessageTextDataResp data);

    void showUserInfo(UserInfoItem item);

    void isNotShowDialog();

    void isShowDialog(String msg);

    void setApplyBtnStatus(int type);

    void setAppoBtnStatus(int type);

    void setCardBtnStatus(int type);

    void setCityData(String cityName, String cityCode);

    void setUnReadFlag(String unread);
}
