/*
 * Hosts the main screen: a bottom tab host with one tab per HomeTab value, plus the HomeView
 * callbacks through which the presenter reports results. onCreate binds the presenter, builds the
 * tabs, tries an automatic login, checks for an update when online, handles the launch intent,
 * registers the push alias and starts location once permission is granted. A red-packet popup
 * depends on three shared fields: showRedPacketPending (set by showHomeEmpty), redPacketPics
 * (requested via hideLoading) and redPacketInfo (from showRedPacket), and showNetworkError shows
 * either the pictures or the packet. onStop and onResume work together through refreshOnResume and
 * pendingTab to redo login and switch tabs after the app returns to the foreground.
 */
package com.talnobex.evcharge.ue.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.MainPresenter;
import com.talnobex.evcharge.mvp.view.HomeView;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.VersionInfoResp;
import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.talnobex.evcharge.network.response.entity.RedPacketInfo;
import com.talnobex.evcharge.network.response.entity.RedPacketPicInfo;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.map.StationListFragment;
import com.talnobex.evcharge.ue.ui.map.StationMapFragment;
import com.talnobex.evcharge.ue.ui.view.HomeTab;
import com.talnobex.evcharge.ue.ui.view.RedPacketDialog;
import com.talnobex.evcharge.ue.ui.view.TabHostView;
import com.talnobex.evcharge.ue.ui.view.dialog.AddCarDialog;
import com.talnobex.evcharge.util.AppUpdateManager;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DoubleBackExitHelper;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.charge.ChargeDataSyncer;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Set;

/**
 * Also receives HomeFragment's user-info callback; mPresenter comes from the injector called in
 * setupActivityComponent.
 */
public class HomeActivity extends BaseIIActivity<MainPresenter> implements HomeView, HomeFragment.UserInfoCallback {

	private static final String TAG = HomeActivity.class.getSimpleName();

	// Fragment Manager
	private FragmentManager fragmentManager;

	// 软件版本检查更新
	private AppUpdateManager appUpdateManager;

	private LinearLayout container;

	// 未读消息
	private ImageView unreadFlagView;

	// 两次返回退出
	private DoubleBackExitHelper backKeyHandler;

	/**
	 * Created in initTabHost from R.id.tabhost; index 2 is the tab whose indicator carries
	 * unreadFlagView and the tab that showTipsDone selects.
	 */
	public TabHostView tabHostView;

	/**
	 * Tab requested through showPopup; it is applied and cleared in onResume rather than at once.
	 */
	private HomeTab pendingTab = null;

	/**
	 * Set by onStop when the whole app has gone to the background; onResume then forces
	 * refreshLoginState(true) once and resets it.
	 */
	private boolean refreshOnResume = false;

	// 是否展示红包
	private boolean showRedPacketPending = false;

	// 红包信息
	private RedPacketInfo redPacketInfo;

	// 红包提示框
	private RedPacketDialog redPacketDialog;

	// 新版本标识
	private boolean hasNewVersion;

	/**
	 * Null until pictures are delivered to showRedPacketPics; hideLoading treats null as "not yet
	 * requested" and asks the presenter again.
	 */
	private List<RedPacketPicInfo> redPacketPics;

	// 是否有未读消息
	private boolean hasUnreadMessage = false;

