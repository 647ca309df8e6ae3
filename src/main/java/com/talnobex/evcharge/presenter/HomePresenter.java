/*
 * Drives the home screen. Each query method checks connectivity, and sometimes login, before it
 * sends an ApiClient request stamped with one of this instance's tags; some also show a loading
 * dialog. Replies arrive as EventBus events on the main thread, and each handler drops events
 * whose tag is not its own. Handlers then set button states on the shared view, store values in
 * the "welcomeSharePreferences" preferences, or open screens through ActivityNavigator. Some flows
 * chain into one another: a join-auth reply with status 3 triggers the pile-join query, and a
 * charge list with fewer than two orders falls back to refresh().
 */
package com.talnobex.evcharge.presenter;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.HomeMainView;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.EditHomeCityEvent;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.network.response.ActivityPromotionsResp;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.CardInfoResp;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.MessageTextResp;
import com.talnobex.evcharge.network.response.PileJoinInfoResp;
import com.talnobex.evcharge.network.response.UnpaidChargeLogResp;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.UserInfoResp;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.network.response.entity.CardInfo;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.network.response.entity.GetPileJoinInfoItem;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.network.response.entity.UserStatusInfo;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.order.ChargingWSActivity;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页逻辑实现
 */
public class HomePresenter extends BasePresenter<HomeMainView> implements PageView {
    private static final String logTag = "y1";

    //查询用户状态标识
    private final int oneCardStatusTag = hashCode() + 1; //一卡通查询状态
    /**
     * Each tag is this instance's hashCode plus a fixed offset, one per request kind, so handlers
     * can tell their own replies apart; if hashCode() were 1000, this tag would be 1002 and
     * chargeListTag 1014.
     */
    private final int cardInfoTag = hashCode() + 2; //银行卡信息查询
    private final int pileJoinTag = hashCode() + 3; //获取桩加盟信息
    private final int userStatusTag = hashCode() + 4; //查询用户状态
    private final int authJoinTag = hashCode() + 5; //完善认证信息
    private final int promotionTag = hashCode() + 6; //获取活动信息
    private final int homePromotionTag = hashCode() + 7; //进入页面获取活动信息

    /**
     * Unlike the other tags this one is public and not final, so outside code can read or reassign
     * it; the unpaid-log handler compares against whatever value it holds at that moment.
     */
    public int unpaidChargeLogTag = hashCode() + 8; //获取未支付充电记录

    private final int userInfoTag = hashCode() + 9; //查询用户信息
    private final int messageTextTag = hashCode() + 10; //获取提示信息
    private final int activityPromotionsTag = hashCode() + 11; //广告banner栏查询
    private final int  authInfoTag = hashCode() + 12; //认证信息查询

    private final int customerTag = hashCode() + 13; //客服信息查询
    private final int chargeListTag = hashCode() + 14; //充电中的订单

    /**
     * Set to 1 by markOneCardPending; the next unpaid-log response with result "1" then opens
     * the unpaid order directly instead of a dialog, and resets this to 0.
     */
    private int oneCardPending = 0;// 为1时直接跳转未支付订单

    /**
     * Only ever written (set to 1 in markStarted); nothing in this class reads it.
     */
    private int startedFlag = 0;// 置位标识

    /**
     * The injected ApiClient becomes the repository used by most queries; queryBanner and
     * queryChargeList call ApiClient.getInstance() instead.
     */
    @Inject
    public HomePresenter(ApiClient repository) {
        this.repository = repository;
    }

 
    /**
     * 查询用户信息
     */
    @Override
    public void queryUserInfo(String token) {

        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            // Offline returns silently here, with no toast, unlike queryBanner.
            return;
        }

        // A null token sends no request and gives the view no signal at all.
        if(token==null) {

            return;
        }

