/*
 * Runs the user's charging, bank-card, alliance-join, real-name-auth, customer and unpaid-order
 * checks: each query method sends one request tagged with this presenter's own int, and a matching
 * EventBus handler on the main thread drops any response whose tag isn't one it expects. The
 * handlers then open a page, show a toast or dialog, or set a button status on the view. The join
 * flow runs in two steps: an auth response with status 3 triggers queryPileJoinInfo, and the
 * loading dialog stays open until the pile-join response arrives. markOpenPayAfterQuery sets a
 * flag that the unpaid-log handler reads and clears.
 */
package com.talnobex.evcharge.presenter;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.mvp.view.CardStatusView;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.NewMessageEvent;
import com.talnobex.evcharge.network.response.AuthUserInfoResp;
import com.talnobex.evcharge.network.response.CardInfoResp;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.PileJoinInfoResp;
import com.talnobex.evcharge.network.response.UnpaidChargeLogResp;
import com.talnobex.evcharge.network.response.UserCurrentStatusResp;
import com.talnobex.evcharge.network.response.entity.AuthUserInfo;
import com.talnobex.evcharge.network.response.entity.CardInfo;
import com.talnobex.evcharge.network.response.entity.CustomerInfo;
import com.talnobex.evcharge.network.response.entity.GetPileJoinInfoItem;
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

public class ChargeApplyPresenter  extends BasePresenter<CardStatusView> implements ActivityUserDetailView {
	
	private static final String TAG = HomePresenter.class.getSimpleName();
	/**
	 * Each tag is this instance's hashCode plus a different offset from 1 to 13. That lets one
	 * handler tell apart the requests that share its response type, such as status versus status
	 * refresh.
	 */
	private final int userStatusTag = hashCode()+1; //用户当前状态查询
	private final int cardInfoTag = hashCode()+2; //用户的银行卡
	private final int pileJoinTag = hashCode()+3; //充电站合作商查询
	private final int userStatusRefreshTag = hashCode()+4; //用户的状态 刷新预约按钮状态

	private final int authApplyTag = hashCode()+5; // 实名认证

	private final int placeholderTagO = hashCode()+6; // 占位使用

	private final int placeholderTagP = hashCode()+7; // 占位使用

	private final int placeholderTagQ = hashCode()+9; // 占位使用

	private final int placeholderTagR = hashCode()+10; // 占位使用

	private final int placeholderTagS = hashCode()+11; // 占位使用

	public int unpaidChargeLogTag = hashCode()+8;//未支付的查询


	private final int authQueryTag = hashCode()+12; // 实名认证查询
	private final int customerInfoTag = hashCode()+13; // 客户信息查询

	@Inject
	public ChargeApplyPresenter(ApiClient apiService) {
		this.repository = apiService;
	}


	/**
	 * Does nothing without a logged-in user. The network check only happens when isShowToast is
	 * true. The refresh caller passes false, so its request goes out even while offline.
	 */
	private void requestWithNetworkCheck(int tag, boolean isShowToast){
		String userId = TTApplication.getInstance().getLoginUserId();
		if(userId == null){
			return;
		}
		if(!TTApplication.isNetworkAvailable() && isShowToast){
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			view.setAppoBtnStatus(3);
			return;
		}
		repository.getUserCurrentStatus(view.getCompositeSubscription(), userId,tag);
	}
	
	@Override
	public void refreshUserStatus() {
		requestWithNetworkCheck(userStatusRefreshTag, false);
	}

	@Override
	public void queryAuthInfoForJoin(String userId) {
		// If requireLogin is false, only the apply button is reset to status 3 and no request is
		// sent.
		if(ActivityNavigator.requireLogin(context)){
			if (TTApplication.isNetworkAvailable()) {
				DialogManager.showLoadingDialog(context,R.string.loading);
				// This loading dialog stays open on the success path. The auth handler keeps it
				// while it starts the pile-join query, and the pile-join handler dismisses it.
				repository.getAuthUserInfo(view.getCompositeSubscription(), userId, authApplyTag);
			}else {
				ToastHelper.showShortToast(R.string.network_disconnect_text);
				view.setApplyBtnStatus(3);
			}
		}else {
			view.setApplyBtnStatus(3);
		}
	}