	/**
	 * Non-null only while an add-car dialog is open; each of its buttons clears it, so
	 * showUserVehicles never stacks a second dialog.
	 */
	private AddCarDialog addCarDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_content);

		// The view is bound before initView and refreshLoginState, which call into the presenter;
		// onDestroy unbinds it.
		if (null != mPresenter) {
			mPresenter.setView(this);
			mPresenter.setContext(this);
		}

		ScreenUtils.setTransparentStatusBar(this);
		ScreenUtils.setContentFitsSystemWindows(false, this);

		fragmentManager = getSupportFragmentManager();

		initView();

		// 自动登录
		refreshLoginState(false);
		// Created even when offline, because onClickEffective uses it for the update dialog's
		// buttons.
		appUpdateManager = new AppUpdateManager();
		
		//检测升级
		if (TTApplication.isNetworkAvailable()) {
			appUpdateManager.initVersionInfo(mContext, false, true);
			mPresenter.checkVersion();
		}

		handleLaunchIntent();

		// 初始化极光点推送
		initJPush();

		// Location starts only when the callback reports the permission as granted; a denial does
		// nothing further here.
		PermissionUtil.requestPermission(this, new BooleanCallback() {
			@Override
			public void doCallBack(boolean granted) {
				if(granted) {
					//判断权限后开启定位
					TTApplication.getInstance().startLocation(true, true);
				}
			}
		});
	}

	private void initTabHost() {
		tabHostView = (TabHostView) findViewById(R.id.tabhost);
		tabHostView.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
	}

	/**
	 * isLogin true forces a login with the stored account; otherwise a login happens only when the
	 * stored status is "1". When offline, the stored status is set to "0" instead, so a later
	 * online call with isLogin false will not log in. Example: onCreate passes false, so a status
	 * of "1" with the network up leads to loginWithAccount, while a network that is down turns the
	 * status into "0".
	 */
	private void refreshLoginState(boolean isLogin) {
		UserAccount attachData = TTApplication.getInstance().getCurrentUser();
		// 这个判断为网络断开后的判断
		if (!TTApplication.isNetworkAvailable()) {
			if (null != attachData) {
				attachData.setLoginStatus("0");
			}
		} else {
			if (isLogin || null != attachData && null != attachData.getLoginStatus() && attachData.getLoginStatus().equals("1")) {
				mPresenter.loginWithAccount(attachData);
			}
		}
	}

	/**
	 * 处理跳转
	 */
	private void handleLaunchIntent() {
		// Local charge data is loaded on every call, including from onNewIntent, and before the
		// null-intent check, so it also runs when there is no intent.
		new ChargeDataSyncer().loadLocalData(getCompositeSubscription());

		Intent intent = getIntent();
		if (null == intent) {
			return;
		}
		// A "reopen_app" extra of true, or a tapped push notification, opens the message screen.
		boolean isNotif = intent.getBooleanExtra("reopen_app", false) || intent.hasExtra("notificationInfo");
		if (isNotif) {
			ActivityNavigator.openMyMessage(HomeActivity.this ,true, false);
		}
	}

	/**
	 * init view
	 */
	private void initView() {
		backKeyHandler = new DoubleBackExitHelper(this);
		initTabHost();
		// setShowDividers needs API 11, hence the check against 10; 0 hides the dividers between
		// tab indicators.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			tabHostView.getTabWidget().setShowDividers(0);
		}
		initTabs();
	}

	/**
	 * 初始化底部tab
	 */
	private void initTabs() {
		// i tracks the position in HomeTab.values(); the indicator at i == 2 holds the unread
		// badge that updateUnreadBadge and showLoginPrompt toggle.
		int i = 0;
		for (final HomeTab homeTab : HomeTab.values()) {
			// The tab tag is the title resource id as a string, the same form onResume passes to
			// setCurrentTabByTag.
			TabHost.TabSpec spec = tabHostView.newTabSpec(String.valueOf(homeTab.getTitle()));
			View localView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_tab_indicator, null);
			TextView title = (TextView) localView.findViewById(R.id.tab_title);
			ImageView ic = (ImageView) localView.findViewById(R.id.tab_ic);
			if (i == 2) {
				unreadFlagView = (ImageView) (localView.findViewById(R.id.iv_flag_unread));
			}
			// getDrawable with a theme argument exists from API 21 on; earlier versions use the
			// single-argument form.
			if (android.os.Build.VERSION.SDK_INT >= 21) {
				ic.setImageDrawable(getResources().getDrawable(homeTab.getIcon(),null));
			} else {
				ic.setImageDrawable(getResources().getDrawable(homeTab.getIcon()));
			}
			title.setText(getString(homeTab.getTitle()));

			spec.setIndicator(localView);
			tabHostView.addTab(spec, homeTab.getTabClass(), homeTab.getTabArgs());
			i++;
		}
	}

	/**
	 * 极光点推送
	 */
	private void initJPush() {
		// The push registration ID itself is used as the alias; the callback only logs the result
		// code and alias.
		final String Jpush = JPushInterface.getRegistrationID(this);
		DebugLog.logWarn("DEBUG", "onCreate : jpush: " + Jpush);
		JPushInterface.setAlias(this, Jpush, new TagAliasCallback() {
			@Override
			public void gotResult(int i, String s, Set<String> set) {
				DebugLog.logWarn("DEBUG", "gotResult:i " + i + ">>s:" + s);
			}
		});
	}

	/**
	 * 红包点击关闭
	 */
	@Override
	public void hideBanner() {
		// The packet is queried only for a logged-in user whose packet is still unknown, so
		// repeated clicks on the pictures stop querying once a packet has arrived.
		if (TTApplication.getInstance().isLoggedIn() && redPacketInfo == null) {
			mPresenter.queryRedPacket(TTApplication.getInstance().getLoginUserId());
		}
	}

	@Override
	public void showNoticeEmpty() {
		StationMapFragment mapFragment = (StationMapFragment)
				fragmentManager.findFragmentByTag(String.valueOf(R.string.map_view));
		if (mapFragment != null) {
			mapFragment.onPause();
		}
	}

	/**
	 * Shows the red-packet popup and reuses one dialog instance. Without pictures it returns at
	 * once. With no packet yet it shows the pictures, whose click runs hideBanner to query the
	 * packet, and clears the pending flag. Once a packet is known, the same dialog shows the
	 * packet's details.
	 */
	@Override
	public void showNetworkError() {
		if (redPacketPics == null)
			return;
		if (redPacketDialog == null) {
			redPacketDialog = new RedPacketDialog(mContext);
		}
		if (redPacketInfo == null) {
			redPacketDialog.showPicInfos(redPacketPics, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideBanner();
				}
			});
			redPacketDialog.show();
			showRedPacketPending = false;
		} else {
			redPacketDialog.showRedPacketInfo(redPacketInfo);
		}
	}

	@Override
	public void showHomeEmpty() {
		// Only marks the popup as wanted; it appears when showRedPacketPics or hideLoading later
		// finds a non-empty picture list.
		showRedPacketPending = true;
	}

	@Override
	public void showRefreshDone() {

	}

	@Override
	public void showTipsDone() {
		// Index 2 is the third HomeTab value, the tab whose indicator carries the unread badge.
		tabHostView.setCurrentTab(2);
	}

	/**
	 * When offline, only a toast appears and GPS is not checked. With GPS off, a non-cancelable
	 * dialog offers the location settings screen (request code 0, whose result onActivityResult
	 * only passes to super) and a toast shows at the same time. With GPS on, nothing happens.
	 */
	public void checkLocationEnabled() {
		if (!TTApplication.isNetworkAvailable()) {
			ToastHelper.showShortToast(R.string.network_disconnect_text);
			return;
		}
		LocationManager locationManStr = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
		boolean enabled = locationManStr.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!enabled) {
			new AlertDialog.Builder(mContext).setTitle("提示")
					.setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
					// 取消选项
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 跳转GPS设置界面
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, 0);
				}
			})
					// false表示点击对话框以外的地方不会让对话框消失，默认为true
					.setCancelable(false).show();
			ToastHelper.showShortToast("请打开GPS");
		}
	}

	@Override
	public void showNearbyStations(List<StationItem> stationList) {
		// Looked up by the string form of R.string.map_view's id; when no fragment carries that
		// tag, the station list is dropped.
		StationMapFragment mapFragment = (StationMapFragment)
				fragmentManager.findFragmentByTag(String.valueOf(R.string.map_view));
		if (mapFragment != null) {
			mapFragment.refreshStations(stationList);
		}
	}

	@Override
	public void showRedPacketPics(List<RedPacketPicInfo> pics) {
		redPacketPics = pics;
		// The pictures are always stored; the popup opens at once only if showHomeEmpty already
		// asked for it and the list is not empty.
		if (showRedPacketPending && pics.size() > 0) {
			showNetworkError();
		}
	}

	@Override
	public void showStations(List<StationItem> stations) {
		StationListFragment listFragment = (StationListFragment)
				fragmentManager.findFragmentByTag(String.valueOf(R.string.stations));
		if (listFragment != null) {
			listFragment.replaceStations(stations);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 左按钮点击事件， 右按钮点击事件
	 */
	@Override
	public void onClickEffective(View view) {
		switch (view.getId()) {
		case R.id.cancel_btn:
			appUpdateManager.onUpdateClosed(HomeActivity.this);
			break;
		case R.id.next_btn:
			appUpdateManager.skipVersionUpdate(HomeActivity.this);
			break;
		case R.id.ok_btn:
        	appUpdateManager.requestDownloadPermission(HomeActivity.this);
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes onCreate's binding. Both image caches, disk included, are then wiped and location
		// is stopped before super.onDestroy.
		if (null != mPresenter) {
			mPresenter.setView(null);
			mPresenter.setContext(null);
		}
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		FilterHelper.clearFilterInfo(this);
		TTApplication.getInstance().destroyLocation();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled entirely by DoubleBackExitHelper and its result is returned as is; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return backKeyHandler.handleBackKey(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	/**
	 * 监听消息
	 *
	 * @param intent Intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent inside handleLaunchIntent return this new intent rather than
		// the one that first started the activity.
		setIntent(intent);
		handleLaunchIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//获取手机屏幕分辨率大小
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (refreshOnResume) {
			refreshLoginState(true);
			refreshOnResume = false;
		}
		// Switches to a tab stored by showPopup, using the same title-id tag as initTabs, and
		// clears it so the switch happens only once.
		if (pendingTab != null) {
			tabHostView.setCurrentTabByTag(String.valueOf(pendingTab.getTitle()));
			pendingTab = null;
		}
		// The badge refresh runs one second after every resume, on a Handler created on the thread
		// that runs onResume.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				updateUnreadBadge();
			}
		}, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		//判断是否处于后台
		if (ViewUtils.isAppInBackground(this)) {
			refreshOnResume = true;
		}
	}

	/**
	 * 系统未读消息
	 */
	public void updateUnreadBadge() {
		// When logged out, the badge is left as it is. When logged in, it shows if the user has an
		// unread message, or if push is registered and the stored isNewVersion value is anything
		// other than "1". Example: no unread messages, push registered and a stored "0" make the
		// badge visible.
		if (TTApplication.getInstance().isLoggedIn()) {
			hasUnreadMessage = EvMessage.hasUnreadMessage(TTApplication.getInstance().getLoginUserId());
			hasNewVersion = false;
			if (TTApplication.getInstance().isPushRegistered()) {
				if (!SpUtils.getString(mContext, "welcomeSharePreferences", "isNewVersion").equals("1")) {
					hasNewVersion = true;
				}
			}
			// Hiding first and then showing only when needed ensures that a cleared state also
			// removes a badge shown earlier.
			unreadFlagView.setVisibility(View.GONE);
			if (hasUnreadMessage || hasNewVersion) {
				unreadFlagView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void hideLoading() {
		// For a logged-in user, the first call requests the red-packet pictures; later calls, once
		// the pictures are stored, open the popup if it is pending and the list is not empty.
		if (!TTApplication.getInstance().isLoggedIn()) {
			return;
		}
		if (redPacketPics == null)
			mPresenter.queryRedPacketPic(TTApplication.getInstance().getLoginUserId());
		else if (showRedPacketPending && redPacketPics.size() > 0) {
			showNetworkError();
		}
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
		ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectHomeActivity(this);
	}

	@Override
	public void showLoginPrompt() {
		String username = TTApplication.getInstance().getLoginUserId();
		// Recomputes the unread badge with the same rules as updateUnreadBadge.
		if (TTApplication.getInstance().isLoggedIn()) {
			hasUnreadMessage = EvMessage.hasUnreadMessage(username);
			hasNewVersion = false;
			if (TTApplication.getInstance().isPushRegistered()) {
				if (!SpUtils.getString(mContext, "welcomeSharePreferences", "isNewVersion").equals("1")) {
					hasNewVersion = true;
				}
			}
			unreadFlagView.setVisibility(View.GONE);
			if (hasUnreadMessage || hasNewVersion) {
				unreadFlagView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 刷新用户信息
	 *
	 * @param response 用户信息
	 */
	@Override
	public void onUserInfo(UserInfoItem response) {
		// A response with a corId stops here. Otherwise vehicles are queried only for a logged-in
		// user with userType 3 and userFrom other than 4; for example, corId null, type 3 and from
		// 1 triggers the query, while from 4 does not.
		if (null != response.getCorId()) {
			return;
		}
		if (TTApplication.getInstance().isLoggedIn() && response.getUserType() == 3
				&& response.getUserFrom() != 4) {
			mPresenter.queryUserVehicles(TTApplication.getInstance().getLoginUserId());
		}
	}

	/**
	 * 展示用户信息
	 *
	 * @param account 用户
	 */
	@Override
	public void showUserAccount(final UserAccount account) {
		// Login with the given account waits for the permission prompt, which is explained with
		// R.string.open_phone_text; the device ID is fetched just before the login, and a refusal
		// skips both.
		PermissionUtil.requestPermissionWithRationale(HomeActivity.this, new BooleanCallback() {
			@Override
			public void doCallBack(boolean granted) {
				if (granted) {
					//保存账号
					TTApplication.getInstance().fetchDeviceId();
					mPresenter.loginWithAccount(account);
				}
			}
		}, R.string.open_phone_text);
	}

	/**
	 * 版本升级
	 */
	@Override
	public void showVersionUpdate(VersionInfoResp versionInfo) {
		appUpdateManager.checkVersion(HomeActivity.this, versionInfo, false, dialogWidth, HomeActivity.this, this);
	}

	@Override
	public void showPopup(HomeTab tab) {
		// Only stored here; the tab switch happens in onResume, so a call made while the screen is
		// visible takes effect at the next resume.
		pendingTab = tab;
	}

	/**
	 * 红包是否存在
	 * @param item 红包信息
	 */
	@Override
	public void showRedPacket(RedPacketInfo item) {
		// The packet is stored even when no pictures are loaded; in that case showNetworkError
		// returns early and the packet is shown only on a later call.
		redPacketInfo = item;
		showNetworkError();
	}

	@Override
	public void showUserVehicles(UserVehicleResp response) {
		// No dialog is shown when the tab index is 1 (which the dialog's second button sets) or
		// when the stored addCar value is "0" (which the third button writes); an existing dialog
		// is never replaced.
		if (TTApplication.getInstance().getTabIndex() == 1) {
			return;
		}
		if (SpUtils.getString(mContext, "welcomeSharePreferences", "addCar").equals("0")) {
			return;
		}
		if (addCarDialog == null) {
			addCarDialog = new AddCarDialog(mContext);
			addCarDialog.setFirstButtonListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//添加车辆
					ActivityNavigator.openAddCar(mContext, 4, (GetUserVehicleItem) null);
					addCarDialog.dismiss();
					// Clearing the field lets a later showUserVehicles build a fresh dialog.
					addCarDialog = null;
				}
			});
			addCarDialog.setSecondButtonListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TTApplication.getInstance().setTabIndex(1);
					addCarDialog.dismiss();
					addCarDialog = null;
				}
			});
			addCarDialog.setThirdButtonListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addCarDialog.dismiss();
					// Storing "0" makes every later showUserVehicles return before building the
					// dialog.
					SpUtils.putString(mContext, "welcomeSharePreferences", "addCar", "0");
					addCarDialog = null;
				}
			});
			addCarDialog.show();
		}
	}
	
}