        // The reply comes back as a UserInfoResp tagged userInfoTag.
        repository.getUserInfo(view.getCompositeSubscription(), token, userInfoTag);
    }

    /**
     * 查询广告banner栏
     */
    @Override
    public void queryBanner(int t) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);

            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        // The caller's t is passed as the numeric type, whereas queryPromotions fixes it at 2 and
        // queryHomePromotions at 1; the activityPromotionsTag reply is routed to showPromotions.
        ApiClient.getInstance().getActivityPromotions(view.getCompositeSubscription(),t,"2","206",activityPromotionsTag);
    }

    /**
     * 查询用户状态
     */
    @Override
    public void queryUserStatus() {
        // This form uses userStatusTag and no offline tip, so its reply only sets the appointment
        // button to 0, 1, 2 or 5 and opens no screen.
        queryUserStatus(userStatusTag, false);
    }

    @Override
    public void queryMessageText(String mac) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        repository.getMessageText(view.getCompositeSubscription(), mac, messageTextTag);
    }

    /**
     * 查询认证信息，用于桩加盟
     */
    @Override
    public void queryAuthInfoForJoin(String t) {
        // Login is checked before connectivity here, and every exit that sends no request still
        // calls setApplyBtnStatus(3), the same value that ends every path of the join flow.
        if (ActivityNavigator.requireLogin(context)) {
            //检测网络连接
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                view.setApplyBtnStatus(3);
                return;
            }

            DialogManager.showLoadingDialog(context, R.string.loading);
            // The reply is handled under authJoinTag; when the user's auth status is 3 the handler
            // chains into queryPileJoinInfo, and this loading dialog stays open until the
            // pile-join reply dismisses it.
            repository.getAuthUserInfo(view.getCompositeSubscription(), t, authJoinTag);
        } else {
            view.setApplyBtnStatus(3);
        }
    }

    /**
     * The oneCardStatusTag reply navigates, to the charge order screen, an order or the charging
     * screen depending on user status, and the true flag makes an offline state toast and stop.
     */
    @Override
    public void refresh() {
        //查询用户本人状态
        queryUserStatus(oneCardStatusTag, true);
    }

    /**
     * 获取活动信息
     */
    @Override
    public void queryPromotions() {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Type 2 and promotionTag are fixed here; the promotions handler accepts this tag but
        // calls neither showPromotions nor showMorePromotions for it.
        repository.getActivityPromotions(view.getCompositeSubscription(), 2, "2", "205", promotionTag);
    }

    /**
     * 查询客服信息
     */
    @Override
    public void queryCustomerInfo(String t) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }

        DialogManager.showLoadingDialog(context, R.string.loading);
        // The customer reply dismisses this dialog and opens the customer screen only for user
        // types 1 and 2.
        repository.getCustomerInfo(view.getCompositeSubscription(), t, customerTag);
    }

    /**
     * 查询认证信息
     */
    @Override
    public void queryAuthInfo(String t) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // Network is checked before login here, the reverse of queryAuthInfoForJoin; without login
        // no dialog is shown and no request is sent.
        if (ActivityNavigator.requireLogin(context)) {
            DialogManager.showLoadingDialog(context, R.string.loading);
            // This shares getAuthUserInfo with the join flow, but authInfoTag makes the handler
            // open the auth picture or auth state screen instead of chaining into pile join.
            repository.getAuthUserInfo(view.getCompositeSubscription(), t, authInfoTag);
        }
    }

    /**
     * 获取未支付充电记录
     */
    @Override
    public void queryUnpaidChargeLog(String t) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // No loading dialog is shown; the reply either stores "0" or stores the serial number and
        // then shows the unpaid dialog or, after markOneCardPending, opens payment directly.
        repository.getUnpaidChargeLog(view.getCompositeSubscription(), t, unpaidChargeLogTag);
    }

    /**
     * 进入页面获取活动信息
     */
    @Override
    public void queryHomePromotions() {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        // Type 1 with homePromotionTag routes a non-empty reply to showMorePromotions.
        repository.getActivityPromotions(view.getCompositeSubscription(), 1, "2", "205", homePromotionTag);
    }

     /**
      * Tap counter for countRapidTap: reaching 20 taps within 5000 ms of the first tap triggers the
      * package lookup and restarts the count.
      */
     int rapidTapCount = 0;//连续点击的次数
     long firstTapTime = 0;//第一次点击的时间
     long lastTapTime = 0;//最后一次点击的时间
    @Override
    public void countRapidTap() {
        rapidTapCount++;
        if(rapidTapCount==1){
            // Only the first tap of a run records its start time.
            firstTapTime = System.currentTimeMillis();
        }
        lastTapTime = System.currentTimeMillis();
        // Trace: twenty taps spread from 0 ms to 4900 ms keep the difference under 5000, so the
        // twentieth runs the lookup and the count goes back to 0.
        if(lastTapTime - firstTapTime<5*1000){            //五秒点击二十次
            if(rapidTapCount==20){

                try {
                    // Any exception from the lookup is printed and swallowed, so the count is
                    // still reset below.
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                rapidTapCount = 0;//恢复为0
            }
        }else {
            // A tap landing 5000 ms or more after firstTapTime drops the whole run.
            rapidTapCount = 0;
        }
        // Trace: first tap at 0 ms, next at 6000 ms; the branch above sets the count to 0, this
        // line sets firstTapTime to 6000, and the next tap becomes count 1 and records its own
        // start time, so the 6000 ms tap is not counted.
        if(System.currentTimeMillis()-firstTapTime>5*1000){
            rapidTapCount = 0;
            firstTapTime = System.currentTimeMillis();//刷新为当前时间
        }

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageTextResp resp) {

        // The bus delivers every MessageTextResp to every subscriber, so replies to other requests
        // are ignored here.
        if (resp.getTag() != messageTextTag) {
            return;
        }

        // On success with no adaptable data nothing is shown and no error appears.
        if (resp.isSuccess()) {
            //获取数据成功
            if (resp.hasAdaptaData()) {
                if (view != null) {
                    view.showMessage(resp.getData());
                }
            }

        } else {
            //显示服务器返回的错误提示
            ViewUtils.showErrorMessage(context, resp.getMessage());
        }

    }

    /**
     * 查询卡信息
     * @param t
     */
    @Override
    public void checkCardStatus(String t) {
        // This follows the same login-then-network order and status-3 reset as the join flow,
        // applied to the card button.
        if (ActivityNavigator.requireLogin(context)) {
            //检测网络连接
            if (!TTApplication.isNetworkAvailable()) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                view.setCardBtnStatus(3);
                return;
            }

            DialogManager.showLoadingDialog(context, R.string.loading);
            // The card reply dismisses the dialog, opens the apply or status screen, and resets
            // the card button to 3.
            repository.getBankCards(view.getCompositeSubscription(), t, cardInfoTag);
        } else {
            view.setCardBtnStatus(3);
        }
    }

    public void markOneCardPending() {
        // The flag is consumed by the next unpaid-log reply whose result is "1"; replies with
        // other results leave it set.
        oneCardPending = 1;
    }

    @Override
    public void queryPileJoinInfo(String t) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            // No toast or dialog is shown here; the pile-join reply dismisses any dialog still
            // open from queryAuthInfoForJoin.
            view.setApplyBtnStatus(3);
            return;
        }
        //获取桩加盟信息
        repository.getPileJoinInfo(view.getCompositeSubscription(), t, pileJoinTag);
    }



    /**
     * 查询用户当前状态
     */
    private void queryUserStatus(int tag, boolean isShowTip) {
        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            // Only a true isShowTip stops an offline request; with false, as from
            // queryUserStatus(), the request is still sent.
            if (isShowTip) {
                ToastHelper.showShortToast(R.string.network_disconnect_text);
                view.setAppoBtnStatus(3);
                return;
            }
        }
        //查询用户本人状态
        repository.getUserCurrentStatus(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), tag);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {

        if (resp.getTag() != userInfoTag) {
            return;
        }

        if (resp.isSuccess()) {
            //获取数据成功
            if (resp.hasAdaptaData()) {
                if (view != null) {
                    view.showUserInfo(resp.getData().getUserInfo());
                    // showTabBadge takes the user type and user origin from the same user info
                    // object passed to showUserInfo.
                    view.showTabBadge(resp.getData().getUserInfo().getUserType(), resp.getData().getUserInfo().getUserFrom());
                }
            }
        } else {
            //显示服务器返回的错误提示
            ViewUtils.showErrorMessage(context, resp.getMessage());
        }

    }

    @Override
    public void markStarted() {
        startedFlag = 1;
    }

    @Override
    public void queryChargeList(String userId, String type) {


        //检测网络连接
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }

        // The ChargeListResp handler dismisses this dialog.
        DialogManager.showLoadingDialog(context,R.string.requesting);

        // userId and type are not used; the request lists this user's charge orders with type
        // "3".
        ApiClient.getInstance().getChargeList(view.getCompositeSubscription(), TTApplication.getInstance().getLoginUserId(), "3", chargeListTag);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnpaidChargeLogResp resp) {
        if (resp == null) {
            return;
        }

        if (resp.getTag() != unpaidChargeLogTag) {
            return;
        }

        // Result "0" tells the view to skip the dialog and stores "0" under getUnpaidChargeLog;
        // results other than "0" and "1" change nothing.
        if(resp.getResult().equals("0")) {
            view.isNotShowDialog();
            SpUtils.save(context, "welcomeSharePreferences", "getUnpaidChargeLog" , ("0"));
        }

        if(resp.getResult().equals("1")) {
            SpUtils.save(context, "welcomeSharePreferences", "getUnpaidChargeLog" , resp.getData().getSerialNumber());
            // Example: after markOneCardPending, a "1" reply opens payment for that serial number
            // and clears the flag, so the next "1" reply shows the dialog again.
            if(oneCardPending == 1) {
                ActivityNavigator.openPayInfo(context, resp.getData().getSerialNumber());
                oneCardPending = 0;
            } else
                view.isShowDialog(resp.getData().getSerialNumber());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserCurrentStatusResp resp) {
        if (resp == null) {
            return;
        }
        //一卡通查询状态、查询用户状态
        if (resp.getTag() != oneCardStatusTag && resp.getTag() != userStatusTag) {
            return;
        }

        // On error only the one-card path resets the appointment button; the userStatusTag path
        // leaves it unchanged.
        if (ViewUtils.handleResponseError(context, resp)) {
            if (resp.getTag() == oneCardStatusTag) {
                view.setAppoBtnStatus(3);
            }
            return;
        }

        if (resp.getTag() == oneCardStatusTag) {

            if (resp.hasAdaptaData()) {
                UserStatusInfo statusInfo = resp.getData().getUserStateInfo();

                // isMultipe is stored under "oneCardStatus" on both tag paths.
                SpUtils.save(context, "welcomeSharePreferences", "oneCardStatus" , (statusInfo.getIsMultipe()));

                //有待支付订单
                if (statusInfo.getOrderPayStatus() == 1) {
                    // A pending payment sets 4 and returns before the final reset to 3.
                    view.setAppoBtnStatus(4);
                    return;
                }

                // Status 0 or an empty serial number wins over every other status, since this
                // check runs first.
                if (statusInfo.getUserStatus() == 0 || ViewUtils.isEmpty(statusInfo.getSerialNumber())) {
                    ActivityNavigator.openChargeOrder(context);
                } else if (statusInfo.getUserStatus() == 1) {
                    // lockState -1 opens the order, lockState 1 starts charging only when
                    // appointmentStartStatus is 1, and any other lockState opens the order.
                    if (statusInfo.getLockState() == -1) {
                        ActivityNavigator.openOrder(context, resp);
                    } else if (statusInfo.getLockState() == 1) {
                        if (statusInfo.getAppointmentStartStatus() == 1) {//预约跳转
                            // The lockState != -1 argument is true here because lockState is 1.
                            ActivityNavigator.startChargingDelayed(context, statusInfo.getGunNum(), "", statusInfo.getSerialNumber(), false, statusInfo.getLockState() != -1, 99, 0);
                        } else {
                            ActivityNavigator.openOrder(context, resp);
                        }
                    } else {
                        ActivityNavigator.openOrder(context, resp);
                    }
                } else if (statusInfo.getUserStatus() == 2 || statusInfo.getUserStatus() == 4 || statusInfo.getUserStatus() == 5) {
                    // When an activity with ChargingWSActivity's simple name is already running,
                    // no second start is made.
                    if (!ViewUtils.isActivityRunning(context, ChargingWSActivity.class.getSimpleName())) {
                        ActivityNavigator.startChargingDelayed(context, statusInfo.getGunNum(), "", statusInfo.getSerialNumber(), false, statusInfo.getLockState() != -1, 99, 0);
                    }
                }
            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }

            // This line is reached after every outcome except a pending payment, including the
            // no-data toast.
            view.setAppoBtnStatus(3);
        } else if (resp.getTag() == userStatusTag) {
            if (resp.hasAdaptaData()) {
                // If data or state info is missing, the method returns without touching the
                // button.
                if (resp.getData() == null || resp.getData().getUserStateInfo() == null) {
                    return;
                }
                UserStatusInfo statusInfo = resp.getData().getUserStateInfo();

                SpUtils.save(context, "welcomeSharePreferences", "oneCardStatus" , (statusInfo.getIsMultipe()));

                //有待支付订单
                if (statusInfo.getOrderPayStatus() == 1) {
                    // A pending payment gives 5 on this path, where the one-card path gives 4.
                    view.setAppoBtnStatus(5);
                    return;
                }
                // These checks are not exclusive: status 1 with an empty serial sets 0 and then 1,
                // leaving 1, and status 3 with a serial sets nothing.
                if (statusInfo.getUserStatus() == 0 || ViewUtils.isEmpty(statusInfo.getSerialNumber())) {
                    view.setAppoBtnStatus(0);
                }
                if (statusInfo.getUserStatus() == 1) {
                    view.setAppoBtnStatus(1);
                }
                if (statusInfo.getUserStatus() == 2 || statusInfo.getUserStatus() == 4 || statusInfo.getUserStatus() == 5) {
                    view.setAppoBtnStatus(2);
                }

            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardInfoResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != cardInfoTag) {
            return;
        }
        // The dialog is dismissed only after the tag check, so card replies for other tags leave
        // it open.
        DialogManager.dismissLoadingDialog();

        if (ViewUtils.handleResponseError(context, resp)) {
            view.setCardBtnStatus(3);
            return;
        }
        if (resp.hasAdaptaData()) {
            CardInfo cardInfo = resp.getData().getCardInfo();
            // Status 2 opens the apply screen, the same as a reply with no data.
            if ((cardInfo.getStatus() == 2)) {
                ActivityNavigator.openCardApply(context);
            } else {
                ActivityNavigator.openCardStatus(context, cardInfo);
            }
        } else {
            ActivityNavigator.openCardApply(context);
        }
        // After either screen opens, the card button is reset to 3.
        view.setCardBtnStatus(3);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PileJoinInfoResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != pileJoinTag) {
            return;
        }
        DialogManager.dismissLoadingDialog();
        // handleResponseError screens errors first, and a non-success that passes it still shows
        // the server message.
        if (ViewUtils.handleResponseError(context, resp)) {
            view.setApplyBtnStatus(3);
            return;
        }
        if (resp.isSuccess()) {
            if (resp.hasAdaptaData()) {
                //有认证信息
                GetPileJoinInfoItem joinInfoItem = resp.getData().getAllianceInfo();
                ActivityNavigator.openPileJoin(context, joinInfoItem);
            } else {
                //没有认证信息
                ActivityNavigator.openJoinAgreement(context);
            }
        } else {
            ViewUtils.showErrorMessage(context, resp.getMessage());
        }
        view.setApplyBtnStatus(3);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthUserInfoResp resp) {
        if (resp == null) {
            return;
        }
        if (resp.getTag() != authJoinTag && resp.getTag() != authInfoTag) {
            return;
        }

        // Only join errors go through handleResponseError here, called with false; authInfoTag
        // replies go straight to result parsing.
        if (resp.getTag() == authJoinTag && ViewUtils.handleResponseError(context, resp, false)) {
            view.setApplyBtnStatus(3);
            DialogManager.dismissLoadingDialog();
            return;
        }
        if (resp.getTag() == authInfoTag) {
            DialogManager.dismissLoadingDialog();
            // The result string is parsed as an integer: 1 opens the auth picture screen, 0 opens
            // the auth state screen with possibly null info, and anything else shows a toast.
            if (Integer.valueOf(resp.getResult()) == 1){
                ActivityNavigator.openAuthPicture(context);
            } else if (resp.getTag() == authInfoTag & Integer.valueOf(resp.getResult()) == 0) {
                AuthUserInfo userInfo = null;
                if (resp.getData() != null && resp.getData().getAuthUserInfo() != null) {
                    userInfo = resp.getData().getAuthUserInfo();
                }
                ActivityNavigator.openAuthState(context, userInfo);
            } else {
                ToastHelper.showShortToast(resp.getMessage());
            }
        }

        if (resp.getTag() == authJoinTag) {

            if (resp.hasAdaptaData()) {

                // Only auth status 3 chains into the pile-join query; any other status or missing
                // info shows the unauthorised tip.
                if (resp != null && resp.getData() != null && resp.getData().getAuthUserInfo() != null
                        && resp.getData().getAuthUserInfo().getStatus() == 3) {
                    //认证成功，直接跳入桩加盟
                    queryPileJoinInfo(TTApplication.getInstance().getLoginUserId());

                } else {
                    //未认证或审核未通过，不能跳入桩加盟
                    DialogManager.dismissLoadingDialog();
                    ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
                    view.setApplyBtnStatus(3);
                }
            } else {
                DialogManager.dismissLoadingDialog();
                // With no data, result "1" shows the unauthorised tip and any other result shows
                // the server message.
                if (resp.getResult().equals("1")){
                    //未审核通过时给出的提示语
                    ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
                }else {
                    ToastHelper.showShortToast(resp.getMessage());
                }

                view.setApplyBtnStatus(3);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityPromotionsResp resp) {
        if (resp == null) {
            return;
        }

        // Three tags share this handler; each tag decides which view method, if any, receives the
        // list.
        if (resp.getTag() != promotionTag && resp.getTag() != homePromotionTag && resp.getTag() != activityPromotionsTag) {
            return;
        }

        if (ViewUtils.handleResponseError(context, resp)) {
            return;
        }

        // A null or empty promotions list shows nothing and gives no message.
        if (resp.hasAdaptaData() && resp.getData() != null && resp.getData().getActivityPromotions() != null && resp.getData().getActivityPromotions().size() > 0) {
            if (resp.getTag() == homePromotionTag) {
                //正常进入页面获取通知图标
                ((HomeMainView) view).showMorePromotions(resp.getData().getActivityPromotions());
            } else if (resp.getTag() != promotionTag && resp.getTag() == activityPromotionsTag) {
                //获取广告banner栏
                ((HomeMainView) view).showPromotions(resp.getData().getActivityPromotions());
            }
        }
    }

    /***
     * 更新定位
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationInfo locationInfo) {
        // The event only signals an update; the location itself is read from TTApplication.
        if (locationInfo != null) {
            //有效的定位信息
            AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
            view.showLocation(aMapLocation);
        }
    }

    /**
     * 更新未读消息
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        // The view is asked to refresh its unread flag for the logged-in user.
        if (event != null && view != null) {
            ((HomeMainView) view).setUnReadFlag(TTApplication.getInstance().getLoginUserId());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomerResp resp){
        if(resp==null){
            return;
        }

        if(resp.getTag()!= customerTag)
            return;
        // Dismissed after the tag check, matching the dialog shown in queryCustomerInfo.
        DialogManager.dismissLoadingDialog();
        if(ViewUtils.handleResponseError(context,resp)){
            return;
        }
        if(resp.hasAdaptaData() && resp.getData().getInfo()!=null){
            CustomerInfo customerInfo = resp.getData().getInfo();
            // User types 1 and 2 open the customer screen with the yhzd count; other types get the
            // not_customer toast.
            if(customerInfo.getUserType()==1 || customerInfo.getUserType()==2) {
                ActivityNavigator.openCustomer(context, customerInfo, resp.getData().getYhzdCount());
            }else {
                ToastHelper.showShortToast(R.string.not_customer);
            }
        } else {
            // Missing data or missing info falls back to the server's message.
            ToastHelper.showShortToast(resp.getMessage());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event){
        if(null != event){
            view.showCityList(event);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditHomeCityEvent event){
        // Unlike the city list handler, this one has no null check on the event.
        view.setCityData(event.getCityName(), event.getCityCode());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeListResp resp) {
        // The dialog is dismissed before the null and tag checks, so any ChargeListResp on the bus
        // closes it.
        DialogManager.dismissLoadingDialog();
        if(resp==null){
            return;
        }

        if(resp.getTag()==chargeListTag){
            if (!resp.hasAdaptaData()) {
                ToastHelper.showShortToast(resp.getMessage());
                return;
            }
            // Example: two or more orders show the list, while zero or one order calls refresh(),
            // which routes the user by status instead.
            if(resp.getData() != null && resp.getData().getChargeList() != null && resp.getData().getChargeList().size() >= 2) {
                view.showChargeList(resp);
            }
            else
                refresh();
        }
    }

}
