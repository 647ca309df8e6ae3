/*
 * View contract for the user info screen. It covers logout completion, user info, the customer
 * response, edit success, refresh finish and the unread flag. It also covers vehicles, where
 * isFromVehMana tells the implementer which caller requested the list.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;

public interface UserInfoView extends BaseView{
    void showLogoutDone();
    void showUserInfo(UserInfoItem info);
    void showVehicles(UserVehicleResp data, boolean isFromVehMana);
    void showCustomer(CustomerResp data);
    void showEditSuccess();
    void showRefreshFinish();
    void setUnReadFlag(String unread);
}
