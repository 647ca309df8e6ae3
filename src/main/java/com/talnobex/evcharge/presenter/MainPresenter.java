/*
 * Drives the home screen. It logs in with a stored account, checks the app version, and fetches
 * red-packet images, red-packet offers and the user's vehicles. Each request carries one of the
 * tags derived from this instance's hash code, and the main-thread handlers drop responses whose
 * tag differs. Some results loop back through the event bus. A successful login posts the user
 * info, which the LoginInfoItem handler here receives and uses to hide loading. A failed or empty
 * version check posts a VersionEvent, which shows the empty home state and hides loading. Other
 * handlers turn plain bus events such as StationsInfo, RefreshInfo, HomeTab and AddCarEvent into
 * view calls.
 */
package com.talnobex.evcharge.presenter;

import cn.jpush.android.api.JPushInterface;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.mvp.view.HomeView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.AddCarEvent;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.network.event.VersionEvent;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.network.response.RedPacketPicResp;
import com.talnobex.evcharge.network.response.RedPacketResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.network.response.entity.RefreshInfo;
import com.talnobex.evcharge.network.response.entity.StationsInfo;
import com.talnobex.evcharge.ue.ui.view.HomeTab;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<HomeView>
    implements AccountContract {

    private final static String TAG = "w1";
    /**
     * Offsets +1 to +6 give each kind of request from one instance its own tag.
     */
    public int loginTag = this.hashCode() + 1;
    public int versionTag = this.hashCode() + 2;
    public int picTag = this.hashCode() + 3;
    public int redPacketTag = this.hashCode() + 4;
    public int spareTag = this.hashCode() + 5;
    public int vehicleTag = this.hashCode() + 6;


    @Inject
    public MainPresenter(ApiClient apiClient) {
        this.repository = apiClient;
    }

    @Override
    public void queryRedPacketPic(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        // Both red-packet queries send the same fixed arguments except the fourth, which is 0 here
        // and 1 in queryRedPacket.
        repository.getRedPacketPic(view.getCompositeSubscription(), userId, 205, 0, picTag);
    }

    @Override
    public void queryRedPacket(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getRedPacket(view.getCompositeSubscription(), userId, 205, 1, redPacketTag);
    }

    @Override
    public void queryUserVehicles(String userId) {
        // The argument only gates the call; the request itself carries the logged-in user id from
        // TTApplication.
        if (userId == null) {
            return;
        }
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getUserVehicles(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), vehicleTag);
    }


    @Override
    public void loginWithAccount(UserAccount account) {
        if (account == null) {
            return;
        }
        // The push registration id is read before the device id check, although it is only sent
        // when the account supports push.
        String regId = JPushInterface.getRegistrationID(context);
        String username = account.getAccount();
        String password = account.getPassword();
        boolean result = SettingInfo.supportPush(username);
        String models = TTApplication.getInstance().getPhoneDeviceId();
        // With no device id the login is not sent, and the view shows the account instead.
        if (models == null || models.equals("")) {
            view.showUserAccount(account);
            return;
        }
        // Accounts with push enabled send their registration id and resume push. Others send null
        // and stop push. The push call runs right after the request is issued, not after its
        // response arrives.
        if (result) {
            repository.login(view.getCompositeSubscription(), username, password, regId, models, context, loginTag);
            JPushInterface.resumePush(context);
        } else {
            repository.login(view.getCompositeSubscription(), username, password, null, models, context, loginTag);
            JPushInterface.stopPush(context);
        }
    }

    @Override
    public void checkVersion() {
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getVersionInfo(view.getCompositeSubscription(), versionTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserVehicleResp event) {
        if (event.getTag() == vehicleTag) {
            if (!event.hasAdaptaData()) {
                view.showUserVehicles(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != loginTag) {
            return;
        }

        // An expired login marks the current account as logged out ("0"), and nothing is saved.
        if (ViewUtils.isLoginExpired(context, event)) {
            UserAccount account = TTApplication.getInstance().getCurrentUser();
            if (account != null) {
                account.setLoginStatus("0");
            }
        } else {
            if (event.hasAdaptaData()) {
                // A response with data but no user info is ignored, leaving the login status as it
                // was.
                if (event.getData().getUserInfo() == null) {
                    return;
                }
                saveLoginInfo(event);
                // The info is posted only after saving, so subscribers, including the
                // LoginInfoItem handler below, see the updated account.
                EventBusManager.getInstance().post(event.getData().getUserInfo());
            } else {
                UserAccount account = TTApplication.getInstance().getCurrentUser();
                if (account != null) {
                    account.setLoginStatus("0");
                }
            }
        }
    }

    /**
     * Copies the nickname, user id, user name and auth status onto the current account, marks it
     * logged in ("1") and stores the session token. With no current account nothing is stored, not
     * even the token.
     */
    private void saveLoginInfo(LoginInfoResp event) {
        LoginInfoItem item = event.getData().getUserInfo();
        UserAccount account = TTApplication.getInstance().getCurrentUser();
        if (account != null) {
            account.setNickName(item.getNickname());
            account.setUserId(item.getUserId());
            account.setAccount(item.getUsername());
            account.setAuthStatus(item.getAuthStatus());
            account.setLoginStatus("1");
            TTApplication.getInstance().setCurrentUser(account);
            TTApplication.getInstance().setSessionToken(event.getData().getToken());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionInfoResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != versionTag) {
            return;
        }

        // A failure and a success without data both post VersionEvent, whose handler below shows
        // the empty home state and hides loading. Only a response with data leads to the update
        // prompt.
        if (event.isSuccess()) {
            if (event.hasAdaptaData()) {
                view.showVersionUpdate(event);
            } else {
                EventBusManager.getInstance().post(new VersionEvent());
            }
        } else {
            EventBusManager.getInstance().post(new VersionEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshInfo event) {
        if (event == null) {
            return;
        }
        // The string resource id names the target: map_view or stations. Any other id is ignored.
        switch (event.getId()) {
            case R.string.map_view:
                view.showNoticeEmpty();
                break;
            case R.string.stations:
                view.showRefreshDone();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final HomeTab event) {
        view.showPopup(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationsInfo event) {
        if (event == null) {
            return;
        }
        // Uses the same id routing as RefreshInfo: the map view gets nearby stations and the
        // stations tab gets the full list.
        switch (event.getId()) {
            case R.string.map_view:
                view.showNearbyStations(event.getStationsList());
                break;
            case R.string.stations:
                view.showStations(event.getStationsList());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        view.showLoginPrompt();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketPicResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != picTag) {
            return;
        }

        // Without data nothing is shown.
        if (event.hasAdaptaData()) {
            view.showRedPacketPics(event.getData().getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketResp event) {
        if (event == null) {
            return;
        }

        if (event.getTag() != redPacketTag) {
            return;
        }

        if (event.hasAdaptaData()) {
            view.showRedPacket(event.getData().getInfo());
        }
    }

    /**
     * Receives the LoginInfoItem posted after a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoItem event) {
        if (event == null) {
            return;
        }
        view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VersionEvent event) {
        if (event == null) {
            return;
        }
        view.showHomeEmpty();
        view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddCarEvent event) {
        if (event == null) {
            return;
        }
        view.showTipsDone();
    }
}
