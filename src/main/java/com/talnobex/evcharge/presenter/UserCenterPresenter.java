/*
 * Drives the user centre screen. Each request method checks the network, may open a loading
 * dialog, and calls the injected ApiClient with one of six per-instance tags; the matching
 * Subscribe handler then runs on the main thread. Card, auth and customer replies open other
 * screens through ActivityNavigator instead of updating the view. Logout is sent as sendJpush
 * under logoutTag, and on success its CommonResp reply logs the user out. Three untagged events
 * (LoginInfoItem, LogoutInfo and NewMessageEvent) are passed to the view whenever they arrive.
 */
package com.talnobex.evcharge.presenter;

import android.app.Activity;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.UserInfoView;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.CardInfoResp;
import com.talnobex.evcharge.network.response.CommonResp;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.network.response.entity.CardInfo;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.network.response.entity.LogoutInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterPresenter extends BasePresenter<UserInfoView> implements UserCenterActions {

    private static final String TAG = "k7";

    /**
     * The tags run from hashCode()+1 to +6; vehicleTag (+6) is declared after loadingShown but
     * belongs to the same series.
     */
    private final int userInfoTag = this.hashCode() + 1;
    private final int cardInfoTag = this.hashCode() + 2;
    private final int authTag = this.hashCode() + 3;
    private final int logoutTag = this.hashCode() + 4;
    private final int customerTag = this.hashCode() + 5;
    /**
     * This stays true until the first loadUserInfo call that passes its checks, so only that call
     * opens a loading dialog. Later refreshes load without one, while the UserInfoResp handler
     * still dismisses the dialog on every reply.
     */
    private boolean loadingShown = true;
    private final int vehicleTag = this.hashCode() + 6;

    @Inject
    public UserCenterPresenter(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void logout(String userId) {
        // When offline, the user is told and no logout request is sent.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        // The logout request goes through sendJpush, and its reply is matched by logoutTag in the
        // CommonResp handler.
        repository.sendJpush(view.getCompositeSubscription(), userId, logoutTag);
    }

    @Override
    public void loadUserInfo(String userId) {
        if (!TTApplication.isNetworkAvailable())
            return;

        // A null user id stops the call before the one-time dialog flag is used up.
        if (null == userId)
            return;

        if (loadingShown) {
            DialogManager.showLoadingDialog(context, R.string.loading);
            loadingShown = false;
        }

        repository.getUserInfo(view.getCompositeSubscription(), userId, userInfoTag);
    }



    @Override
    public void loadCustomerInfo(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        // Unlike loadAuthInfo and loadCardInfo, this request runs without a login check.
        DialogManager.showLoadingDialog(context, R.string.loading);
        repository.getCustomerInfo(view.getCompositeSubscription(), userId, customerTag);
    }

    @Override
    public void loadAuthInfo(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // The request is sent only when ActivityNavigator.requireLogin returns true; otherwise no
        // dialog is opened.
        if(ActivityNavigator.requireLogin(context)) {
            DialogManager.showLoadingDialog(context, R.string.loading);
            repository.getAuthUserInfo(view.getCompositeSubscription(), userId, authTag);
        }
    }

    @Override
    public void loadUserVehicles(String userId) {
        //查询用户车辆列表
        TTApplication.isNetworkAvailable();

        DialogManager.showLoadingDialog(context, R.string.loading);
        // The userId argument is not used; the request is keyed by the stored user id.
        repository.getUserVehicles(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), vehicleTag);
    }

    @Override
    public void loadCardInfo(String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        if (!ActivityNavigator.requireLogin(context)) {
            return;
        }
        DialogManager.showLoadingDialog(context, R.string.loading);
        // The reply is handled by the CardInfoResp handler, which opens a card screen instead of
        // updating the view.
        repository.getBankCards(view.getCompositeSubscription(), userId, cardInfoTag);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserVehicleResp resp) {
        // The dialog is dismissed before the tag check, so this runs for every UserVehicleResp
        // received.
        DialogManager.dismissLoadingDialog();
        if (resp.getTag() == vehicleTag) {
            // The boolean tells the view whether the reply had data; the response itself is passed
            // in both cases.
            if (resp.hasAdaptaData()) {
                view.showVehicles(resp,true);
            } else {
                view.showVehicles(resp,false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {
        if (resp.getTag() == userInfoTag) {
            DialogManager.dismissLoadingDialog();
            // A failed reply shows the server message; a success without data leaves the view as
            // it is.
            if (resp.isSuccess()) {
                if (resp.hasAdaptaData()) {
                    if(view!=null) {
                        view.showUserInfo(resp.getData().getUserInfo());
                    }
                }
            } else {
                ViewUtils.showMessage(context,resp.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardInfoResp resp) {
        if (resp.getTag() == cardInfoTag) {
            DialogManager.dismissLoadingDialog();
            if (resp.hasAdaptaData()) {
                CardInfo cardInfo = resp.getData().getCardInfo();
                // A status of 2, or a reply without data, opens the card application screen; any
                // other status opens the status screen for that card.
                if (cardInfo.getStatus() == 2) {
                    ActivityNavigator.openCardApply(context);
                } else {
                    ActivityNavigator.openCardStatus(context, cardInfo);
                }
            } else {
                ActivityNavigator.openCardApply(context);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthUserInfoResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != authTag) {
            return;
        }
        if (ViewUtils.handleRespError(context,resp)) {
            return;
        }

        // A result of 1 opens the auth picture screen. A result of 0 opens the auth state screen
        // with the auth info, or with null when the data or info is missing. Any other result
        // shows the server message.
        if (Integer.valueOf(resp.getResult()) == 1) {
            ActivityNavigator.openAuthPicture(context);
        } else if (Integer.valueOf(resp.getResult()) == 0) {
            AuthUserInfo authUserInfo = null;
            if (resp.getData() != null) {
                if ((resp.getData() == null) || (resp.getData().getAuthUserInfo() != null)) {
                    authUserInfo = resp.getData().getAuthUserInfo();
                }
            }
            ActivityNavigator.openAuthState(context, authUserInfo);
        }  else {
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != logoutTag) {
            return;
        }
        if (ViewUtils.handleRespError(context,resp)) {
            return;
        }
        //注销事件
        if (resp.getTag() == logoutTag) {
            if (resp.hasAdaptaData()) {
                // On success, ViewUtils.logout runs with a null Activity; on failure, a fixed
                // logout-failed toast is shown instead of the server message.
                ViewUtils.logout((Activity) null);
            } else {
                ToastHelper.showShortToast(R.string.tip_logout_fail);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerResp resp) {
        //客户信息查询事件
        if (resp == null) {
            return;
        }
        if (resp.getTag() != customerTag) {
            return;
        }
        if (ViewUtils.handleRespError(context,resp)) {
            return;
        }
        // A reply that lacks data or customer info shows the server message.
        if (resp.hasAdaptaData() && resp.getData().getInfo() != null) {
            CustomerInfo customerInfo = resp.getData().getInfo();
            // Only user types 1 and 2 open the customer screen, which also receives the data's
            // getYhzdCount value; any other type gets a not-customer toast.
            if (customerInfo.getUserType() == 1
                    || customerInfo.getUserType() == 2) {
                ActivityNavigator.openCustomer(context, customerInfo, resp.getData().getYhzdCount());
            } else {
                ToastHelper.showShortToast(R.string.not_customer);
            }
        } else {
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoItem event) {
        if (event != null) {
            view.showEditSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutInfo event) {
        if (event != null) {
            if(view!=null) {
                view.showRefreshFinish();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        if (event != null) {
            if(view!=null) {
                // The unread flag is set for the stored login user id, since the event itself
                // carries no id that is read here.
                view.setUnReadFlag(TTApplication.getInstance().getLoginUserId());
            }
        }
    }


}