	@Override
	public void queryPileJoinInfo(String userId) {
		if(TTApplication.isNetworkAvailable()){
			// Shows no dialog of its own. When called from the auth handler, the dialog opened in
			// queryAuthInfoForJoin is still showing.
			repository.getPileJoinInfo(view.getCompositeSubscription(), userId, pileJoinTag);
		} else {
			view.setApplyBtnStatus(3);
		}
	}

	@Override
	public void queryCustomerInfo(String userId) {
		if (TTApplication.isNetworkAvailable()) {
			DialogManager.showLoadingDialog(context,R.string.loading);
			repository.getCustomerInfo(view.getCompositeSubscription(), userId,customerInfoTag);
		}else {
			ToastHelper.showShortToast(R.string.network_disconnect_text);
		}

	}

	@Override
	public void queryAuthInfo(String userId) {
		if (TTApplication.isNetworkAvailable()) {
			// Network is checked before login here, which is the reverse of the order in
			// queryAuthInfoForJoin.
			if(ActivityNavigator.requireLogin(context)){
				// The authQueryTag response skips the isResponseError check and branches on the
				// raw result code instead.
				repository.getAuthUserInfo(view.getCompositeSubscription(), userId, authQueryTag);
			}
		}else {
			ToastHelper.showShortToast(R.string.network_disconnect_text);
		}
	}

	@Override
	public void queryUnpaidChargeLog(String userId) {
		if (TTApplication.isNetworkAvailable()) {
			repository.getUnpaidChargeLog(view.getCompositeSubscription(), userId,unpaidChargeLogTag);
		}
	}


