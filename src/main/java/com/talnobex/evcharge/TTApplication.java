/*
 * Acts as the process-wide Android Application. onCreate stores the singleton and context and runs
 * the one-shot initApp setup: injection component, network receiver, image loader, push, ORM
 * database, event bus registration and the analytics and share SDKs. It then sets social share
 * keys and seeds default home-menu entries on first run. It also holds session state that other
 * code reads through it, such as the cached current user, session token, last location and device
 * id. Login and URL-config replies arrive as main-thread event bus messages and are dropped unless
 * their tag equals this instance's loginTag or urlConfTag. Location fixes flow from LocationHelper
 * into onLocationChanged, which may rewrite the stored city list before posting a LocationInfo
 * event.
 */
package com.talnobex.evcharge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.talnobex.evcharge.api.ApiClient;
import com.talnobex.evcharge.database.entity.AppUrlDetailInfo;
import com.talnobex.evcharge.database.entity.AppUrlSettingInfo;
import com.talnobex.evcharge.database.entity.CityBean;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.database.entity.SettingInfo;
import com.talnobex.evcharge.database.entity.UserAccount;
import com.talnobex.evcharge.di.AppModule;
import com.talnobex.evcharge.di.ContextModule;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentBuilder;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.ConfURLResp;
import com.talnobex.evcharge.network.response.LoginInfoResp;
import com.talnobex.evcharge.network.response.entity.AppUrlDetail;
import com.talnobex.evcharge.network.response.entity.AppUrlSetting;
import com.talnobex.evcharge.network.response.entity.FinishUrl;
import com.talnobex.evcharge.network.response.entity.LocationInfo;
import com.talnobex.evcharge.network.response.entity.LoginInfoItem;
import com.talnobex.evcharge.receiver.NetworkBroadcastReceiver;
import com.talnobex.evcharge.server.LocationHelper;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.base.ContextUtil;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.ConfigUtil;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.GsonHelper;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.util.image.ImageUploader;
import com.orm.SugarContext;
import com.orm.SugarRecord;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Becomes the AMap location listener through initLocationService, so onLocationChanged is reached
 * only after startLocation or initLocationService has run.
 */
public class TTApplication extends Application implements AMapLocationListener {

    /**
     * Assigned at the start of onCreate; getInstance returns null before the framework has created
     * the Application.
     */
    private static TTApplication instance;

    private static final String logTag = TTApplication.class.getSimpleName();


    private int userLevel;


    private Bitmap cachedBitmap;
    private AMapLocation location;
    private String cityName;
    private UserAccount currentUser;
    private List<AppUrlDetailInfo> appUrlDetails;
    private AppComponent appComponent;
    private String appKey = "YOUR_APP_KEY";
    /**
     * Empty until fetchDeviceId fills it; autoLogin sends a login only while it is non-empty.
     */
    public String deviceId = "";
    /**
     * Set to true by onLowMemory, by onTrimMemory at every level and by onTerminate; nothing in
     * this class sets it back to false.
     */
    public boolean lowMemory = false;
    public String sessionToken;
    /**
     * Read by initApp during onCreate, so setDebugMode only changes the SDK logging choices if it
     * is called before initApp runs.
     */
    private boolean debugMode = true;
    /**
     * Guard that makes initApp run its setup once per process.
     */
    private boolean initialized = false;

    private boolean pushRegistered = false;
    /**
     * Both tags derive from this instance's hash code and travel with the login and URL-setting
     * requests; the matching handlers compare them to ignore replies meant for other senders.
     * Example: hashCode 1000 gives loginTag 1001 and urlConfTag 1002, which stay distinct even if
     * the addition wraps around.
     */
    private final int loginTag = this.hashCode() + 1;
    private final int urlConfTag = this.hashCode() + 2;
    /**
     * Static so the static isNetworkAvailable and setNetworkAvailable can use it without an
     * instance; seeded once by initNetworkState.
     */
    private static boolean networkAvailable;
    public boolean permissionGranted = false;
    /**
     * Static, so the value is shared process-wide even though it is set and read through instance
     * methods.
     */
    private static int tabIndex = 0;
    private ImageUploader dataCache;

    /**
     * Counts onLocationChanged callbacks since the last startLocation; reaching 15 stops the
     * service and resets the count.
     */
    private int locationRetryCount = 0;
    public LocationHelper locationService;
    /**
     * Both flags are set by startLocation and read on every successful fix.
     */
    private boolean stopLocationOnChange = false;
    private boolean refreshCityList = false;

