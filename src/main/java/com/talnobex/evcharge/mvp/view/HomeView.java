/*
 * View contract for the home screen. It shows the user account, vehicles, a version update, red
 * packet info and pictures, a popup for a HomeTab, and nearby or general station lists. It also
 * has status hooks for loading, the login prompt, the banner, refresh, empty states, tips and
 * network errors.
 */
package com.talnobex.evcharge.mvp.view;

import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.RedPacketInfo;
import com.talnobex.evcharge.network.response.entity.RedPacketPicInfo;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.ue.ui.view.HomeTab;

import java.util.List;

public interface HomeView extends BaseView {

    /**
     * Receives the UserAccount database entity rather than a network response.
     */
    void showUserAccount(UserAccount userAccount);

    void showUserVehicles(UserVehicleResp data);

    void showVersionUpdate(VersionInfoResp data);

    void showRedPacket(RedPacketInfo data);

    void showPopup(HomeTab homeTab);

    void showNearbyStations(List<StationItem> result);

    void showRedPacketPics(List<RedPacketPicInfo> result);

    void showStations(List<StationItem> stationItems);

    void hideLoading();

    void showLoginPrompt();

    void hideBanner();

    void showRefreshDone();

    void showHomeEmpty();

    void showNoticeEmpty();

    void showTipsDone();

    void showNetworkError();
}