	@Override
	public void queryBankCards(String userId) {
		if (ActivityNavigator.requireLogin(context)) {
			if (TTApplication.isNetworkAvailable()) {
				DialogManager.showLoadingDialog(context,R.string.loading);
				repository.getBankCards(view.getCompositeSubscription(), userId, cardInfoTag);
			} else {
				ToastHelper.showShortToast(R.string.network_disconnect_text);
				view.setCardBtnStatus(3);
			}
		}else {
			view.setCardBtnStatus(3);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UnpaidChargeLogResp response) {
		if (response == null)
			return;
		if(response.getTag()!=unpaidChargeLogTag){
			return;
		}
		if(response.getResult().equals("0")){
			view.isNotShowDialog();
			SpUtils.putString(context, "welcomeSharePreferences", "getUnpaidChargeLog", "0");
		}
		if(response.getResult().equals("1")){
			SpUtils.putString(context, "welcomeSharePreferences", "getUnpaidChargeLog", response.getData().getSerialNumber());
			if (openAfterQueryFlag == 1) {
				ActivityNavigator.openPayInfo(context,response.getData().getSerialNumber());
				openAfterQueryFlag = 0;
			} else {
				view.isShowDialog(response.getData().getSerialNumber());
			}
		}
	}

	/**
	 * A one-shot switch. When it is 1, the next unpaid-log result "1" opens the payment page
	 * instead of the dialog. Only that path resets it to 0, so it persists through "0" results.
	 */
	private int openAfterQueryFlag =0;


	public void markOpenPayAfterQuery() {
		openAfterQueryFlag =1;
	}


	@Override
	public void queryUserStatus() {
		requestWithNetworkCheck(userStatusTag, true);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CardInfoResp response) {
		if (response == null) {
			return;
		}
		if(response.getTag()!=cardInfoTag){
			return;
		}
		DialogManager.dismissLoadingDialog();
		if(ViewUtils.isResponseError(context, response)){
			view.setCardBtnStatus(3);
			return;
		}

		if (response.hasAdaptaData()) {
			CardInfo cardinfo = response.getData().getCardInfo();
			// 状态为2时进入申请页，否则显示银行卡状态页
			if(cardinfo.getStatus()==2){
				ActivityNavigator.openCardApply(context);
			}else{
				ActivityNavigator.openCardStatus(context,cardinfo);
			}
		} else {
			// 跳转到未申请页面
			ActivityNavigator.openCardApply(context);
		}
		view.setCardBtnStatus(3);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AuthUserInfoResp response) { //认证
		if (response == null) {
			return;
		}
		if(response.getTag()!=authApplyTag && response.getTag()!=authQueryTag){
			return;
		}

		//发起认证
		if(response.getTag()==authApplyTag){
			if(ViewUtils.isResponseError(context, response,false)){
				view.setApplyBtnStatus(3);
				DialogManager.dismissLoadingDialog();
				return;
			}
		}

		// 查询客户认证信息时
		if(response.getTag()==authQueryTag ){
			// The result string is parsed as an int: 1 opens the picture page, 0 opens the
			// auth-state page (with null info when the data is missing), and anything else toasts
			// the server message.
			if(( Integer.valueOf(response.getResult()))==1){
				ActivityNavigator.openAuthPicture(context);
			}else if((response.getTag()==authQueryTag) & ( Integer.valueOf(response.getResult()))==0){
				AuthUserInfo authUserInfo=null;
				if (response != null) {
					if (response.getData() != null ) {
						if(response.getData().getAuthUserInfo() != null){
							authUserInfo = response.getData().getAuthUserInfo();
						}
					}
					ActivityNavigator.openAuthState(context,authUserInfo);
				}
			}else{
				ToastHelper.showShortToast(response.getMessage());
			}
		}

		if(response.getTag()==authApplyTag ){
			if (response.hasAdaptaData()) {
				// Only auth status 3 moves on to the pile-join query, and the dialog stays open
				// for it. Any other status closes the dialog and shows the not-authorised toast.
				if(response!=null && response.getData()!=null && response.getData().getAuthUserInfo()!=null
						&& response.getData().getAuthUserInfo().getStatus()==3){
					//发起桩内合作商查询
					queryPileJoinInfo(TTApplication.getInstance().getLoginUserId());
				}else{
					//未通过认证
					DialogManager.dismissLoadingDialog();
					ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
					view.setApplyBtnStatus(3);
				}
			}else{//没有认证信息
				DialogManager.dismissLoadingDialog();
				// With no auth data, result "1" means the user isn't authenticated. Other results
				// show the server's own message.
				if (response.getResult().equals("1")){
					ToastHelper.showShortToast(R.string.tips_unauthuser_cannot_join);
				}else{
					ToastHelper.showShortToast(response.getMessage());
				}
				view.setApplyBtnStatus(3);
			}
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PileJoinInfoResp response) { //充电站合作商
		if (response == null) {
			return;
		}
		if(response.getTag()!=pileJoinTag){
			return;
		}
		DialogManager.dismissLoadingDialog();
		if(ViewUtils.isResponseError(context, response)){
			view.setApplyBtnStatus(3);
			return;
		}


		if(response.isSuccess()){
			if(response.hasAdaptaData()){
				GetPileJoinInfoItem getPileJoinInfoItem = response.getData().getAllianceInfo();
				// 跳转到桩合作商页面
				ActivityNavigator.openPileJoin(context,getPileJoinInfoItem);
			}else{
				// 跳转到加入合作商协议页面
				ActivityNavigator.openJoinAgreement(context);
			}
		}else{
			ViewUtils.showToast(context,response.getMessage());
		}
		view.setApplyBtnStatus(3);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CustomerResp response) { //客户信息查询
		if (response == null) {
			return;
		}
		if(response.getTag()!=customerInfoTag){
			return;
		}
		DialogManager.dismissLoadingDialog();
		// The loading dialog opened in queryCustomerInfo is dismissed above, before the error
		// check.
		if(ViewUtils.isResponseError(context, response)){
			return;
		}

		if (response.hasAdaptaData() && response.getData().getInfo()!=null) {
			CustomerInfo info = response.getData().getInfo();
			// Only user types 1 and 2 open the customer page, which also gets the count from
			// getYhzdCount. Other types get the not-a-customer toast.
			if(info.getUserType()==1 || info.getUserType()==2){
				ActivityNavigator.openCustomer(context,info,response.getData().getYhzdCount());
			}else{
				ToastHelper.showShortToast(R.string.not_customer);
			}
		}else{ //没有客户信息
			ToastHelper.showShortToast(response.getMessage());
		}
	}








	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserCurrentStatusResp response) { //用户当前状态查询
		if (response == null) {
			return;
		}
		if(response.getTag()!=userStatusTag && response.getTag()!=userStatusRefreshTag){
			return;
		}
		if(ViewUtils.isResponseError(context, response)){
			if(response.getTag()==userStatusTag){
				view.setAppoBtnStatus(3);
			}
			return;
		}

		//用户状态查询
		if(response.getTag()==userStatusTag){
			if (response.hasAdaptaData()) {
				UserStatusInfo userstatusinfo = response.getData().getUserStateInfo();
				/** 保存电卡状态*/
				SpUtils.putString(context,"welcomeSharePreferences","oneCardStatus",userstatusinfo.getIsMultipe());
				//orderPayStatus 订单未结算
				if(userstatusinfo.getOrderPayStatus()==1){
					// An unsettled order sets status 4 and returns before the final status 3, so
					// the button keeps 4.
					view.setAppoBtnStatus(4);
					return ;
				}
				// User status 0, or an empty serial number, means no current order, so the
				// charge-order page opens.
				if(userstatusinfo.getUserStatus()==0 ||ViewUtils.isEmpty(userstatusinfo.getSerialNumber())){
					ActivityNavigator.openChargeOrder(context);
				}else{
					if(userstatusinfo.getUserStatus()==1){
						if(userstatusinfo.getLockState()==-1){
							ActivityNavigator.openOrder(context, response);
						}else if(userstatusinfo.getLockState()==1){
							if(userstatusinfo.getAppointmentStartStatus()==1){
								// This branch runs only when lockState is 1, so the lock argument
								// computed below is always true here. For example, status 1, lock
								// 1 and appointment start 1 begins charging on the order's gun.
								ActivityNavigator.startChargingDelayed(context,userstatusinfo.getGunNum(),"",userstatusinfo.getSerialNumber(),false,userstatusinfo.getLockState()==-1?false:true,99,0);
							}else{
								ActivityNavigator.openOrder(context, response);
							}
						}else{
							ActivityNavigator.openOrder(context, response);
						}
					}else if(userstatusinfo.getUserStatus()==2 ||userstatusinfo.getUserStatus()==4 ||userstatusinfo.getUserStatus()==5){
						// 判断ChargingWSActivity是否运行
						if(!ViewUtils.isActivityRunning(context, ChargingWSActivity.class.getSimpleName())){
							// Statuses 2, 4 and 5 reopen the charging screen only if
							// ChargingWSActivity is not already running, which avoids a second
							// copy.
							ActivityNavigator.startChargingDelayed(context,userstatusinfo.getGunNum(),"",userstatusinfo.getSerialNumber(),false,userstatusinfo.getLockState()==-1?false:true,99,0);
						}
					}
				}
			}else{
				ToastHelper.showShortToast(response.getMessage());
			}
			view.setAppoBtnStatus(3);
		}else if(response.getTag()==userStatusRefreshTag){
			if (response.hasAdaptaData()) {
				if(response.getData()==null || response.getData().getUserStateInfo()==null){
					return;
				}
				// 预约充电文字状态
				UserStatusInfo userstatusinfo = response.getData().getUserStateInfo();
				// Unpaid order gives status 5 and stops. The checks below are separate ifs, so
				// later ones override earlier ones. For example, user status 1 with an empty
				// serial sets 0 and then 1, and the button ends at 1. Statuses outside 0, 1, 2, 4
				// and 5 that have a serial set nothing.
				if(userstatusinfo.getOrderPayStatus()==1) {
					view.setAppoBtnStatus(5);
					return;
				}
				if (userstatusinfo.getUserStatus() == 0 || ViewUtils.isEmpty(userstatusinfo.getSerialNumber())) {
					view.setAppoBtnStatus(0);
				}

				if (userstatusinfo.getUserStatus() == 1) {
					view.setAppoBtnStatus(1);
				}

				if (userstatusinfo.getUserStatus() == 2 || userstatusinfo.getUserStatus()==4 ||userstatusinfo.getUserStatus()==5) {

					view.setAppoBtnStatus(2);
				}
			}else{
				ToastHelper.showShortToast(response.getMessage());
			}
		}
	}
	
	/**
	 * 消息推送
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NewMessageEvent notice) {
		// Any non-null message event marks the current user's messages as unread, but only while a
		// view is attached.
		if(notice!=null){ //有新消息 设置BadgeView未读
			if(null != view){
				view.setUnReadFlag(TTApplication.getInstance().getLoginUserId());
			}
		}
	}

	/*
	 * 选择了城市
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CityListEvent event) {
		// Passes the chosen city's name and key straight to the view.
		view.setCityData(event.getCityName(), event.getKey());
	}


}
