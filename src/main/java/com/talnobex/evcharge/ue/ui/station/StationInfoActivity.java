/*
 * Shows one charging station's details: it reads stationId from the launching intent, asks the
 * presenter to load it, and fills the screen when the presenter calls showDetailInfo. A toolbar
 * menu popup offers navigation, a collect toggle, feedback and, unless hidden, sharing, and each
 * choice first dismisses the popup. Navigation checks GPS, requests permissions and starts an
 * app-wide location request, which onStop stops again; showDetailLocation then routes from the fix
 * to the station. The collect state is kept only as the popup's label text, which
 * updateCollectIcon writes and isCollected reads back. Sharing opens a share board whose content
 * for each platform is built in shareStation.
 */
package com.talnobex.evcharge.ue.ui.station;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.mvp.view.StationDetailView2;
import com.talnobex.evcharge.presenter.StationDetailPresenter2;
import com.talnobex.evcharge.network.response.data.StationInfoDataResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.StationPic;
import com.talnobex.evcharge.network.response.entity.stationActsInfoItem;
import com.talnobex.evcharge.ui.adapter.StringAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.BannerGlideLoader;
import com.talnobex.evcharge.ue.ui.view.ConfirmDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * Passed as the click listener for the toolbar actions, the popup rows, the map view and the
 * confirm dialog; onClickEffective branches on the ids of those views.
 */
public class StationInfoActivity extends BaseIIActivity<StationDetailPresenter2> implements StationDetailView2 , com.youth.banner.listener.OnBannerListener {

	private Banner banner;

	/**
	 * Titles of the station's activities, kept index-aligned with actIds so that list row i opens
	 * the id at the same index.
	 */
	private ArrayList<String> actTitles = new ArrayList<String>();

	private StringAdapter adapter;

	private ListView spareListView;

	private ListView acList;

	private RelativeLayout dianfeiLayout;

	private ImageView acListImg;

	private ArrayList<String> actIds = new ArrayList<String>();

	private String stationId;

	/**
	 * Menu popup and its content view, built once in initToolbar; popupView also holds the collect
	 * label that stands for the collect state.
	 */
	private PopupWindow popupWindow;

	private View popupView;

	/**
	 * Last data passed to showDetailInfo; it stays null until then, so the map, share and
	 * navigation paths check it before use.
	 */
	private StationInfoDataResp stationInfoData;

