/*
 * Shows the signed-in user's personal center: balance, coupon count, points, avatar, name,
 * real-name status, corporate group and the user's vehicles. It works as the view half of
 * UserCenterPresenter. onViewCreated binds the presenter to this fragment, then looks up the
 * widgets and installs the scroll listener. onResume asks the presenter for user info and fills
 * the header from the locally stored account until the reply arrives through showUserInfo.
 * showUserInfo persists and renders that reply, then requests vehicles, and showVehicles builds
 * either the car rows or an empty state that may raise an add-car dialog. Taps are routed through
 * onViewClicked to ActivityNavigator or back to the presenter, and onDestroy detaches the
 * presenter again.
 */
package com.talnobex.evcharge.app.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.EvMessage;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.UserInfoView;
import com.talnobex.evcharge.presenter.UserCenterPresenter;
import com.talnobex.evcharge.network.response.CustomerResp;
import com.talnobex.evcharge.network.response.UserVehicleResp;
import com.talnobex.evcharge.network.response.entity.GetUserVehicleItem;
import com.talnobex.evcharge.network.response.entity.UserInfoItem;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.ue.ui.view.ObservableScrollView;
import com.talnobex.evcharge.ue.ui.view.dialog.AddCarDialog;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.ScreenUtils;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.StringUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;

/**
 * The presenter type parameter is what every ((UserCenterPresenter) this.presenter) cast below
 * relies on; the instance is supplied through setupComponent.
 */
