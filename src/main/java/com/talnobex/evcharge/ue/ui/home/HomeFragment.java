/*
 * Drives the home screen of a charging app: a four-column menu grid, a banner carousel, a list of
 * current promotions, a notice ticker and a toolbar showing the chosen city, with clicks routed
 * either to screen navigation or to presenter queries. onViewCreated hands this fragment to the
 * presenter as its view, builds the menu and the other views, and starts the message and banner
 * queries. The presenter answers through the view methods (showPromotions, showMorePromotions,
 * showMessage, setCityData, setAppoBtnStatus and others), which fill those parts. Fields such as
 * currentCity, cityKey, dialogShowing, dialogText, mapX, mapY and chargeMode carry those answers
 * forward to the click handlers that pass them on. dialogVisible and hasUnreadFlag are static, so
 * their values are shared by every instance of the class, and each change to them here is followed
 * by a menu adapter refresh.
 */
package com.talnobex.evcharge.ue.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.mvp.view.HomeMainView;
import com.talnobex.evcharge.presenter.HomePresenter;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.response.ChargeListResp;
import com.talnobex.evcharge.network.response.data.MessageTextDataResp;
import com.talnobex.evcharge.network.response.entity.ActivityPromotions;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.adapter.MenuRecyclerGridAdapter;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.editHome.recyclerview.OnRecyclerItemClickListener;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.BannerImageLoader;
import com.talnobex.evcharge.ue.ui.view.ChargeTipsDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen fragment. It binds the presenter in onViewCreated and unbinds it in onDestroy. It
 * also owns a menu broadcast receiver registered on the application context, which onDestroy and any
 * re-registration unregister. It implements the banner click callback as OnBannerClick(int), where the position indexes
 * bannerList.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeMainView, com.youth.banner.listener.OnBannerListener, OnRecyclerItemClickListener<MenuItem> {
    /**
     * Item id given to the appended "more" tile; onItemClick checks it first, so that tile opens
     * the home editor instead of going through the name switch.
     */
    static final int MORE_ID = -1;
    /**
     * Compared against a promotion's image path in showPromotions; only a non-null path that
     * differs from it gets a URL built.
     */
    public static final String EMPTY = "";
    /**
     * Set by updateTime when the server's latest activity time is newer than the stored one;
     * cleared by the busnessActivity click, which also stores activityTime.
     */
    private boolean hasNewActivity = false;
    private long activityTime = 0;
    private TTToolbar toolbar;
    private ActivityPromotions defaultPromotion;
    private Banner banner;
    private UserInfoCallback userInfoCallback;
    private RelativeLayout rootLayout;
    private AMapLocation location;
    /**
     * Stored only by showTabBadge and passed unchanged to openCar and openEditHome.
     */
    private int mapX, mapY;
    private LinearLayout toolbarLayout, activityLayout;
    private View msgTopView, msgBottomView;
    private LinearLayout msgLayout, msgClickLayout;
    private TextSwitcherAnimation textSwitcher;
    private TextView singleNoticeText, cityCodeText;
    private String[] noticeTitles;
    private final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Static copy of the unread state, shared across instances; setUnReadFlag writes it together
     * with the per-instance hasUnread.
     */
    public static boolean hasUnreadFlag;
    /**
     * Per-instance unread state passed to openMyMessage and openEditHome.
     */
    private boolean hasUnread;
    private List<MenuItem> menuItems;
    private RecyclerView recyclerView;
    private LinearLayout activityTextLayout;
    /**
     * Charge mode from the last showUserInfo; stays 0 until user info arrives.
     */
    private int chargeMode;
    private MenuRecyclerGridAdapter menuAdapter;
    /**
     * Holds only the default promotion that the banner is started with in initViews.
     */
    private ArrayList<ActivityPromotions> bannerData = new ArrayList<>();
    private MenuReceiver menuReceiver;
    /**
     * Guards OnBannerClick: while false, the banner shows only the default image and bannerList is
     * empty, so a click must not index it.
     */
    private boolean hasBannerData;
    /**
     * Set by isShowDialog and cleared by isNotShowDialog; while true, both scan actions show the
     * confirm dialog with dialogText instead of opening the scanner.
     */
    private boolean dialogShowing = false;
    /**
     * Static, so one value is shared by all instances; every change here is followed by
     * menuAdapter.notifyDataSetChanged.
     */
    public static boolean dialogVisible;
    private ChargeTipsDialog dialog;
    private String dialogText;
    private String searchKey = "";
    /**
     * City name and code shown in the toolbar; both are passed to search, map and home-editor
     * screens, so they must be updated together.
     */
    private String currentCity = "";
    private String cityKey = "";
    private boolean unusedFlag = true;

    /**
     * Promotions behind the banner images received from showMorePromotions; a banner position is
     * used as an index into it.
     */
    private ArrayList<ActivityPromotions> bannerList = new ArrayList<>();

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * Clears only dialogShowing; dialogVisible and dialogText keep their values.
     */
    @Override
    public void isNotShowDialog() {
        dialogShowing = false;
    }

    /**
     * Sets both the shared dialogVisible flag and the local dialogShowing flag, and keeps the text
     * for showConfirmDialog and openEditHome.
     */
    @Override
    public void isShowDialog(String string) {
        dialogVisible = true;
        menuAdapter.notifyDataSetChanged();
        dialogShowing = true;
        dialogText=string;
    }

    /**
     * The host activity must implement this: onAttach casts getActivity() to it, so any other host
     * throws ClassCastException when attached.
     */
    public interface UserInfoCallback {
        void onUserInfo(UserInfoItem userInfoItem);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectHomeFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so showUserInfo can forward each user-info result to the host activity.
        userInfoCallback = (UserInfoCallback) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);

        return view;
    }

    /**
     * Clears the presenter's view and context so it no longer refers to this fragment, then
     * unregisters the menu receiver from the application context it was registered on; that
     * registration is not tied to the fragment and would stay active otherwise.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        if (menuReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(menuReceiver);
        }
        super.onDestroy();
    }

    /**
     * The unpaid-log and user-info queries run on every resume with the current login id; the
     * user-status query runs only when logged in. Banner autoplay starts here and stops in onStop.
     */
    @Override
    public void onResume() {
        presenter.queryUnpaidChargeLog(TTApplication.getInstance().getLoginUserId());
        presenter.queryUserInfo(TTApplication.getInstance().getLoginUserId());
        super.onResume();
        if (TTApplication.getInstance().isLoggedIn()) {
            presenter.queryUserStatus();
        }
        banner.startAutoPlay();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initMenuRecycler();
        initViews(view);
        presenter.queryMessageText(TTApplication.getInstance().getLoginUserId());
        presenter.queryBanner(2);
        // Debug output only; it does not affect state.
        Log.d("Kit", "arrrrr:" + "0.5".split(".").length);
        Log.d("Kit", "arrrrr111111:" + "0.5".split("\\.").length);
    }

    /**
     * Only status 3 re-enables the apply button that was disabled before the join-auth query; any
     * other status leaves it disabled.
     */
    @Override
    public void setApplyBtnStatus(int status) {
        if (status == 3) {
            ((View) viewFinder.findView(R.id.apply)).setEnabled(true);
        }
    }

    /**
     * The status handling runs 500 ms later through a Handler bound to the calling thread's
     * looper.
     */
    @Override
    public void setAppoBtnStatus(int status) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status 0 clears dialogVisible; 1, 2 and 5 set it; 4 also marks the one-card
                // request pending and queries the unpaid log again; 3 and any other value change
                // nothing. For example, the call setAppoBtnStatus(0) from initViews clears the
                // flag half a second after the view is built.
                if (status == 0) {
                    dialogVisible = false;
                    menuAdapter.notifyDataSetChanged();
                } else if (status == 1) {
                    dialogVisible = true;
                    menuAdapter.notifyDataSetChanged();
                } else if (status == 2) {
                    dialogVisible = true;
                    menuAdapter.notifyDataSetChanged();
                } else if (status == 3) {
                    // 状态3无需处理
                } else if (status == 4) {
                    presenter.markOneCardPending();
                    dialogVisible = true;
                    presenter.queryUnpaidChargeLog(TTApplication.getInstance().getLoginUserId());
                    menuAdapter.notifyDataSetChanged();
                } else if (status == 5) {
                    dialogVisible = true;
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }, 500);
    }

    /**
     * Only status 3 re-enables the card zone that was disabled before checkCardStatus.
     */
    @Override
    public void setCardBtnStatus(int status) {
        if (status == 3) {
            ((View) viewFinder.findView(R.id.cardZone)).setEnabled(true);
        }
    }

    /**
     * Stores the city in the fragment, shows it in the toolbar, then saves the toolbar's left text
     * as the app-wide city name, which initViews and showLocation read first.
     */
    @Override
    public void setCityData(String city, String cityCode) {
        Log.d("HMSsetcity", "getStationsByCityList: " + city + "-" + cityCode);
        this.currentCity = city;
        toolbar.setLeftText(city, this);
        TTApplication.getInstance().setCityName(toolbar.getLeftText());
        cityCodeText.setText(cityCode);
        cityKey = cityCode;
    }

    /**
     * Sets both the shared static flag and the instance flag from the stored messages of this
     * user, then redraws the menu grid.
     */
    @Override
    public void setUnReadFlag(String userId) {
        boolean flag = EvMessage.hasUnreadMessage(userId);
        if (flag) {//有未读消息
            hasUnreadFlag = true;
        } else {
            hasUnreadFlag = false;
        }
        hasUnread = flag;
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanZone:
                // Scanning needs three gates in order: permission granted, then a logged-in user,
                // then no pending-payment dialog. Any failed gate ends the action.
                PermissionUtil.requestPermission(getActivity(), new BooleanCallback() {
                    @Override
                    public void doCallBack(boolean agree) {
                        if (agree) {
                            if (ActivityNavigator.requireLogin(getContext())) {
                                if(dialogShowing){
                                    showConfirmDialog(dialogText);
                                }else {
                                    // Offset passed to the scanner equals status bar height plus
                                    // toolbar height, for example 24 + 56 = 80 px.
                                    int extra = ViewUtils.getStatusBarHeight(getActivity().getWindow()) + toolbar.getHeight();
                                    ActivityNavigator.openScanChargeFromFragment(HomeFragment.this, 0, extra);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.station:
                ActivityNavigator.openStationsMapWithKey(getContext(), "");
                break;
            case R.id.chongzhiZone:
                ActivityNavigator.openRecharge(getContext(), null, false, "null", "isRecharge");
                break;
            case R.id.myCarZone:
                ActivityNavigator.openCar(getContext(), mapX, mapY);
                break;
            case R.id.appointmentZone:
                if (ActivityNavigator.requireLogin(getContext())) {
                    ((View) viewFinder.findView(R.id.appointmentZone)).setEnabled(false);
                    presenter.refresh();
                }
                break;
            case R.id.aboutZone:
                ActivityNavigator.openAbout(getContext());
                break;
            case R.id.busnessActivity:
                // Storing activityTime makes updateTime find the stored time no older than the
                // server time, so the unread marker stays hidden until a newer activity time
                // arrives.
                if (hasNewActivity) {
                    hasNewActivity = false;
                    SpUtils.putValue(getContext(), "temp_data", "activity_new_time", String.valueOf(activityTime));
                    ((ImageView) viewFinder.findView(R.id.iv_flag_unread)).setVisibility(View.GONE);
                }
                ActivityNavigator.openActyList(getContext());
                break;
            case R.id.callZone:
                ActivityNavigator.callService(getActivity());
                break;
            case R.id.cardZone:
                ((View) viewFinder.findView(R.id.cardZone)).setEnabled(false);
                presenter.checkCardStatus(TTApplication.getInstance().getLoginUserId());
                break;
            case R.id.rightActionView:
                ActivityNavigator.callService(getActivity());
                break;
            case R.id.apply:
                ((View) viewFinder.findView(R.id.apply)).setEnabled(false);
                presenter.queryAuthInfoForJoin(TTApplication.getInstance().getLoginUserId());
                break;
            case R.id.leftActionView:
                ActivityNavigator.openCityPicker(context);
                break;
            case R.id.search_key_txt:
                ActivityNavigator.openSearch(context, "true", currentCity, cityKey, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
    }

    /**
     * position indexes bannerList; with hasBannerData false only the default image is shown and
     * the click is ignored.
     */
    @Override
    public void OnBannerClick(int position) {
        if (hasBannerData) {
            ActivityPromotions item = bannerList.get(position);
            ActivityNavigator.openActyDetail(context, item, "null");
            ViewUtils.onEvent(context, "home_banner_click");
        }
    }

    /**
     * bannerList is cleared first, so an empty response leaves it empty and hasBannerData false
     * while the banner keeps its current images. Otherwise the banner gets its own copy of the
     * list, and bannerList is refilled so banner positions map onto it.
     */
    @Override
    public void showMorePromotions(List<ActivityPromotions> promotions) {
        bannerList.clear();
        if (promotions.size() == 0) {
            hasBannerData = false;
            return;
        }
        ArrayList<ActivityPromotions> temp = new ArrayList<>();
        temp.addAll(promotions);
        banner.update(temp);
        hasBannerData = true;
        bannerList.addAll(promotions);
    }

    /**
     * An empty list hides both promotion layouts. Otherwise only promotions whose end time is
     * after now are kept, and at most five are shown in input order; for example, seven promotions
     * with six unexpired add the first five of those six. activityTextLayout is not made visible
     * again here.
     */
    @Override
    public void showPromotions(List<ActivityPromotions> promotions) {
        if (promotions.size() == 0) {
            activityLayout.setVisibility(View.GONE);
            activityTextLayout.setVisibility(View.GONE);
            return;
        }
        long date = System.currentTimeMillis();
        List<ActivityPromotions> filtedPromotions = new ArrayList<>();
        for (ActivityPromotions promotion : promotions) {
            if (date < promotion.getEndTime()) {
                filtedPromotions.add(promotion);
            }
        }

        // Rows are rebuilt from scratch each call, so repeated results replace earlier rows
        // instead of adding to them.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        activityLayout.removeAllViews();
        int count = 0;
        for (final ActivityPromotions promotion : filtedPromotions) {
            View view = inflater.inflate(R.layout.list_acty_item, null, false);
            ((TextView) view.findViewById(R.id.title_tv)).setText(promotion.getTitle());
            ((TextView) view.findViewById(R.id.content_tv)).setText(promotion.getContent());
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            String url = "";
            // A non-empty image path is relative and gets AppUrlUtil.ossPicUrl prefixed; otherwise
            // url stays empty.
            if (promotion.getPromotionUrl() != null && !promotion.getPromotionUrl().equals(EMPTY)) {
                url = AppUrlUtil.ossPicUrl + promotion.getPromotionUrl();
            }
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, ViewUtils.defaultImageOptions());

            // Each row captures its own promotion, so a click opens the detail of that row.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityNavigator.openActyDetail(context, promotion, "null");
                    ViewUtils.onEvent(context, "home_newactivities_click");
                }
            });
            activityLayout.addView(view);
            // Pre-increment counts the row just added, so the loop stops after the fifth row.
            if (++count == 5) {
                break;
            }
        }
        activityLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the views, then fills the toolbar, banner and click listeners; it ends by resetting
     * the appointment state and querying home promotions.
     */
    private void initViews(View view) {
        toolbarLayout = viewFinder.findView(R.id.toolbar_ll);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);
        activityTextLayout = viewFinder.findView(R.id.home_acty_text_ll);
        cityCodeText = viewFinder.findView(R.id.city_code);
        cityCodeText.setText(getString(R.string.default_city_code));


        activityLayout = viewFinder.findView(R.id.acty_ll);
        msgTopView = viewFinder.findView(R.id.home_msg_top_view);
        msgBottomView = viewFinder.findView(R.id.home_msg_bottom_view);
        msgLayout = viewFinder.findView(R.id.home_msg_ll);
        msgTopView.setVisibility(View.GONE);
        msgBottomView.setVisibility(View.GONE);
        msgLayout.setVisibility(View.GONE);

        // The right-hand service button appears only when the phone-number string resource is
        // non-empty.
        toolbar = (TTToolbar) viewFinder.findView(R.id.toolbar);
        toolbar.initTitle(R.string.evcharge_map, true, this);
        toolbar.setSupportAdvanceSearch(this);
        if (getString(R.string.phone_no_text).length() > 0) {
            toolbar.setRightAction(R.drawable.tab_ic_service, this);
        } else {
            toolbar.hideRightAction();
        }
        location = TTApplication.getInstance().getLocation();
        // City priority: the stored app city first, then the located city (which is also stored),
        // then the default city string.
        if (!ViewUtils.isEmpty(TTApplication.getInstance().getCityName())) {
            currentCity = TTApplication.getInstance().getCityName();
            Log.d("hms", "C" + TTApplication.getInstance().getCityName());
        } else if (location != null) {
            currentCity = String.valueOf(location.getCity());
            TTApplication.getInstance().setCityName(location.getCity());
            Log.d("hms", "aM" + location.getCity());
        } else {
            Log.d("hms", "de");
            currentCity = getString(R.string.default_city);
        }
        Log.d("hms", "de" + currentCity);
        toolbar.setLeftText(currentCity, this);

        // Clearing the search field resets both the toolbar text and the local searchKey.
        toolbar.setRemoveSearchListener(true, new OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除
                toolbar.setSearchViewKey("");
                searchKey = "";
            }
        });

        banner = (Banner) view.findViewById(R.id.banner);
        //设置banner显示默认
        hasBannerData = false;
        // Banner height is width / 1.875, using the layout width when positive and the screen
        // width otherwise; a 1080 px width gives 576 px.
        ViewGroup.LayoutParams lp = banner.getLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / 1.875));
        } else {
            if (lp.width > 0) {
                lp.height = (int) (lp.width / 1.875);
            } else {
                lp.height = (int) (width / 1.875);
            }

        }
        banner.setLayoutParams(lp);


        // The default banner image is a bundled drawable unless a downloaded file whose image URL
        // contains "top" exists; then its local file path is used and the resource id is set to 0.
        defaultPromotion = new ActivityPromotions();
        defaultPromotion.setRes(R.drawable.index_top);
        viewFinder.setClickListener(R.id.scanZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.appointmentZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.station, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.chongzhiZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.myCarZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.cardZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.apply, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.busnessActivity, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.aboutZone, (View.OnClickListener) this);
        viewFinder.setClickListener(R.id.callZone, (View.OnClickListener) this);

        List<AppUrlDetailInfo> downList = TTApplication.getInstance().getAppUrlDetails2();
        if (downList != null && downList.size() > 0) {
            for (AppUrlDetailInfo item : downList) {
                if (item.isDownload() && item.getImgSDUrl().contains("top")) {
                    defaultPromotion.setPromotionUrl("file://" + ViewUtils.getFilePath(item));
                    defaultPromotion.setRes(0);
                    break;
                }
            }
        }

        // The banner starts with only the default item; hasBannerData stays false until
        // showMorePromotions supplies real data.
        bannerData.clear();
        bannerData.add(defaultPromotion);
        banner.setImages(bannerData).setImageLoader(new BannerImageLoader()).setOnBannerListener(this).start();
        // On first creation hasNewActivity is still false unless updateTime has already run, so
        // the marker starts hidden.
        if (hasNewActivity) {
            ((ImageView) viewFinder.findView(R.id.iv_flag_unread)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) viewFinder.findView(R.id.iv_flag_unread)).setVisibility(View.GONE);
        }

        setAppoBtnStatus(0);
        presenter.queryHomePromotions();
    }

    /**
     * Clears and refills the existing list instead of making a new one, so the list object handed
     * to the adapter in initMenuRecycler is the one that changes. The "more" tile is always
     * appended last with MORE_ID.
     */
    private void loadMenuItems() {
        if (menuItems != null) {
            menuItems.clear();
        } else {
            menuItems = new ArrayList<MenuItem>();
        }
        menuItems.addAll(MenuHelper.getPreferHomeList());
        MenuItem moreItem = new MenuItem();
        moreItem.setName("更多功能");
        moreItem.setIcon("ic_more_home");
        moreItem.setItemId(MORE_ID);
        menuItems.add(moreItem);
    }

    /**
     * Only stores the coordinates; nothing is drawn here.
     */
    @Override
    public void showTabBadge(int x, int y) {
        mapX = x;
        mapY = y;
    }

    /**
     * Builds a four-column grid over menuItems, then replaces any earlier receiver so at most one
     * stays registered.
     */
    private void initMenuRecycler() {
        loadMenuItems();
        int spanCount = 4;
        recyclerView = (RecyclerView) viewFinder.findView(R.id.recycler_display);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        menuAdapter = new MenuRecyclerGridAdapter(menuItems, 0);
        menuAdapter.setOnRecyclerItemClickListener(this);
        recyclerView.setAdapter(menuAdapter);
        // 收到广播后重新加载菜单
        if (menuReceiver != null) {
            getActivity().getApplicationContext().unregisterReceiver(menuReceiver);
        }
        menuReceiver = new MenuReceiver();
        // Battery-changed is a sticky broadcast, so registering delivers its current value at once
        // and later battery updates also reload the menu; the custom refresh action does the same.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.setPriority(1000);
        intentFilter.addAction("refreshMainListData");
        getActivity().getApplicationContext().registerReceiver(menuReceiver, intentFilter);
    }

    /**
     * Inner class, so it reloads this fragment's menuItems and redraws its menuAdapter.
     */
    private class MenuReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMenuItems();
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A stored app city wins; otherwise a located city is used only when the error code is 0 and
     * the name is non-empty, and it is not stored. On failure the default city is stored and a
     * toast names it.
     */
    @Override
    public void showLocation(AMapLocation location) {
        if (!ViewUtils.isEmpty(TTApplication.getInstance().getCityName())) {
            currentCity = TTApplication.getInstance().getCityName();
        } else if (location.getErrorCode() == 0 && location.getCity().length() > 0) {
            currentCity = String.valueOf(location.getCity());
        } else {
            TTApplication.getInstance().setCityName(getString(R.string.default_city));
            currentCity = TTApplication.getInstance().getCityName();
            ToastHelper.showShortToast("定位失败，默认切换为" + currentCity);
        }
        toolbar.setLeftText(currentCity, this);
    }

    /**
     * Nothing changes when the notice list is empty, so the message views stay hidden as initViews
     * left them.
     */
    @Override
    public void showMessage(final MessageTextDataResp data) {
        if (!data.getAppNoticeList().isEmpty() && data.getAppNoticeList().size() != 0) {
            noticeTitles = new String[data.getAppNoticeList().size()];
            for (int i = 0; i < data.getAppNoticeList().size(); i++) {
                noticeTitles[i] = data.getAppNoticeList().get(i).getTitle();
            }

            msgTopView.setVisibility(View.VISIBLE);
            msgBottomView.setVisibility(View.VISIBLE);
            msgLayout.setVisibility(View.VISIBLE);

            textSwitcher = (TextSwitcherAnimation) viewFinder.findView(R.id.textSwitcher1);
            singleNoticeText = (TextView) viewFinder.findView(R.id.test_switch_one);
            msgClickLayout = (LinearLayout) viewFinder.findView(R.id.home_msg_onclick_ll);

            // One notice is shown as fixed single-line text; two or more rotate in the switcher,
            // each title held for 2500 ms.
            if (data.getAppNoticeList().size() == 1) {
                textSwitcher.setVisibility(View.GONE);
                singleNoticeText.setVisibility(View.VISIBLE);
                singleNoticeText.setText(data.getAppNoticeList().get(0).getTitle());
                singleNoticeText.setTextColor(Color.parseColor("#000000"));
                singleNoticeText.setTextSize(15);
                singleNoticeText.setEllipsize(TextUtils.TruncateAt.END);
                singleNoticeText.setSingleLine(true);
                msgClickLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openMessageDetail(getContext(), data.getAppNoticeList().get(0));
                    }
                });
            } else {
                textSwitcher.setVisibility(View.VISIBLE);
                singleNoticeText.setVisibility(View.GONE);
                textSwitcher.setResources(noticeTitles);
                textSwitcher.setTextStillTime(2500); //文字停留时间
                msgClickLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The click opens the notice at the switcher's current index, so
                        // noticeTitles and the notice list must stay in the same order.
                        ActivityNavigator.openMessageDetail(getContext(), data.getAppNoticeList().get(textSwitcher.getIndex()));
                    }
                });
            }
        }
    }

    /**
     * Shows a centered, screen-wide dialog that cannot be closed by touching outside. Cancel only
     * dismisses it; OK opens payment info with str, then dismisses.
     */
    public void showConfirmDialog(final String str) {
        dialog = new ChargeTipsDialog(context);
        dialog.setCancelClickListener(this);
        dialog.setConfirmClickListener(this);
        Window dialogWindow = dialog.getWindow();

        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = screenWidth;
        dialogWindow.setAttributes(lp);
        dialog.getWindow().findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.ok_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openPayInfo(getContext(), str);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void postRunnable(Runnable r) {
    }

    /**
     * Compares the stored last-checked time with the new time; for example, stored 1000 and time
     * 2000 show the marker, and after a click stores 2000, updateTime(2000) hides it.
     */
    @Override
    public void updateTime(long time) {
        this.activityTime = time;
        long lastCheckTime = ViewUtils.toLong((Object) SpUtils.getValue(getContext(), "temp_data", "activity_new_time"));
        if (lastCheckTime < activityTime) {
            hasNewActivity = true;
            ((ImageView) viewFinder.findView(R.id.iv_flag_unread)).setVisibility(View.VISIBLE);
        } else {
            hasNewActivity = false;
            ((ImageView) viewFinder.findView(R.id.iv_flag_unread)).setVisibility(View.GONE);
        }
    }

    /**
     * The "more" tile opens the home editor with the current state. Other tiles log their
     * analytics action and then branch on the display name, so the names from MenuHelper must
     * match these labels exactly.
     */
    @Override
    public void onItemClick(View view, MenuItem item, int index, int type) {

        if (item.getItemId() == MORE_ID) {
            ActivityNavigator.openEditHome(context,dialogText,dialogShowing,mapX,mapY,chargeMode,hasUnread,currentCity,cityKey);
        } else {
            ViewUtils.onEvent(context, item.getUmengActionName());
            switch (item.getName()) {
                case "我的卡包":
                    if (!ViewUtils.checkLogin(context)) {
                        return;
                    }
                    ActivityNavigator.openCouponList(getContext(), 0.0);
                    break;
                case "充值中心":
                    ActivityNavigator.openRecharge(getContext(), null, false, "null", "isRecharge");
                    break;
                case "我的记录":
                    ActivityNavigator.openMyRecord(getContext(), 0, false);
                    break;
                case "扫码充电":
                    PermissionUtil.requestPermission(getActivity(), new BooleanCallback() {
                        @Override
                        public void doCallBack(boolean agree) {
                            if (agree) {
                                if (ActivityNavigator.requireLogin(getContext())) {
                                    if(dialogShowing){
                                        showConfirmDialog(dialogText);
                                    }else {
                                        int extra = ViewUtils.getStatusBarHeight(getActivity().getWindow()) + toolbar.getHeight();
                                        ActivityNavigator.openScanChargeFromFragment(HomeFragment.this, 0, extra);
                                    }
                                }
                            }
                        }
                    });
                    break;
                // Both this label and the station-search label open the same area map with mode 2.
                case "预约充电":
                    ActivityNavigator.openStationsMapByArea(getContext(), cityKey, currentCity, 2);
                    break;
                case "发票服务":
                    ActivityNavigator.openMyRecord(getContext(), 0, true);
                    break;
                case "地图找站":
                    ActivityNavigator.openStationsMapWithFlag(getContext(), "", currentCity, cityKey, true, 3);
                    break;
                case "站点搜索":
                    ActivityNavigator.openStationsMapByArea(getContext(), cityKey, currentCity, 2);
                    break;
                // Same flow as the apply click: disable the view, then query join auth.
                case "申请建桩":
                    ((View) viewFinder.findView(R.id.apply)).setEnabled(false);
                    presenter.queryAuthInfoForJoin(TTApplication.getInstance().getLoginUserId());
                    break;
                case "我的车辆":
                    ActivityNavigator.openCar(getContext(), mapX, mapY);
                    break;
                case "充电设置":
                    ActivityNavigator.openChargeSetting(getContext(), chargeMode);
                    break;
                case "我的收藏":
                    ActivityNavigator.openFavorites(getContext());
                    break;
                case "我的消息":
                    ActivityNavigator.openMyMessage(getContext(), hasUnread, false);
                    break;
                case "大客户":
                    presenter.queryCustomerInfo(TTApplication.getInstance().getLoginUserId());
                    break;
                // After the charge list returns, showChargeList opens the one-card screen.
                case "充电订单":
                    if (ActivityNavigator.requireLogin(getContext())) {
                        presenter.queryChargeList(TTApplication.getInstance().getLoginUserId(), "3");
                    }
                    break;
                case "违章查询":
                    if (ActivityNavigator.requireLogin(getContext())) {
                        ActivityNavigator.openViolationQuery(getContext());
                    }
                    break;
                case "关于我们":
                    ActivityNavigator.openAbout(getContext());
                    break;
                // This label and any unlisted name do nothing beyond the analytics event.
                case "联系客服":
                    break;
                case "实体卡":
                    ((View) viewFinder.findView(R.id.cardZone)).setEnabled(false);
                    presenter.checkCardStatus(TTApplication.getInstance().getLoginUserId());
                    break;
                case "实名认证":
                    presenter.queryAuthInfo(TTApplication.getInstance().getLoginUserId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the charge mode for the settings and editor screens, then forwards the item to the
     * host activity.
     */
    @Override
    public void showUserInfo(UserInfoItem item) {
        this.chargeMode = item.getAppChargeMode();
        userInfoCallback.onUserInfo(item);
    }

    /**
     * Same effect as setCityData, with name and code taken from the event.
     */
    @Override
    public void showCityList(CityListEvent event) {
        String s = event.getCityName();
        this.currentCity = event.getCityName();
        cityCodeText.setText(event.getKey());
        cityKey = event.getKey();
        toolbar.setLeftText(s, this);
        TTApplication.getInstance().setCityName(toolbar.getLeftText());
        Log.d("HMSgetcity", "getStationsByCityList: " + event);
    }

    /**
     * The response content is not read; its arrival alone opens the one-card screen.
     */
    @Override
    public void showChargeList(ChargeListResp resp) {
        ActivityNavigator.openOneCard(context);
    }


}