	public ConfirmDialog dialog;
    private boolean requestFlag = false;

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
		// Builds a per-activity component on top of the shared app component and injects into this
		// activity.
		ActivityComponentImpl
				.newBuilder()
				.appComponent(appComponent)
				.build()
				.injectStationInfoActivity(this);
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() is dereferenced directly, so the starting intent must carry a stationId
		// extra.
		stationId = getIntent().getExtras().getString("stationId");
		// The content view must be set before initToolbar, which looks up the toolbar, banner and
		// map views.
		setContentView(R.layout.fragment_station_info);
		if (mPresenter != null) {
            // The view is attached before the query so the presenter's callbacks have a target.
            mPresenter.setView(this);
            mPresenter.setContext(this);
		}
		initToolbar();
		// Starts the load; results come back through the StationDetailView2 callbacks such as
		// showDetailInfo or hideDetail.
		mPresenter.queryStationInfo(stationId);
	}

	@Override
	protected void onDestroy() {
	    // Clears view and context so the presenter stops referring to this activity once it is
	    // destroyed.
	    if (mPresenter != null) {
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// banner is assigned in initToolbar during onCreate, so it already exists by the first
		// onResume.
		banner.startAutoPlay();
		super.onResume();
	}

	@Override
	public void onStop() {
        // Stops the location request that the navigation menu item may have started.
        TTApplication.getInstance().stopLocation();
		banner.stopAutoPlay();
		super.onStop();
	}

    private void initToolbar() {
        TTToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.titlebar_sation_detail);
        toolbar.setRightAction(R.drawable.ic_menu, this);
        toolbar.setSupportBack(this);
        banner = (Banner) viewHelper.getView(R.id.banner);
        viewHelper.setClickListener(R.id.showMap, this);

        // The banner starts with one placeholder picture from a local drawable; bindStationInfo
        // replaces it only when the station has pictures.
        ArrayList images = new ArrayList<>();
        StationPic pic = new StationPic();
        pic.setImgSrc(R.drawable.bg_default);
        images.add(pic);
        banner.setImages(images).setImageLoader(new BannerGlideLoader()).setOnBannerListener(this).start();
		// The popup has one row per menu item: three when sharing is hidden, four when the share
		// row is shown.
		if (popupWindow == null) {
			popupView = getLayoutInflater().inflate(R.layout.popupwindow, null);
			if (!ViewUtils.isShareHidden(mContext)){
				popupView.findViewById(R.id.shareZone).setVisibility(View.VISIBLE);
				popupView.findViewById(R.id.shareZone).setOnClickListener(this);
			} else {
				popupView.findViewById(R.id.shareZone).setVisibility(View.GONE);
			}
			popupView.findViewById(R.id.collectZone).setOnClickListener(this);
			popupView.findViewById(R.id.feedbackZone).setOnClickListener(this);
			popupView.findViewById(R.id.navZone).setOnClickListener(this);
			// Width is a third of mWidth, and each row is one common item size plus one x1
			// divider; e.g. mWidth 1080 and a row of 50.5 give 360 by 151 with three rows, or 202
			// with four, after truncation.
			int wi = mWidth / 3;
			float popHei = getResources().getDimension(R.dimen.item_size_common) + getResources().getDimension(R.dimen.x1);
			if (ViewUtils.isShareHidden(mContext)){
				popupWindow = new PopupWindow(popupView, wi, (int)(popHei * 3));
			} else {
				popupWindow = new PopupWindow(popupView, wi, (int)(popHei * 4));
			}

			popupWindow.setAnimationStyle(R.style.popup_window_anim);// 动画播放
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			popupWindow.setFocusable(true); // popupWindow需要手动调用update（）方法
			popupWindow.setOutsideTouchable(true); // 点击其他位置可以使popupWindow消失
			popupWindow.update();
		}
    }

    @Override
    public void onClickEffective(View v) {
		int id = v.getId();
		if (id == R.id.leftActionView) {
				finish();
		} else if (id == R.id.rightActionView) {
				showPopup(v);
		} else if (id == R.id.navZone) {
                // Only the GPS provider is checked; when it is off, a confirm dialog asks to
                // enable it and nothing else happens.
                popupWindow.dismiss();
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				if (!isOpen) {
				    showDialog(-1, R.string.open_gps, this, null);
                } else {
                    // A declined permission ends the flow; when accepted, a loading dialog is
                    // posted to the UI thread and the application object starts locating.
                    PermissionUtil.requestLocationAndStorage(this, new BooleanCallback() {
                        @Override
                        public void doCallBack(boolean accept) {
                            if (!accept) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.showLoadingDialog(StationInfoActivity.this, R.string.loading);
                                }
                            });
                            TTApplication.getInstance().startLocation(true, false);
                        }
                    });
                }
		} else if (id == R.id.collectZone) {
				// Collecting requires a network connection and a logged-in user.
				popupWindow.dismiss();
				if (!TTApplication.isNetworkConnected()) {
					ToastHelper.showShortToast(R.string.network_disconnect_text);
					return;
				}
				if (!ActivityNavigator.requireLogin(this)){
					return;
				}
				// The row stays disabled until showDetailCount re-enables it, so repeated taps
				// cannot send overlapping toggles.
				popupView.findViewById(R.id.collectZone).setEnabled(false);
				// The state read from the label is passed so the presenter knows the current side
				// before toggling.
				mPresenter.toggleCollect(isCollected(), stationId);
		} else if (id == R.id.shareZone) {
				popupWindow.dismiss();
				shareStationInfo();
		} else if (id == R.id.showMap) {
				// The map opens only once the station info item has loaded.
				if (stationInfoData == null || stationInfoData.getInfoItem() == null) {
					return;
				}
				ActivityNavigator.openMapDisplay(this, stationInfoData.getInfoItem());
		} else if (id == R.id.feedbackZone) {
				popupWindow.dismiss();
				ActivityNavigator.openFeedback(this, stationId);
		} else if (id == R.id.ok_btn || id == R.id.cancel_btn) {
				// Both confirm-dialog buttons just close it; showDialog was given this activity as
				// the ok listener.
				dialog.dismiss();
		}
    }

	/**
	 * True exactly when the label shows ictext_collect, that is when updateCollectIcon was last
	 * called with true; bindStationInfo does that for collection status 0.
	 */
	private boolean isCollected() {
		return ((TextView) popupView.findViewById(R.id.tvCollection)).getText().toString().equals(getString(R.string.ictext_collect));
	}

	private void shareStationInfo() {
		// Sharing does nothing until station data with a non-null name has loaded.
		if (stationInfoData != null && stationInfoData.getInfoItem() != null) {
			String stationName = stationInfoData.getInfoItem().getStationName();
			if (stationName != null) {
				shareStation(stationId, stationInfoData.getInfoItem().getStationName());
			}
		}
	}

    @Override
    public void setDetailFavorite(boolean isCollect) {
        // Uses the same icon mapping as updateCollectIcon but leaves the label alone, so
        // isCollected is unaffected.
        if (isCollect) {
            ((ImageView) popupView.findViewById(R.id.collect_img)).setImageResource(R.drawable.bar_coll_black);
        } else {
            ((ImageView) popupView.findViewById(R.id.collect_img)).setImageResource(R.drawable.bar_coll_yellow);
        }
    }

    @Override
    public void showDetailLocation(AMapLocation location) {
		// Any missing piece ends navigation with the loading dialog dismissed and a failure toast.
		if (location == null || stationInfoData == null || stationInfoData.getInfoItem() == null) {
			DialogManager.dismissLoadingDialog();
			ToastHelper.showShortToast(R.string.nav_fail_text);
			return;
		}
		ActivityNavigator.openGpsNav(this, location.getLatitude(), location.getLongitude(), ViewUtils.toDouble((Object) stationInfoData.getInfoItem().getLat()), ViewUtils.toDouble((Object) stationInfoData.getInfoItem().getLon()));
    }

    @Override
    public void showDetailCount(int size) {
        // Only a size of 3 re-enables the collect row that the collect click disabled; any other
        // size leaves it disabled.
        if (size == 3) {
            popupView.findViewById(R.id.collectZone).setEnabled(true);
        }
    }

	@Override
	public void hideDetail() {
		viewHelper.showErrorView();
	}

	@Override
	public void onDetailRefresh() {
		// Flips the stored collect state, so the next isCollected call returns the opposite value.
		updateCollectIcon(!isCollected());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the share SDK so it can finish shares that returned from another
		// app.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showDetailInfo(StationInfoDataResp data) {
		viewHelper.showContentView();
		bindStationInfo(data);
	}

	/**
	 * update ui
	 */
	private void bindStationInfo(StationInfoDataResp info) {
		// Activities are bound first and stationInfoData is set next; everything after that
		// assumes getInfoItem() is non-null.
		showStationActs(info);
        this.stationInfoData = info;
		String address = info.getInfoItem().getAddress();
		String stationName = info.getInfoItem().getStationName();
		// The score shown is fixed at 5.0 and does not come from the response.
		double score = 5.0;
		String notice = info.getInfoItem().getPromptMessage();
		// Each fee range shows as the formatted minimum, a tilde, then the formatted maximum.
		String stationfee = ViewUtils.formatElectricFee(info.getInfoItem().getEleMin()) + "~" + ViewUtils.formatElectricFee(info.getInfoItem().getEleMax());
		String stayfee = ViewUtils.formatValue((Object) info.getInfoItem().getStayMin()) + "~" + ViewUtils.formatValue((Object) info.getInfoItem().getStayMax());
		String servicefee = ViewUtils.formatValue((Object) info.getInfoItem().getSerMin()) + "~" + ViewUtils.formatValue((Object) info.getInfoItem().getSerMax());
		Object stopfee = info.getInfoItem().getParkingFees();
		viewHelper.setText(R.id.address, address);
		viewHelper.setText(R.id.stationName, stationName);
		viewHelper.setText(R.id.station_score_tx, String.valueOf(score));
        viewHelper.setText(R.id.stayfee, stayfee);
        viewHelper.setText(R.id.servicefee, servicefee);
        viewHelper.setText(R.id.chargefee, stationfee);
		// 停车费未知时清空单位
		String parkingFee = stopfee == null ? getString(R.string.unknown_tx) : ViewUtils.formatValue(stopfee);
		// An unknown parking fee shows unknown_tx with its unit label cleared, so no stray unit
		// follows it.
		if (stopfee == null){
			TextView stopfeeunit = (TextView) viewHelper.getView(R.id.stopfeeunit);
			stopfeeunit.setText("");
		}
		viewHelper.setText(R.id.stopfee,  parkingFee);

		// Collection status 0 maps to the collect label and black icon; any other value maps to
		// the uncollect label and yellow icon.
		updateCollectIcon(info.getInfoItem().getCollectionStatus() == 0);

        //设置公用专用图标
		TextView useStateText = (TextView) viewHelper.getView(R.id.use_state_text);
		ImageView useStateImg = (ImageView) viewHelper.getView(R.id.use_state_img);
        int isPublic = info.getInfoItem().getIsPublic();
        // Only 1 shows the green public badge; any other value shows the red dedicated badge.
        if (isPublic == 1) {
			useStateImg.setImageResource(R.drawable.bar_pulish_green);
			useStateText.setText(R.string.public_text);
			useStateText.setTextColor(ContextCompat.getColor(mContext, R.color.viewbgGreen));
		} else {
			useStateImg.setImageResource(R.drawable.bar_zy_red);
			useStateText.setText(R.string.dedicated_text);
			useStateText.setTextColor(ContextCompat.getColor(mContext, R.color.textColorRedC16));
		}

        //设置限高显示
        double maxHeight = info.getInfoItem().getHeight();
		// A height of exactly 0 shows the no-limit text; any other value is formatted into
		// limit_height2_tx.
		if (maxHeight == 0) {
			viewHelper.setTextRes(R.id.limit_height_tv, R.string.not_limit_height_tx);
        } else {
			viewHelper.setText(R.id.limit_height_tv, String.format(getString(R.string.limit_height2_tx), ViewUtils.formatValue(Double.valueOf(info.getInfoItem().getHeight()))));
        }
		//开放时间固定显示
        viewHelper.setText(R.id.open_time_tv, String.format(getString(R.string.open_time_tx), "00:30", "23:40"));

		// The notice row is only ever made visible here, for a non-null, non-empty message; it is
		// never hidden again.
		if (notice != null && !notice.equals("")) {
			((LinearLayout)viewHelper.getView(R.id.notice_ll)).setVisibility(View.VISIBLE);
			viewHelper.setText(R.id.notice, notice);
		}
		// An empty or null picture list keeps the placeholder banner image.
		if (info.getStationPics() != null && info.getStationPics().size() > 0) {
		    banner.update(info.getStationPics());
		}
	}

	/**
	 * Fills the activity list and sizes it to its full content height; the arrow image shows only
	 * when the station has activities.
	 */
	public void showStationActs(StationInfoDataResp resp) {
		acListImg = (ImageView) findViewById(R.id.ac_list_img);
		new ArrayList<stationActsInfoItem>();
		acList = (ListView) findViewById(R.id.ac_list);
		dianfeiLayout = (RelativeLayout) findViewById(R.id.dianfei);
		adapter = new StringAdapter(this);
		if (resp.getStationActs() != null && !resp.getStationActs().isEmpty()) {
			acListImg.setVisibility(View.VISIBLE);
			for (int i = 0; i < resp.getStationActs().size(); i++) {
				actTitles.add(((stationActsInfoItem) resp.getStationActs().get(i)).getTitle());
				actIds.add(((stationActsInfoItem) resp.getStationActs().get(i)).getId());
			}
		} else {
			acListImg.setVisibility(View.GONE);
		}
		// With no activities, one placeholder title is shown so the list is not empty; actIds
		// stays empty.
		if (actTitles.isEmpty()) {
			actTitles.add("无");
		}
		acList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int i, long l) {
				// With no ids the placeholder row does nothing; otherwise row i opens the activity
				// with actIds.get(i) and no promotion object.
				if (actIds.isEmpty()) {
					return;
				}
				ActivityNavigator.openActyDetail(mContext, (ActivityPromotions) null, actIds.get(i));
			}
		});
		adapter.setData(actTitles);
		acList.setAdapter(adapter);
		ListAdapter listAdapter = acList.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is inflated and measured with unspecified size specs to get its natural height.
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, acList);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = acList.getLayoutParams();
		// Height is the sum of the rows plus one divider between each pair, so every row fits;
		// e.g. 3 rows of 40 with a divider of 1 give 120 + 2 = 122.
		params.height = totalHeight + (acList.getDividerHeight() * (listAdapter.getCount() - 1));
		acList.setLayoutParams(params);
	}

	@Override
	public void OnBannerClick(int i) {

	}

	private void showPopup(View anchor) {
	    // Drops the popup directly below the toolbar's right action view with no offset.
	    popupWindow.showAsDropDown(anchor, 0, 0);
	}

	public void shareStation(String stationId, final String stationName) {
		// The share link is the app's base URL plus an index page that carries stationId as a
		// query parameter.
		String shareUrl = AppUrlUtil.baseUrl + "index.html?stationId=" + stationId;
		DebugLog.logDebugWithTag("shareStation", "url::::" + shareUrl);
		ShareBoardConfig config = new ShareBoardConfig();
		config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
		final String url = shareUrl;
		ShareAction action = new ShareAction(this);
		// SINA is left off the board when ViewUtils says it is hidden; the other five platforms
		// always appear.
		if (ViewUtils.isSinaHidden(mContext)) {
			action.setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE);
		} else {
			action.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE);
		}
		// The launcher icon, scaled, serves as both the image and its own thumbnail.
		final UMImage image = new UMImage(this, R.drawable.ic_launcher);
		image.compressStyle = UMImage.CompressStyle.SCALE;
		UMImage thumb =  new UMImage(this, R.drawable.ic_launcher);
		thumb.compressStyle = UMImage.CompressStyle.SCALE;
		image.setThumb(thumb);
		action.setShareboardclickCallback(new ShareBoardlistener() {
			@Override
			public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				// WEIXIN_CIRCLE and WEIXIN_FAVORITE get a web link titled "share_station-name";
				// SINA gets text plus the URL and the image; all others get a web link with the
				// name as its description.
				if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) || share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
					UMWeb web = new UMWeb(url);
					web.setTitle(getString(R.string.share_station) + "-" + stationName);
					web.setThumb(image);
					new ShareAction(StationInfoActivity.this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
				} else if (share_media.equals(SHARE_MEDIA.SINA) && !ViewUtils.isSinaHidden(mContext)) {
					new ShareAction(StationInfoActivity.this).setPlatform(share_media).withText(getString(R.string.share_station) + "-" + stationName + " " + url).withMedia(image).setCallback(shareListener).share();
				} else {
					UMWeb web = new UMWeb(url);
					web.setTitle(getString(R.string.share_station));
					web.setThumb(image);
					web.setDescription(stationName);
					new ShareAction(StationInfoActivity.this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
				}
			}
		});
		action.open(config);
	}

	private UMShareListener shareListener = new UMShareListener() {

		/**
		 * 分享开始的回调
		 *
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		/**
		 * 分享成功的回调
		 *
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			// A WEIXIN_FAVORITE result gets the collect-success toast; every other platform gets
			// the share-success toast.
			String name = platform.name();
			if (name.equals("WEIXIN_FAVORITE")) {
				ToastHelper.showShortToast("收藏成功");
			} else {
				ToastHelper.showShortToast("分享成功");
			}
		}

		/**
		 * 分享失败的回调
		 *
		 * @param platform 平台类型
		 * @param t        错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Errors and cancels from QQ and QZONE are not toasted; all other platforms show a
			// toast.
			if (!platform.equals(SHARE_MEDIA.QQ) && !platform.equals(SHARE_MEDIA.QZONE)) {
				ToastHelper.showShortToast("分享失败");
			}
		}

		/**
		 * 分享取消的回调
		 *
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			if (!platform.equals(SHARE_MEDIA.QQ) && !platform.equals(SHARE_MEDIA.QZONE)) {
				ToastHelper.showShortToast("取消分享");
			}
		}
	};

    private void updateCollectIcon(boolean visible) {
		// true sets the collect label with the black icon, and false sets the uncollect label with
		// the yellow icon; isCollected later reads this label back.
		int text = R.string.ictext_collect;
		if (!visible) {
			text = R.string.ictext_uncollect;
		}
		((TextView) popupView.findViewById(R.id.tvCollection)).setText(text);
		if (visible) {
			((ImageView) popupView.findViewById(R.id.collect_img)).setImageResource(R.drawable.bar_coll_black);
		} else {
			((ImageView) popupView.findViewById(R.id.collect_img)).setImageResource(R.drawable.bar_coll_yellow);
		}
	}

    public void showDialog(int firstId, int messageId, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Only one dialog at a time: while one is showing, a new request is dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ConfirmDialog(mContext);
        dialog.setContent(firstId, messageId, okListener, cancelListener);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The dialog is centred at dialogWidth and cannot be cancelled by back or an outside tap,
        // so only its buttons close it.
        lp.width = dialogWidth;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