public class PersonalCenterFragment extends BaseFragment<UserCenterPresenter> implements UserInfoView {
    private ConstraintLayout baseInfoLayout;
    private ImageView carMoreImage;
    private ImageView carSettingImage;
    private TextView carSettingText1;
    private TextView addCarText;
    private TextView collectText;
    private TextView carSettingText2;
    private LinearLayout carDetailLayout;
    private View rootView;
    private String userName = "";
    /**
     * userType and userFrom come from the last UserInfoItem. Together they decide the vehicle UI:
     * userType 3 with userFrom other than 4 may add cars and edits them in mode 2, while everyone
     * else edits in mode 3.
     */
    private int userType;
    private int userFrom;
    /**
     * Stays null until showUserInfo runs, and showRefreshFinish sets it back to null. The
     * profile-tap case and the coupon case in onViewClicked both check it.
     */
    private UserInfoItem userInfo;
    /**
     * Set by setUnReadFlag and passed to the message screen when msg_rl is tapped.
     */
    private boolean hasUnreadMsg;
    private boolean isNeedRresh = true;
    private ImageView customerImage;
    private TextView customerNameText;
    private TextView customerCorText;
    private LinearLayout footLayout;
    private RelativeLayout customerGroupLayout;
    private int appChargeMode;
    private LinearLayout toolbarLayout;
    private LinearLayout titleLayout;
    private ObservableScrollView scrollView;
    private Toolbar toolbar;
    private TextView phoneCallText;
    private ImageView vipImage;
    private float lastV;
    private ImageView settingRedImage;
    private ImageView helpImage;
    private View splitLine;
    private LinearLayout headerLayout;
    private HorizontalScrollView horizontalScrollView;
    private ImageView arrowImage;
    /**
     * Non-null only while an add-car prompt exists. Each of its three buttons dismisses the dialog
     * and sets this back to null, so a later showVehicles can build a fresh one while the null
     * check prevents stacking a second dialog.
     */
    private AddCarDialog addCarDialog = null;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cached on the fragment, so a later onCreateView, for example after
        // the fragment is re-attached, reuses the same widgets and their current contents instead
        // of inflating new ones.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_persional_center_new, null);
            this.rootView = inflater.inflate(R.layout.fragment_persional_center_new, null);
        }

        // A reused rootView can still be attached to the container of an earlier view; Android
        // throws IllegalStateException when adding a child that already has a parent, so it is
        // detached first.
        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Clearing view and context stops presenter callbacks that arrive after destruction from
        // touching this fragment's widgets. The null check covers a fragment whose presenter was
        // never injected.
        if (this.presenter != null) {
            ((UserCenterPresenter)this.presenter).setView((UserInfoView)null);
            ((UserCenterPresenter)this.presenter).setContext((Context)null);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((UserCenterPresenter)this.presenter).loadUserInfo(TTApplication.getInstance().getLoginUserId());
        // Fills the header at once from the cached UserAccount while the remote load requested
        // just above is pending; showUserInfo overwrites these values when the reply arrives.
        this.refreshAccountInfo();
        SpUtils.getString(this.mContext, "welcomeSharePreferences", "isNewVersion");
        // isGlowRed is true only when push is registered and the stored isNewVersion flag is not
        // "1". For example, registered with flag "0" gives true and the settings red dot shows;
        // flag "1" gives false and the dot is hidden.
        boolean isGlowRed = TTApplication.getInstance().isPushRegistered() && !SpUtils.getString(this.mContext, "welcomeSharePreferences", "isNewVersion").equals("1") ? TTApplication.getInstance().isPushRegistered() : false;
        // Visibility 0 is View.VISIBLE. Without push registration the dot is always hidden,
        // whatever the flag says.
        if (TTApplication.getInstance().isPushRegistered()) {
            if (isGlowRed) {
                ((ImageView) viewFinder.getView(R.id.setting_red)).setVisibility(0);
            } else {
                ((ImageView)viewFinder.getView(R.id.setting_red)).setVisibility(View.GONE);
            }
        } else {
            ((ImageView)viewFinder.getView(R.id.setting_red)).setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must hold this view before onResume calls loadUserInfo, otherwise its
        // callbacks would have no target.
        if (this.presenter != null) {
            ((UserCenterPresenter)this.presenter).setView(this);
            ((UserCenterPresenter)this.presenter).setContext(this.getContext());
        }

        // initViews must come first because it assigns scrollView, toolbar and toolbarLayout,
        // which the scroll listener dereferences.
        this.initViews();
        this.setupScrollListener();
    }

    @Override
    public void showEditSuccess() {
        // Reloads only while visible; a hidden fragment gets a fresh load from onResume when it
        // comes back.
        if (this.isVisible()) {
            ((UserCenterPresenter)this.presenter).loadUserInfo(TTApplication.getInstance().getLoginUserId());
        }
    }

    private void setupScrollListener() {
        // Both dimensions are resolved to pixels, so they can be compared directly with the scroll
        // position.
        final float titleHeight = this.getResources().getDimension(R.dimen.title_height);
        final float headHeight = this.getResources().getDimension(R.dimen.head_height);
        this.scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, boolean isUp) {
                // maxOffset is the scroll distance over which the header slides under the toolbar.
                // For example, a 200px header, a 48px title and a 24px status bar give 200 - 48 -
                // 24 = 128px.
                float maxOffset = headHeight - titleHeight - ScreenUtils.getStatusBarHeight(PersonalCenterFragment.this.mContext);
                // When isUp is false and the position is within maxOffset, the toolbar colour is
                // set and its alpha is updated. The return then skips the branches below.
                if (!isUp) {
                    float offset = scrollY;
                    if (offset <= maxOffset) {
                        PersonalCenterFragment.this.toolbarLayout.setBackgroundColor(ContextCompat.getColor(PersonalCenterFragment.this.mContext, R.color.colorPrimaryDark));
                        // At the very top both backgrounds become fully transparent, so the header
                        // shows through the toolbar.
                        if (scrollY < 1) {
                            PersonalCenterFragment.this.toolbar.getBackground().setAlpha(0);
                            PersonalCenterFragment.this.toolbarLayout.getBackground().setAlpha(0);
                        } else {
                            PersonalCenterFragment.this.updateToolbarAlpha(scrollY, maxOffset);
                        }

                        PersonalCenterFragment.this.lastV = offset;
                        return;
                    }
                }

                // When isUp is false and the position is past maxOffset, the toolbar is made fully
                // opaque and lastV is pinned to headHeight. When isUp is true and the position is
                // past maxOffset, neither branch runs and the toolbar keeps its previous alpha.
                if (!isUp && scrollY > maxOffset) {
                    PersonalCenterFragment.this.updateToolbarAlpha(1, 1.0F);
                    PersonalCenterFragment.this.lastV = headHeight;
                } else if (isUp && scrollY <= maxOffset) {
                    // When isUp is true and the position is back within range, the same rule
                    // applies as above: transparent at 0, otherwise updateToolbarAlpha.
                    if (scrollY < 1) {
                        PersonalCenterFragment.this.toolbar.getBackground().setAlpha(0);
                        PersonalCenterFragment.this.toolbarLayout.getBackground().setAlpha(0);
                    } else {
                        PersonalCenterFragment.this.updateToolbarAlpha(scrollY, maxOffset);
                    }

                    PersonalCenterFragment.this.lastV = (float)scrollY;
                }

            }
        });
    }

    private void initViews() {
        // viewFinder lookups need rootView to be inflated already, which holds because this runs
        // from onViewCreated.
        this.carSettingImage = (ImageView)viewFinder.getView(R.id.car_setting_img);
        this.carSettingText1 = (TextView)viewFinder.getView(R.id.car_setting_tv_1);
        this.addCarText = (TextView)viewFinder.getView(R.id.add_car_tv);
        this.collectText = (TextView)viewFinder.getView(R.id.collect);
        this.carSettingText2 = (TextView)viewFinder.getView(R.id.car_setting_tv_2);
        this.footLayout = (LinearLayout)viewFinder.getView(R.id.foot);
        this.carDetailLayout = (LinearLayout)viewFinder.getView(R.id.my_car_detail_ll);
        this.carMoreImage = (ImageView)viewFinder.getView(R.id.car_more_img);
        this.customerImage = (ImageView)viewFinder.getView(R.id.customer_img);
        // The car "more" icon stays hidden until showVehicles finds at least one valid vehicle.
        this.carMoreImage.setVisibility(View.GONE);
        this.phoneCallText = (TextView) viewFinder.getView(R.id.persional_call);
        // With an empty phone_no_text resource the call entry is hidden. Visibility 4 is
        // View.INVISIBLE, so the entry still keeps its space in the layout.
        if (this.getString(R.string.phone_no_text).length() == 0) {
            this.phoneCallText.setVisibility(4);
        }

        this.customerNameText = (TextView)viewFinder.getView(R.id.customerg_tv_1);
        this.customerCorText = (TextView)viewFinder.getView(R.id.customerg_tv_2);
        this.customerGroupLayout = (RelativeLayout)viewFinder.getView(R.id.customerg_rl);
        this.splitLine = (View)viewFinder.getView(R.id.spite_line);
        this.headerLayout = (LinearLayout)viewFinder.getView(R.id.lv_header);
        this.baseInfoLayout = (ConstraintLayout) viewFinder.getView(R.id.baseInfoZone);
        this.scrollView = (ObservableScrollView)viewFinder.getView(R.id.scrollView);
        this.toolbar = (Toolbar) viewFinder.getView(R.id.toolbar);
        this.toolbarLayout = (LinearLayout)viewFinder.getView(R.id.toolbar_ll);
        // Pushes the toolbar's content down by the status-bar height so it does not sit under the
        // status bar.
        this.toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this.mContext), 0, 0);
        // The info block starts below the status bar plus the default action-bar height. For
        // example, 24px plus 56px gives 80px of top padding.
        this.baseInfoLayout.setPadding(0, (int)(ScreenUtils.getStatusBarHeight(this.mContext) + this.getResources().getDimension(R.dimen.abc_action_bar_default_height_material)), 0, 0);
        // Every id registered here has a matching case in onViewClicked. The cast compiles only
        // because this fragment is a View.OnClickListener through its base type; otherwise it
        // would throw ClassCastException at runtime.
        viewFinder.setOnClickListener(R.id.customerg_tv_2, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.myinvoicee_img, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.invoice_ll, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.myrecore_img, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.myrecore_ll, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.ll_balance, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.ll_card_case, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.ll_jifen, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.small_head, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.msg_rl, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.setting_rl, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.collect, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.authZone, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.car_more_img, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.add_car_tv, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.help_img, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.customer_img, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.persional_call, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.user_number, (View.OnClickListener)this);
        viewFinder.setOnClickListener(R.id.user_name, (View.OnClickListener)this);
        // All four car-section controls start hidden; showVehicles chooses which of them to
        // reveal.
        this.carSettingImage.setVisibility(View.GONE);
        this.carSettingText1.setVisibility(View.GONE);
        this.addCarText.setVisibility(View.GONE);
        this.carSettingText2.setVisibility(View.GONE);
    }

    /**
     * Both backgrounds are set to full opacity (255) whatever offset and maxOffset are passed in.
     */
    private void updateToolbarAlpha(int offset, float maxOffset) {
        Math.abs(offset);
        Math.abs(maxOffset);

        int alpha = 255;
        this.toolbar.getBackground().setAlpha(alpha);
        this.toolbarLayout.getBackground().setAlpha(alpha);
    }

    /**
     * Uses the account cached in the application and does nothing unless loginStatus is "1". An
     * auth status of 3 selects the "certified" text and any other value selects "uncertified".
     */
    private void refreshAccountInfo() {
        UserAccount account = TTApplication.getInstance().getCurrentUser();
        if (account != null) {
            if (account.getLoginStatus().equals("1")) {
                this.showUserName(account.getNickName());
                int authTip = account.getAuthStatus() == 3 ? R.string.certification_account : R.string.uncertification_account;

                viewFinder.setTextResource(R.id.realnameTip, authTip);
                viewFinder.setText(R.id.user_number, account.getAccount());
                this.refreshAvatar();
                this.setUnReadFlag(account.getUserId());
            }

        }
    }

    /**
     * Dereferences getCurrentUser() without a null check. Its only caller, refreshAccountInfo, has
     * already ensured that value is non-null.
     */
    private void refreshAvatar() {
        this.loadAvatar(TTApplication.getInstance().getCurrentUser().getAvatorUrl());
    }

    @Override
    public void showRefreshFinish() {
        // Resets every header field to placeholder text and the default avatar. Clearing userInfo
        // makes profile taps do nothing and makes the coupon screen receive a balance of 0.
        viewFinder.setText(R.id.balance, this.getString(R.string.sampleTextMoney));
        viewFinder.setText(R.id.jifen, this.getString(R.string.sampleTextMoney));
        this.showUserName(this.getString(R.string.sampleTextMoney));
        ((ImageView)viewFinder.getView(R.id.small_head)).setImageResource(R.drawable.person_photo_default);
        viewFinder.setText(R.id.user_number, this.getString(R.string.sampleTextMoney));
        viewFinder.setTextResource(R.id.realnameTip, R.string.uncertification_account);
        this.userInfo = null;
    }

    @Override
    public void setUnReadFlag(String userId) {
        // The unread state is read from the local EvMessage store, not from the server. It drives
        // both the msg_red dot and the flag passed to the message screen.
        this.hasUnreadMsg = EvMessage.hasUnreadMessage(userId);
        viewFinder.setVisibility(R.id.msg_red, this.hasUnreadMsg ? View.VISIBLE : View.GONE);
    }

    private void loadAvatar(String url) {
        ImageView avatarView = (ImageView) viewFinder.getView(R.id.small_head);
        // An empty URL falls back to the bundled default avatar. Otherwise the trimmed URL is
        // handed to Universal Image Loader with the shared display options.
        if (ViewUtils.isEmpty(url)) {
            avatarView.setImageResource(R.drawable.person_photo_default);
        } else {
            ImageLoader.getInstance().displayImage(url.trim(), avatarView, ViewUtils.getImageOptions());
        }

    }

    private void showUserInfo2(UserInfoItem item) {
        if (item == null && viewFinder != null) {
            return;
        }
        double balance = item.getBalance();
        // The balance passes through formatDouble first and then formatPrice before it is shown.
        viewFinder.setText(R.id.balance, StringUtils.formatPrice(ViewUtils.formatDouble(balance)));
        int couponCount = item.getCouponCount();
        viewFinder.setText(R.id.card_case, String.valueOf(couponCount));
        int integral = item.getIntegrala();
        viewFinder.setText(R.id.jifen, Integer.toString(integral));
        this.showUserName(item.getNickname());
        this.loadAvatar(item.getHeadPicUrl());
        // Same rule as refreshAccountInfo: only auth status 3 counts as certified.
        int authTip = item.getAuthStatus() == 3 ? R.string.certification_account : R.string.uncertification_account;

        viewFinder.setTextResource(R.id.realnameTip, authTip);
        this.appChargeMode = item.getAppChargeMode();
        // The favourites label is the fixed literal text with the collect count appended directly
        // after it.
        this.collectText.setText("收藏" + item.getCollectCount());
        // Without a corporate id the three customer widgets are hidden and the group layout is
        // shown instead. With a corporate id the reverse applies, and the corporate name fills
        // customerCorText.
        if (item.getCorId() == null) {
            this.customerImage.setVisibility(View.GONE);
            this.customerNameText.setVisibility(View.GONE);
            this.customerCorText.setVisibility(View.GONE);
            this.customerGroupLayout.setVisibility(View.VISIBLE);
        } else {
            this.customerImage.setVisibility(View.VISIBLE);
            this.customerNameText.setVisibility(View.VISIBLE);
            this.customerCorText.setVisibility(View.VISIBLE);
            this.customerGroupLayout.setVisibility(View.GONE);
            this.customerCorText.setText(item.getCorName());
        }

    }

    private void onScrollOffset(float offset) {
    }

    @Override
    public void showUserInfo(UserInfoItem item) {
        // userType, userFrom and userInfo are stored before loadUserVehicles is requested, because
        // showVehicles reads all three to choose its layout and dialog.
        this.userName = item.getUsername();
        this.userType = item.getUserType();
        this.userFrom = item.getUserFrom();
        this.userInfo = item;
        // Persisting to the account lets the next refreshAccountInfo in onResume show the fresh
        // name, avatar and auth status before the network reply arrives.
        this.saveUserInfoToAccount(this.userInfo);
        this.showUserInfo2(this.userInfo);
        ((UserCenterPresenter)this.presenter).loadUserVehicles(TTApplication.getInstance().getLoginUserId());
    }

    /**
     * Copies only nickname, avatar URL and auth status into the cached account and saves it.
     * Assumes a current user exists.
     */
    private void saveUserInfoToAccount(UserInfoItem item) {
        UserAccount account = TTApplication.getInstance().getCurrentUser();
        account.setNickName(item.getNickname());
        account.setAvatorUrl(item.getHeadPicUrl());
        account.setAuthStatus(item.getAuthStatus());
        account.save();
    }

    @Override
    public void showCustomer(CustomerResp resp) {
    }

    @Override
    public void showLogoutDone() {
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the injection component from the application's AppComponent and injects this
        // fragment's dependencies.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }

    private void showUserName(String name) {
        // A null or empty name removes the user_name view from the layout instead of showing blank
        // text.
        if (name != null && !name.equals("")) {
            viewFinder.setVisibility(R.id.user_name, View.VISIBLE);
            viewFinder.setText(R.id.user_name, name);
        } else {
            viewFinder.setVisibility(R.id.user_name, View.GONE);
        }

    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_car_tv:
                // Mode 1 with no vehicle is the plain "add" entry, the same one used by the add
                // row at the end of the car list.
                ActivityNavigator.openAddCar(this.mContext, 1, (GetUserVehicleItem)null);
                break;
            // The auth zone does not navigate directly: it asks the presenter for auth info, and
            // the result comes back through the presenter.
            case R.id.authZone:
                ((UserCenterPresenter)this.presenter).loadAuthInfo(TTApplication.getInstance().getLoginUserId());
                break;
            case R.id.car_more_img:
                // The car list screen receives userType and userFrom so it can apply the same
                // add/edit rules used here.
                ActivityNavigator.openCar(this.getContext(), this.userType, this.userFrom);
                break;
            case R.id.collect:
                ActivityNavigator.openFavorites(this.getContext());
                break;
            case R.id.customer_img:
            case R.id.customerg_tv_2:
                ((UserCenterPresenter)this.presenter).loadCustomerInfo(TTApplication.getInstance().getLoginUserId());
                break;
            case R.id.help_img:
                // The help page address is AppUrlUtil.mobileUrl with "help.html" appended.
                ActivityNavigator.openWebPage(this.mContext, this.getString(R.string.help_text), AppUrlUtil.mobileUrl + "help.html");
                break;
            // The invoice entries, the record entries and the points entry all open openMyRecord:
            // the invoice entries pass 0 and true, the record entries 0 and false, and the points
            // entry 2 and false.
            case R.id.invoice_ll:
            case R.id.myinvoicee_img:
                ActivityNavigator.openMyRecord(this.getContext(), 0, true);
                break;
            case R.id.ll_balance:
                ActivityNavigator.openMyBalance(this.getContext());
                break;
            case R.id.ll_card_case:
                // Passes the balance from the last loaded user info, or 0.0 when none has arrived
                // yet.
                double balance = 0.0D;
                if (this.userInfo != null) {
                    balance = this.userInfo.getBalance();
                }

                ActivityNavigator.openCouponList(this.getContext(), balance);
                break;
            case R.id.ll_jifen:
                ActivityNavigator.openMyRecord(this.getContext(), 2, false);
                break;
            case R.id.msg_rl:
                // Tells the message screen whether unread messages were found locally.
                ActivityNavigator.openMyMessage(this.getContext(), this.hasUnreadMsg, false);
                break;
            case R.id.myrecore_img:
            case R.id.myrecore_ll:
                ActivityNavigator.openMyRecord(this.getContext(), 0, false);
                break;
            case R.id.persional_call:
                ActivityNavigator.callPhone(this.getActivity());
                break;
            case R.id.setting_rl:
                ActivityNavigator.openSetting(this.getContext());
                break;
            case R.id.small_head:
            case R.id.user_name:
            case R.id.user_number:
                // Profile editing needs loaded user info and a network connection. Without user
                // info the tap is ignored silently; offline, a short toast is shown and nothing
                // opens.
                if (this.userInfo == null) {
                    return;
                }

                if (!TTApplication.isNetworkAvailable()) {
                    ToastHelper.showShortToast(R.string.network_disconnect_text);
                    return;
                }

                ActivityNavigator.openUserInfo(this.getContext(), this.userInfo, true);
                break;
            default:
                break;
        }

    }

    @Override
    public void showVehicles(UserVehicleResp resp, boolean isWhetherValidVehicle) {
        // Old rows are cleared first so repeated calls do not append duplicate vehicles.
        this.carDetailLayout.removeAllViews();
        if (!isWhetherValidVehicle) {
            // When there is no valid vehicle, non-adding users (userType not 3, or userFrom 4) see
            // the fixed notice text. Adding users instead see the setting image, the prompt text
            // and the add link.
            if (this.userType != 3 || this.userFrom == 4) {
                this.carSettingImage.setVisibility(View.VISIBLE);
                this.carDetailLayout.setVisibility(View.VISIBLE);
                this.carMoreImage.setVisibility(View.GONE);
                this.carSettingText1.setVisibility(View.GONE);
                this.addCarText.setVisibility(View.GONE);
                this.carSettingText2.setVisibility(View.VISIBLE);
                this.carSettingText2.setText("当前暂无车辆信息~");
            } else {
                this.carDetailLayout.setVisibility(View.GONE);
                this.carMoreImage.setVisibility(View.GONE);
                this.carSettingImage.setVisibility(View.VISIBLE);
                this.carSettingText1.setVisibility(View.VISIBLE);
                this.addCarText.setVisibility(View.VISIBLE);
                this.carSettingText2.setVisibility(View.GONE);
            }
            // Relies on userInfo being set, which holds when this runs after showUserInfo.
            // Corporate users never get the add-car prompt.
            if (this.userInfo.getCorId() != null) {
                return;
            }
            // The prompt is offered only to users who may add cars, and it is suppressed by either
            // the stored "0" flag or a tab index of 1.
            if (this.userType == 3 && this.userFrom != 4) {
                // "0" is stored when the user chose not to be reminded again
                if (SpUtils.getString(this.mContext, "welcomeSharePreferences", "addCar").equals("0")
                        || TTApplication.getInstance().getTabIndex() == 1) {
                    return;
                }
                // The dialog is created only when none exists. Each button below clears the field
                // again so the next empty result can prompt anew.
                if (this.addCarDialog == null) {
                    this.addCarDialog = new AddCarDialog(this.mContext);
                    this.addCarDialog.setAddCarListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            // The dialog's add button opens the add-car screen in mode 4, which
                            // differs from the mode 1 used by the in-page add links.
                            ActivityNavigator.openAddCar(PersonalCenterFragment.this.mContext, 4, (GetUserVehicleItem)null);
                            PersonalCenterFragment.this.addCarDialog.dismiss();
                            PersonalCenterFragment.this.addCarDialog = null;
                        }
                    });
                    this.addCarDialog.setSkipListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            // Skipping sets tab index 1, which the check above reads to suppress
                            // the prompt on later calls.
                            TTApplication.getInstance().setTabIndex(1);
                            PersonalCenterFragment.this.addCarDialog.dismiss();
                            PersonalCenterFragment.this.addCarDialog = null;
                        }
                    });
                    this.addCarDialog.setNoRemindListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            PersonalCenterFragment.this.addCarDialog.dismiss();
                            // Stores "0" under addCar, so the check above suppresses the prompt on
                            // every later call.
                            SpUtils.putString(PersonalCenterFragment.this.mContext, "welcomeSharePreferences", "addCar", "0");
                            PersonalCenterFragment.this.addCarDialog = null;
                        }
                    });
                    this.addCarDialog.show();
                }
            }

        } else {
            // With valid vehicles the empty-state controls are hidden and the list plus the "more"
            // icon are shown.
            this.carSettingText2.setVisibility(View.GONE);
            this.carSettingImage.setVisibility(View.GONE);
            this.carSettingText1.setVisibility(View.GONE);
            this.addCarText.setVisibility(View.GONE);
            this.carDetailLayout.setVisibility(View.VISIBLE);
            this.carMoreImage.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this.mContext);
            // Each vehicle in the response inflates one my_car_detail row showing its name and
            // plate number.
            Iterator iterator = resp.getData().getVehicles().iterator();

            while(iterator.hasNext()) {
                final GetUserVehicleItem vehicle = (GetUserVehicleItem)iterator.next();
                View itemView = inflater.inflate(R.layout.my_car_detail, null, false);
                ((TextView)itemView.findViewById(R.id.my_car_detail_car_name)).setText(vehicle.getCarName());
                ((TextView)itemView.findViewById(R.id.my_car_detail_car_number)).setText(vehicle.getPlateNumber());
                ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.GONE);
                ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.GONE);
                // The model line is chosen from brand and model. Brand null with a model shows the
                // model, model null with a brand shows the brand, and both null hides the line.
                // Both present shows brand + model concatenated with no separator, for example "A"
                // and "B" give "AB".
                if (vehicle.getBrandName() == null) {
                    if (vehicle.getModelName() == null) {
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.GONE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.GONE);
                    } else {
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.VISIBLE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.VISIBLE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setText(vehicle.getModelName());
                    }
                }

                // This mirrors the block above with brand and model swapped. When both are null
                // the line is simply hidden again.
                if (vehicle.getModelName() == null) {
                    if (vehicle.getBrandName() == null) {
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.GONE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.GONE);
                    } else {
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.VISIBLE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.VISIBLE);
                        ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setText(vehicle.getBrandName());
                    }
                }

                // This runs last, so when both values are present their concatenation wins over
                // anything set earlier.
                if (vehicle.getBrandName() != null && vehicle.getModelName() != null) {
                    ((TextView)itemView.findViewById(R.id.my_car_detail_car_model_tv)).setVisibility(View.VISIBLE);
                    ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setVisibility(View.VISIBLE);
                    ((TextView)itemView.findViewById(R.id.my_car_detail_car_model)).setText(vehicle.getBrandName() + vehicle.getModelName());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Tapping a row opens that vehicle for editing: mode 2 for users who may
                        // add cars, mode 3 for everyone else.
                        if (PersonalCenterFragment.this.userType == 3 && PersonalCenterFragment.this.userFrom != 4) {
                            ActivityNavigator.openAddCar(PersonalCenterFragment.this.mContext, 2, vehicle);
                        } else {
                            ActivityNavigator.openAddCar(PersonalCenterFragment.this.mContext, 3, vehicle);
                        }

                    }
                });
                this.carDetailLayout.addView(itemView);
            }

            // Users who may add cars get an extra add row after their vehicles, which opens the
            // same mode 1 screen as add_car_tv.
            if (this.userType == 3 && this.userFrom != 4) {
                View addView = inflater.inflate(R.layout.my_car_detail_add, null, false);
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        ActivityNavigator.openAddCar(PersonalCenterFragment.this.mContext, 1, (GetUserVehicleItem)null);
                    }
                });
                this.carDetailLayout.addView(addView);
            }

        }
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
    }
}