    // 全局的applicateion  context
    public static Context appContext;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load when initApp touches
        // the SDKs.
        MultiDex.install(base);
    }

    /**
     * 初始化注入组件
     */
    private void initAppComponent() {
        // Builds the injection component with this Application as its context; getAppComponent
        // returns null until initApp has run.
        appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule())
                .contextModule(new ContextModule(this))
                .build();
    }

    /**
     * 记录网络状态
     */
    private void initNetworkState() {
        // Takes one snapshot of connectivity, then registers a receiver for connectivity-change
        // broadcasts on the Application, where it stays for the life of the process.
        networkAvailable = ViewUtils.isNetworkConnected(this);
        registerReceiver(new NetworkBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 极光相关
     */
    private void initJPush() {
        if (debugMode) {
            JPushInterface.setDebugMode(false);
        }
        JPushInterface.init(getApplicationContext());
    }

    /**
     * 数据库
     */
    private void initDatabase() {
        // Must run before any SugarRecord query; getCurrentUser and both event handlers query the
        // database.
        SugarContext.init(this);
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public static TTApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void setTabIndex(int tabIndex) {
        TTApplication.tabIndex = tabIndex;
    }


    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }



    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Loads the first stored UserAccount row on demand and caches it; with an empty table it
     * returns null and queries again on the next call.
     */
    public UserAccount getCurrentUser() {
        if (currentUser == null) {
            currentUser = SugarRecord.first(UserAccount.class);
        }
        return currentUser;
    }

    public String getCityName() {
        return cityName;
    }

    public AMapLocation getLocation() {
        return location;
    }

    public String getPhoneDeviceId() {
        return deviceId;
    }

    /**
     * 文件缓存路径
     *
     * @return
     */
    public String getCacheDirectory() {
        // Builds the external cache directory plus "elian" with a trailing separator, so callers
        // append file names directly; example: a cache dir of /a/cache gives /a/cache/elian/.
        return getApplicationContext().getExternalCacheDir().getPath() + File.separator + "elian" + File.separator;
    }


    public ImageUploader getDataCache() {
        if (dataCache == null) {
            dataCache = new ImageUploader();
        }
        return dataCache;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getScreenHeight() {
        // Reads the default display's metrics on each call; the result is in pixels.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getUserLevel() {
        return userLevel;
    }


    public Bitmap getCachedBitmap() {
        return cachedBitmap;
    }


    @Override
    public void onCreate() {
        super.onCreate();



        // instance and appContext are assigned before initApp so code reached from it, and
        // anything created later, can call getInstance and getAppContext.
        instance = this;
        appContext = getApplicationContext();
        initApp();
        //微信 appid appsecret
        PlatformConfig.setWeixin(AppUrlUtil.wechatAppId, AppUrlUtil.wechatAppSecret);
        //新浪微博 appkey  appsecret
        PlatformConfig.setSinaWeibo(AppUrlUtil.sinaAppKey, AppUrlUtil.sinaAppSecret,AppUrlUtil.sinaCallbackUrl);
        //QQ   appid   appkey
        PlatformConfig.setQQZone(AppUrlUtil.qqAppId, AppUrlUtil.qqAppKey);

        // init util
        ContextUtil.init(getApplicationContext());



        // On a fresh install MenuHelper.init runs here and again in the block below, because both
        // checks are true; the default items are added only after the second init.
        if(!MenuHelper.hasEverInit()){
            MenuHelper.init();
        }

        // Seeds four preferred home entries only while the first-run flag is not "1".
        if(needsHomeEditInit()){
            MenuHelper.init();

            MenuItem prefer1 = new MenuItem();
            MenuItem prefer2 = new MenuItem();
            MenuItem prefer3 = new MenuItem();
            MenuItem prefer4 = new MenuItem();


            prefer1.setName("我的收藏");
            prefer1.setIcon("ic_colection");
            prefer1.setDesc("");
            prefer1.setGroup("find_pile_service");
            prefer1.setViewType(0);

            prefer1.setItemId(5);


            prefer2.setName("充电订单");
            prefer2.setIcon("ic_checklist");
            prefer2.setDesc("");
            prefer2.setGroup("my_charge");
            prefer2.setViewType(0);
            prefer2.setItemId(10);

            prefer3.setName("我的记录");
            prefer3.setIcon("ic_reser");
            prefer3.setDesc("");
            prefer3.setGroup("my_charge");
            prefer3.setViewType(0);
            prefer3.setItemId(11);

            prefer4.setName("充值中心");
            prefer4.setIcon("ic_recharge");
            prefer4.setDesc("");
            prefer4.setGroup("info");
            prefer4.setViewType(0);
            prefer4.setItemId(6);

            MenuHelper.addPreferHomeItem(prefer1);
            MenuHelper.addPreferHomeItem(prefer2);
            MenuHelper.addPreferHomeItem(prefer3);
            MenuHelper.addPreferHomeItem(prefer4);


            // Written only after all four items are added, so if this block is interrupted partway
            // the seeding runs again on the next launch.
            SpUtils.putString(this, "welcomeSharePreferences", "first_home_edit1", "1");
        }
    }
    /*
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp loginInfo) {
        // A reply with another tag answers some other sender's request and is ignored.
        if (loginInfo.getTag() != loginTag)
            return;
        if (loginInfo.hasAdaptaData()) {
            LoginInfoItem userInfo = loginInfo.getData().getUserInfo();
            // If no account row is stored, only the token is kept and the event re-posted; no user
            // row is created here.
            UserAccount user = getCurrentUser();
            if (user != null) {
                user.setNickName(userInfo.getNickname());
                user.setUserId(userInfo.getUserId());
                user.setAccount(userInfo.getUsername());
                user.setAuthStatus(userInfo.getAuthStatus());//将authStatus信息添加进db
                // Status "1" is the value isLoggedIn and autoLogin treat as logged in.
                user.setLoginStatus("1");
                SpUtils.putString(appContext, "welcomeSharePreferences", "USERNAME", userInfo.getUsername());
                setCurrentUser(user);
            }
            // setSessionToken keeps the previous token when the reply's token is null or empty.
            setSessionToken(loginInfo.getData().getToken());
            EventBusManager.getInstance().post(loginInfo.getData().getUserInfo());
        } else {
            // A failed login deletes every stored account and clears the cache, so getCurrentUser
            // returns null afterwards until a new account is saved.
            SugarRecord.deleteAll(UserAccount.class);
            setCurrentUser((UserAccount) null);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        DebugLog.logError(logTag, "aMapLocation***" + ViewUtils.formatLocation(aMapLocation));

        // Checked before incrementing, so callbacks 1 to 15 after startLocation are handled and
        // the 16th, which finds the count at 15, stops the service and returns without using its
        // fix.
        if (locationRetryCount == 15) {

            stopLocation();
            locationRetryCount = 0;

            return;
        }
        locationRetryCount++;

        if (aMapLocation != null) {
            // Only fixes with error code 0 are stored; failed fixes still count toward the
            // 15-callback limit.
            if (aMapLocation.getErrorCode() == 0) {

                // 获取定位信息
                getInstance().setLocation(aMapLocation);

                // Stops after the first successful fix when requested; the retry counter is left
                // as it is.
                if (stopLocationOnChange) {

                    if(locationService != null)
                        locationService.stop();
                }

                // Relies on the stored CityInfo list having at least two rows: index 0 is always
                // deselected, index 1 holds the last chosen city and an optional index 2 holds the
                // one before it.
                if (refreshCityList) {

                    // 定位
                    List<CityInfo> cityInfoList = FilterHelper.loadAll(CityInfo.class);

                    DebugLog.logError(logTag, "getCityInfos**lb**" + GsonHelper.getGson().toJson(cityInfoList));

                    CityInfo locationCityInfo = cityInfoList.get(0);
                    locationCityInfo.setState(false);
                    locationCityInfo.save();

                    CityInfo lastCityInfo = cityInfoList.get(1);

                    // 如果历史城市跟定位城市一致，更新定位城市的选中状态
                    if (lastCityInfo.getName().equals(aMapLocation.getCity())) {

                        // The located city already matches the last city, so it is only reselected
                        // and the history row stays as it was.
                        lastCityInfo.setState(true);
                        lastCityInfo.save();
                    } else {
                        // 当前定位城市不存在于历史城市，是否存在于region区域
                        List<CityBean> areaCities = SugarRecord.find(CityBean.class,
                                "AREA_NAME = ?", new String[]{aMapLocation.getCity()}, null, null, null);
                        // A city is adopted only on an exact AREA_NAME match in the region table;
                        // with no match, the rows are unchanged apart from index 0 being
                        // deselected.
                        if (areaCities.size() > 0) {

                            CityBean currentAreaCity = areaCities.get(0);
                            // 存入历史城市
                            if (cityInfoList.size() == 2) {
                                // With only two rows, a third row is created holding the old last
                                // city; example: [A, B] with a fix in C becomes [A, C selected,
                                // B].
                                CityInfo newCity = new CityInfo("2",
                                        lastCityInfo.getName(),
                                        lastCityInfo.getValue(), "", false, "", 0);
                                newCity.save();
                                FilterHelper.getFilterInfo().getCityInfos().add(newCity);
                            } else {

                                // With three or more rows, row 2 is overwritten by the old last
                                // city, dropping its earlier entry; example: [A, B, D] with a fix
                                // in C becomes [A, C selected, B].
                                CityInfo historyCityInfo = cityInfoList.get(2);
                                historyCityInfo.setValue(lastCityInfo.getValue());
                                historyCityInfo.setName(lastCityInfo.getName());
                                historyCityInfo.setState(false);
                                historyCityInfo.save();
                            }


                            // Row 1 becomes the located city, using the code and name from the
                            // region table.
                            lastCityInfo.setValue(currentAreaCity.getAreaCode());
                            lastCityInfo.setName(currentAreaCity.getAreaName());
                            lastCityInfo.setState(true);
                            lastCityInfo.save();

                        }
                    }

                    // The in-memory filter list is rebuilt from the database so it matches the
                    // rows saved above.
                    FilterHelper.getFilterInfo().getCityInfos().clear();

                    FilterHelper
                            .getFilterInfo()
                            .getCityInfos()
                            .addAll(FilterHelper.loadAll(CityInfo.class));
                }

                // 发送定位信息
                LocationInfo locationInfo = new LocationInfo();
                EventBusManager.getInstance().post(locationInfo);
            }
        }
        Log.d("DZHmaplistlen", ": " + aMapLocation + "city");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        lowMemory = true;
    }

    @Override
    public void onTerminate() {
        // Closes the Sugar database; the framework calls onTerminate only in emulated processes,
        // not on production devices.
        SugarContext.terminate();
        super.onTerminate();
        lowMemory = true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        lowMemory = true;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public List<AppUrlDetailInfo> getAppUrlDetails2() {
        return appUrlDetails;
    }

    /**
     * Returns null when no account row is stored.
     */
    public String getLoginUserId() {
        String userId = null;
        UserAccount userAccount = getCurrentUser();
        if (userAccount != null) {
            userId = userAccount.getUserId();
        }
        return userId;
    }

    public String getAccount() {
        String account = null;
        UserAccount userAccount = getCurrentUser();
        if (userAccount != null) {
            account = userAccount.getAccount();
        }
        return account;
    }

    public void initApp() {
        // Called from onCreate; any later call returns right after this log line.
        DebugLog.logInfo(logTag, "init::" + initialized);
        // 确保方法只执行一次
        if (initialized)
            return;

        // load config
        ConfigUtil.loadConfig(this);

        // Set before the rest of the setup, so if a later step throws, another call does not retry
        // it.
        initialized = true;

        initAppComponent();
        // init
        initNetworkState();
        initImageLoader(this);

        initJPush();
        // The database is set up before the event bus registration below, so no subscribed handler
        // can reach SugarRecord before Sugar is initialized.
        initDatabase();
        EventBusManager.getInstance().register(this);

        // These settings are read during onCreate, so later setDebugMode calls do not change them.
        if (isDebugMode()) {
            Config.DEBUG = true;
        }
        if (isDebugMode()) {
            UMConfigure.setLogEnabled(true);
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        UMShareAPI.get(this);
    }

    public void initLocationService() {
        // Creates a new helper on each call with this class as its listener; startLocation calls
        // this only while locationService is null.
        locationService = new LocationHelper(getInstance().getApplicationContext());
        locationService.setListener(this);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isPushRegistered() {
        return pushRegistered;
    }

    /**
     * Uses the telephony device id, and falls back to ANDROID_ID when it is null. Any exception,
     * such as a missing phone-state permission, also falls back to ANDROID_ID.
     */
    public void fetchDeviceId() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getDeviceId() != null) {
                deviceId = tm.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public void stopLocation() {
        // Stops updates but keeps the helper and its listener, so startLocation can restart them;
        // destroyLocation releases them completely.
        if(locationService != null) {
            DebugLog.logError("AppContext","stopLocation************");
            locationService.stop();
        }
    }

    /**
     * 图片缓存相关
     *
     * @param context
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Image work runs at NORM_PRIORITY - 2, which is 5 - 2 = 3.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps one decoded size per image in memory, and disk files are named by the MD5 of the
        // image URI in an unlimited cache under the app's cache directory.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        File cacheDir = StorageUtils.getCacheDirectory(context);
        config.diskCache(new UnlimitedDiskCache(cacheDir));
        // 52 * 1024 * 1024 = 54,525,952 bytes.
        config.diskCacheSize(52 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);//  设置图片下载和显示的工作队列排序
        ImageLoader.getInstance().init(config.build());

    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public void setPushRegistered(boolean pushRegistered) {
        this.pushRegistered = pushRegistered;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSessionToken(String sessionToken) {
        // A null or empty token is ignored, so a blank value never overwrites a stored token.
        if (sessionToken == null || "".equals(sessionToken))
            return;
        this.sessionToken = sessionToken;
    }

    public static void setNetworkAvailable(boolean networkAvailable) {
        TTApplication.networkAvailable = networkAvailable;
    }

    public void destroyLocation() {
        if (locationService != null) {
            DebugLog.logError("AppContext","destoryLocation************");
            locationService.removeListener(this);
            locationService.stop();
            locationService.destroy();
            locationService = null;
        }
    }

    public boolean isLoggedIn(){
        // Reads the currentUser field directly instead of calling getCurrentUser, so it returns
        // false until a login or a getCurrentUser call has filled the cache; it also needs status
        // exactly "1" and a non-empty session token.
        return currentUser != null && currentUser.getLoginStatus() != null && currentUser.getLoginStatus().equals("1") && sessionToken != null && !"".equals(sessionToken);
    }
    public void setCurrentUser(UserAccount user){
        // Replaces only the cached reference without saving; setting null makes the next
        // getCurrentUser query the database again.
        currentUser = user;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setCachedBitmap(Bitmap cachedBitmap) {
        this.cachedBitmap = cachedBitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfURLResp confURLResp) {
        // Every reply that passes the null and tag checks posts FinishUrl exactly once: at once on
        // failure, otherwise after the optional URL sync.
        if (confURLResp == null) {
            return;
        }
        if (confURLResp.getTag() != urlConfTag) {
            return;
        }
        if (!confURLResp.isSuccess()) {

            EventBusManager.getInstance().post(new FinishUrl());
            return;
        }

        if (confURLResp.hasAdaptaData()) {
            AppUrlSetting urlInfo = confURLResp.getData().getUrlInfo();
            AppUrlSettingInfo oUrlInfo = SugarRecord.first(AppUrlSettingInfo.class);
            boolean forceRefreshUrl = false;
            // Forces a refresh when no setting is stored or the stored version string differs from
            // the server's; example: stored "3" and received "4" give true, while equal strings
            // give false.
            if (oUrlInfo == null || (oUrlInfo!=null && !oUrlInfo.getVersion().equals(urlInfo.getVersion()))) {
                forceRefreshUrl = true;
            }

            if(oUrlInfo != null)
                DebugLog.logInfo(logTag, "oUrlInfo Version:" + oUrlInfo.getVersion());
            if(urlInfo != null)
                DebugLog.logInfo(logTag, "nUrlInfo Version:" + urlInfo.getVersion());

            AppUrlUtil.saveUrlSetting(forceRefreshUrl, urlInfo, oUrlInfo);

            List<AppUrlDetail> appUrlDetailList = confURLResp.getData().getAppUrlDetails();

            // Runs after the setting is saved, with the same refresh decision.
            AppUrlUtil.syncApiUrlPictures(getApplicationContext(), forceRefreshUrl, appUrlDetailList);
        }

        EventBusManager.getInstance().post(new FinishUrl());
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }


    public void setAppUrlDetails(List<AppUrlDetailInfo> appUrlDetails) {
        this.appUrlDetails = appUrlDetails;
    }


    /**
     * Offline, it marks the cached user as logged out in memory only and shows a toast. Online, it
     * goes on only for a stored user whose status is "1", and logs in with the stored account and
     * password. The push registration id is sent only when SettingInfo allows push for that
     * username. The reply returns through the LoginInfoResp handler, matched by loginTag.
     */
    public void autoLogin(CompositeDisposable moResubscription) {
        UserAccount userAccount = getCurrentUser();

        if (!networkAvailable) {
            if (userAccount != null) {
                userAccount.setLoginStatus("0");
            }
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        if (userAccount == null || !userAccount.getLoginStatus().equals("1")) return;
        String jPushRegId = JPushInterface.getRegistrationID(this);
        userAccount = getCurrentUser();
        String username = userAccount.getAccount();
        String password = userAccount.getPassword();
        boolean supportPush = SettingInfo.supportPush(username);
        // Without a device id, this call only fills deviceId; no login is sent until autoLogin is
        // called again.
        if (deviceId != null && !deviceId.equals("")) {
            if (supportPush)
                ApiClient.getInstance().login(moResubscription, username, password, jPushRegId, deviceId, appContext, loginTag);
            else
                ApiClient.getInstance().login(moResubscription, username, password, null, deviceId, appContext, loginTag);
        } else {
            fetchDeviceId();
        }

    }

    public void initStorageDirectories(Activity activity, CompositeDisposable moResubscription) {

        // Once permissions have been granted, this only posts FinishUrl. The granted branch of the
        // callback below asks for the URL setting, whose reply posts FinishUrl.
        if (permissionGranted) {

            EventBusManager.getInstance().post(new FinishUrl());
            return;
        }
        // Stored URL details from earlier runs become available through getAppUrlDetails2 before
        // any reply arrives; an empty table leaves the current list unchanged.
        List<AppUrlDetailInfo> infos = SugarRecord.listAll(AppUrlDetailInfo.class);

        if (infos != null && infos.size() > 0) {
            this.setAppUrlDetails(infos);
        }

        ConfigUtil.loadConfig(this);
        PermissionUtil.requestPermission(activity, new BooleanCallback() {
            @Override
            public void doCallBack(boolean res) {
                if (res) {
                    //创建文件夹
                    File file = new File(Environment.getExternalStorageDirectory() + "/evcharge");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String folderPath = file.getPath();
                    //创建子文件夹
                    File filePic = new File(folderPath + "/pic");
                    if (!filePic.exists()) {
                        filePic.mkdir();
                    }
                    File fileTemp = new File(folderPath + "/temp");
                    if (!fileTemp.exists()) {
                        fileTemp.mkdir();
                    }

                    String packageName =  getPackageName();

                    // permissionGranted becomes true only when the running package name contains
                    // "evcharge"; otherwise later calls go through the permission request again.
                    if (packageName.contains("evcharge"))
                        permissionGranted = true;
                    AppUrlDetailInfo version = new AppUrlDetailInfo();
                    version.setOsType("2");
                    // The reply is matched by urlConfTag in the ConfURLResp handler, which posts
                    // FinishUrl.
                    ApiClient.getInstance().getAppUrlSetting(moResubscription, version, urlConfTag);
                } else {
                    permissionGranted = false;

                    // Denial posts FinishUrl at once, so the event is still emitted without the
                    // URL request.
                    EventBusManager.getInstance().post(new FinishUrl());
                }
            }
        });
    }

    public void startLocation(boolean stopLocationOnChange, boolean refreshCityList) {
        // Resetting the counter gives each start a new window of 15 callbacks, and the flags apply
        // to every fix until the next start.
        locationRetryCount = 0;


        this.stopLocationOnChange = stopLocationOnChange;
        this.refreshCityList = refreshCityList;

        // The helper is built on first use and again after destroyLocation has cleared it.
        if(locationService == null) {
            initLocationService();
        }

        locationService.start();
    }

    /**
     * 判断是否是第一次安装首页编辑
     *
     * @return
     */
    private boolean needsHomeEditInit() {
        boolean needsInit = false;
        String first_init = SpUtils.getString(this, "welcomeSharePreferences", "first_home_edit1");
        // Any stored value other than "1" counts as not yet initialized.
        if (!"1".equals(first_init)) { //不相等证明没初始化
            needsInit = true;
        }
        return needsInit;
    }


    public boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }
}
