/*
 * Runs a charging-station search for one city and keyword and shows two result groups: matching
 * addresses and matching stations. onCreate reads the city name, city code and keyword from the
 * intent extras, then requestStations sends three requests to the presenter. The presenter answers
 * through the view callbacks, which fill the lists and the headers or show "no result" panels. The
 * address rows cap at two and the station list at five; the "more" rows pass the full lists and
 * the last list form on to another screen. Tapping a station's navigation button stores that
 * station and starts the network, GPS, permission and location sequence. showSearchAddressLocation
 * then opens GPS navigation to that station.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.mvp.view.StationSearchView;
import com.talnobex.evcharge.presenter.StationsListPresenter2;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.AddressResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.data.AddressDataResp;
import com.talnobex.evcharge.network.response.data.StationAddressDataResp;
import com.talnobex.evcharge.network.response.entity.AddressItem;
import com.talnobex.evcharge.network.response.entity.GetStationInfoItem;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.StationsListInfo;
import com.talnobex.evcharge.ui.adapter.StationListAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * cityName and cityCode start empty and are replaced only by intent extras or a city event.
 * searchKeyword stays null when no "key" extra is given. addressHas and stationHas decide whether
 * the matching "more" row reacts to taps. showSearchStart and showSearchEmpty clear them, and
 * showSearchKeyword sets them back.
 */
public class StationSearchActivity extends BaseIIActivity<StationsListPresenter2> implements StationSearchView, StationListAdapter.NameSelectedListener {
    private TTToolbar toolbar;
    private String cityName = "";
    private String cityCode = "";

    private EditText searchKeyEt;
    private ArrayList<AddressItem> addressList = new ArrayList<AddressItem>();

    private ArrayList<StationItem> stationList = new ArrayList<StationItem>();

    private String searchKeyword;
    private TextView searchLocMoreTv;
    private TextView searchStationMoreTv;
    private ImageView moreLocImg;
    private ImageView moreStationImg;

    private ListView listView;
    private StationListAdapter sla;
    private LinearLayout noSearchLocLl;
    private LinearLayout noSearchStationLl;

    private LinearLayout searchLocLl;

    private LinearLayout moreStationLl;
    private LinearLayout moreLocLl;

    private TextView searchLocTv;
    private TextView searchStationTv;
    private LinearLayout loadingLl;
    private LinearLayout hasSearchLl;
    private StationsListForm stationsListForm;
    private StationItem selectedStation;
    private boolean addressHas = true;
    private boolean stationHas = true;

    private TextView noSearchLocTv;
    private TextView noSearchStationTv;
    private LinearLayout headerLl;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector from the app component and injects this activity. onCreate
        // null-checks mPresenter before wiring it, but requestStations calls it without a check.
        AppComponentImpl.builder().appComponent(appComponent).build().inject(StationSearchActivity.this);
    }


    /**
     * Reads cityName and searchKeyword, so it must run after onCreate has copied the intent extras
     * into them.
     */
    private void initToolbar() {
        toolbar = (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setSupportSearchView(true);
        toolbar.setToolbarRightListener(this);
        toolbar.setLeftTitleAction(R.string.button_search_text, StationSearchActivity.this);
        String title = cityName;
        toolbar.setSupportAdvanceSearch(StationSearchActivity.this);
        toolbar.showSearchLeft(title, this, this, searchKeyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_search);
        // The presenter gets its view and context before requestStations calls into it a few lines
        // below.
        if (null != mPresenter) {
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {

            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
            }

            if (bundle.containsKey("cityCode")) {
                cityCode = bundle.getString("cityCode");
            }

            if (bundle.containsKey("key")) {
                searchKeyword = bundle.getString("key");
            }
        }
        // Order matters here: the toolbar needs the extras, and the views must be looked up before
        // the callbacks touch them.
        initToolbar();
        initViews();
        initSearchInput();
        requestStations();

        // The adapter must exist before initListView attaches it and registers its listeners on
        // it.
        sla = new StationListAdapter(mContext);

        initListView();

    }

    private void initViews() {
        searchLocMoreTv = (TextView) findViewById(R.id.search_loc_more);
        searchStationMoreTv = (TextView) findViewById(R.id.search_station_more);
        moreLocImg = (ImageView) findViewById(R.id.search_more_img);
        moreStationImg = (ImageView) findViewById(R.id.search_station_more_img);
        listView = (ListView) findViewById(R.id.list_view);
        searchLocTv = (TextView) findViewById(R.id.search_loc_tv);
        searchStationTv = (TextView) findViewById(R.id.search_station_tv);

        noSearchLocTv = (TextView) findViewById(R.id.no_search_loc_tv);
        noSearchStationTv = (TextView) findViewById(R.id.no_search_station_tv);

        loadingLl = (LinearLayout) findViewById(R.id.loading_ll);
        hasSearchLl = (LinearLayout) findViewById(R.id.has_search_ll);
        moreLocLl = (LinearLayout) findViewById(R.id.more_loc_ll);
        moreStationLl = (LinearLayout) findViewById(R.id.more_station_ll);
        noSearchLocLl = (LinearLayout) findViewById(R.id.no_search_loc_ll);
        noSearchStationLl = (LinearLayout) findViewById(R.id.no_search_station_ll);
        searchLocLl = (LinearLayout) findViewById(R.id.search_loc_ll);
        ViewUtils.setClickListener(moreLocLl, this);
        ViewUtils.setClickListener(moreStationLl, this);
        searchKeyEt = (EditText) viewHelper.findView(R.id.search_key_txt);

        noSearchLocLl.setVisibility(View.GONE);
        noSearchStationLl.setVisibility(View.GONE);

    }

    private void initSearchInput() {

        searchKeyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        searchKeyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME send action or an Enter key is consumed by returning true. Any other
                // action returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKeyEt.getText().toString();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Connects the station list to the adapter. A row tap opens the station detail screen with the
     * row's id, name and distance. The adapter's navigation callback starts the
     * locate-and-navigate sequence for that row.
     */
    private void initListView() {
        listView.setAdapter(sla);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StationItem s;
                s = (StationItem) sla.getItem(position);
                String stationId = s.getStationId();
                String stationName = s.getStationName();
                long distance = s.getDistance();
                ActivityNavigator.openStationDetail(mContext, stationId, stationName, distance);

            }
        });

        sla.setClickListener(new StationListAdapter.ItemClickListener() {
            @Override
            public void onNavigationClick(int type) {
                // The int given to the callback is used as an adapter position. The station is
                // kept so showSearchAddressLocation can use it as the destination once a location
                // arrives.
                selectedStation = (StationItem) sla.getItem(type);
                checkGpsAndLocate();

            }
        });

        sla.setNameListener(this);

    }

    /**
     * The subset the adapter shows: at most the first five entries of stationList. It is rebuilt
     * by showStationList and emptied by showSearchKeyword.
     */
    private ArrayList<StationItem> stationListsHas = new ArrayList<>();

    private void showStationList() {
        stationListsHas.clear();

        if (stationList.size() > 0) {
            //如果大于0条，就重新填装
            //只展示前五条数据
            for (int i = 0; i < stationList.size(); i++) {
                // With 8 stations, indices 0 to 4 are copied and the loop stops at i == 5. With 3
                // stations all three are copied. With none, the adapter gets an empty list.
                if (i == 5) {
                    break;
                }
                stationListsHas.add(stationList.get(i));
            }
        }
        sla.setItems(stationListsHas);
        sla.notifyDataSetChanged();
    }

    @Override
    protected boolean supportEventBus() {
        // Returning true opts this activity into the base class's event bus handling.
        return true;
    }

    @Override
    public void showSearchAddressLocation(AMapLocation location) {
        // Navigation needs all three: a location, a selected station and a station latitude.
        // Otherwise the loading dialog is dismissed and a failure toast is shown.
        if (null != location && null != selectedStation && null != selectedStation.getLat()) {

            ActivityNavigator.openGpsNav(this, location.getLatitude(), location.getLongitude(),
                    ViewUtils.toDouble((Object) selectedStation.getLat()), ViewUtils.toDouble((Object) selectedStation.getLon()));
        } else {
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }

    /**
     * 搜索站点显示二级地址
     */
    private void showAddresses(final ArrayList<AddressItem> mAddresses) {
        // The full list is kept in addressList for the "more" screen, even though only two rows
        // are built.
        addressList = mAddresses;
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        //每次清空列表，保持每次最新数据更新
        searchLocLl.removeAllViews();
        // i counts the rows actually added. The second row (i == 1) hides its divider, and the
        // loop stops once two rows exist. For example, with 5 addresses only the first two appear.
        int i = 0;
        for (int x = 0; x < mAddresses.size(); x++) {
            final AddressItem addressItem = mAddresses.get(x);

            // Inflated with no parent and not attached, so searchLocLl.addView below is what
            // places the row.
            View v = mInflater.inflate(R.layout.list_loc_item, null, false);

            TextView titleTv = (TextView) v.findViewById(R.id.title_tv);
            titleTv.setText(mAddresses.get(x).getName());

            TextView contentTv = (TextView) v.findViewById(R.id.content_tv);
            contentTv.setText(mAddresses.get(x).getAddress());

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped address is repackaged as a station-info item so the map screen
                    // can centre on it. moreStations is read when the row is tapped, not when it
                    // is built, so it reflects the latest showSearchResults.
                    GetStationInfoItem getStationInfoItem = new GetStationInfoItem();
                    getStationInfoItem.setAddress(addressItem.getAddress());
                    getStationInfoItem.setLon(addressItem.getLon());
                    getStationInfoItem.setLat(addressItem.getLat());
                    getStationInfoItem.setStationName(addressItem.getName());
                    getStationInfoItem.setDistance(addressItem.getDistance());

                    StationAddressDataResp stationAddressDataResp = new StationAddressDataResp();
                    stationAddressDataResp.setStationList(moreStations);
                    stationAddressDataResp.setGetStationInfoItem(getStationInfoItem);
                    ActivityNavigator.openSearchMap(StationSearchActivity.this.mContext, stationAddressDataResp, 0,null);
                }
            });

            if ( i ==1){
                v.findViewById(R.id.fgx).setVisibility(View.GONE);
            }

            searchLocLl.addView(v);
            i++;

            if (i == 2) {
                break;
            }
        }

        searchLocLl.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索站点加地址高德进行定位
     */
    public void checkGpsAndLocate() {
        // Without a network it returns before the presenter is told to expect a location, so existing state
        // is kept.
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
            return;
        }
        // The presenter is told to expect a location before the GPS check. So it is told even when
        // the GPS dialog is shown instead and no location is started.
        mPresenter.expectLocation();
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // If the GPS provider is off, a dialog that cannot be cancelled offers the system location
        // settings, using request code 10. A toast is shown at the same moment as the dialog.
        if (!gps_status) {
            new AlertDialog.Builder(mContext).setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ToastHelper.showShortToast("不开启GPS,将无法使用导航定位功能!");
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10);
                        }
                    }).setCancelable(false).show();
            ToastHelper.showShortToast("请打开GPS");
        } else {
            // With GPS on, a location is started only after the location permission is granted. A
            // refusal does nothing further.
            PermissionUtil.requestLocationPermission(StationSearchActivity.this, new BooleanCallback() {
                @Override
                public void doCallBack(boolean ok) {
                    if (ok) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        TTApplication.getInstance().startLocation(true, false);
                    }
                }
            });
        }
    }

    @Override
    public void showSearchStart() {
        searchLocMoreTv.setVisibility(View.GONE);
        moreLocImg.setVisibility(View.GONE);

        addressHas = false;
        noSearchLocLl.setVisibility(View.VISIBLE);
        searchLocLl.setVisibility(View.GONE);
        String content =  String.format(getString(R.string.search_title_context1), searchKeyword);
        noSearchLocTv.setText(content);
        String content3 = String.format(getString(R.string.search_title_text1), "0");
        searchLocTv.setText(content3);
    }

    @Override
    public void showSearchEmpty() {
        moreStationImg.setVisibility(View.GONE);
        searchStationMoreTv.setVisibility(View.GONE);

        stationHas = false;
        noSearchStationLl.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        String content2 = String.format(getString(R.string.search_title_context2), searchKeyword);
        noSearchStationTv.setText(content2);
        String content4 = String.format(getString(R.string.search_title_text2), "0");
        searchStationTv.setText(content4);
    }

    @Override
    public void hideSearch() {
        showSearchEmpty();
    }

    /**
     * Hands the message to the strategy screen, with 0 as its first argument.
     */
    public void showMessage(String msg) {
        ActivityNavigator.openStrategy(mContext, 0, msg);
    }

    @Override
    public void showSearchKeyword(String searchKey) {
        stationList.clear();
        stationListsHas.clear();
        moreStations.clear();
        addressList.clear();
        addressHas = true;
        stationHas = true;
        sla.notifyDataSetChanged();
        searchKeyword = searchKey;
        requestStations();
        toolbar.setToolbarCityName(searchKey);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                // The soft keyboard is hidden first, and the activity then closes after the 500 ms
                // delay in scheduleFinish.
                ViewUtils.hideSoftInput(StationSearchActivity.this, searchKeyEt);
                scheduleFinish();
                break;
            case R.id.left_ll:
                ActivityNavigator.openCityPicker(mContext);
                break;
            case R.id.more_loc_ll:
                // Ignored after showSearchStart has marked the address group as empty. Type 0
                // opens the address view with the address list.
                if (!addressHas) {
                    return;
                }
                AddressDataResp addressDataResp = new AddressDataResp();
                addressDataResp.setAddressList(addressList);
                ActivityNavigator.openAboutMore(StationSearchActivity.this, 0, addressDataResp, new StationsListInfo(stationList, moreStations),stationsListForm);
                break;
            case R.id.more_station_ll:
                // Ignored after showSearchEmpty. Type 1 opens the station view with no address
                // data. Both variants pass the station lists and the last list form.
                if (!stationHas) {
                    return;
                }
                ActivityNavigator.openAboutMore(StationSearchActivity.this, 1, null, new StationsListInfo(stationList, moreStations),stationsListForm);
                break;
            case R.id.search_key_txt:
                // Tapping the search field and tapping the right text both open a new search
                // screen for the current city.
                ActivityNavigator.openSearch(mContext, "false", cityName, cityCode, 1);
                break;
            case R.id.right_text:
                ActivityNavigator.openSearch(mContext, "false", cityName, cityCode, 1);
                break;
        }
    }

    /**
     * Filled only by showSearchResults. Read by the address rows and passed to the "more" screens
     * through StationsListInfo.
     */
    private ArrayList<StationItem> moreStations = new ArrayList<>();

    @Override
    public void showSearchAddress(AddressResp resp) {
        searchLocMoreTv.setVisibility(View.VISIBLE);
        moreLocImg.setVisibility(View.VISIBLE);
        noSearchLocLl.setVisibility(View.GONE);
        searchLocLl.setVisibility(View.VISIBLE);
        // The header count is the full address list size, shown bold and coloured through
        // Html.fromHtml. With 7 addresses the header shows 7, while only two rows are built.
        Spanned content2 = Html.fromHtml(String.format(getString(R.string.search_title_text1), "<font color=\"#007aff\"><b>" + String.valueOf(resp.getData().getAddressList().size()) + "</b></font>"));
        searchLocTv.setText(content2);
        showAddresses(resp.getData().getAddressList());
    }

    @Override
    public void showNearbyStations(StationsRes stationsRes) {
        // Shows the station views that showSearchEmpty may have hidden, then fills them.
        moreStationImg.setVisibility(View.VISIBLE);
        searchStationMoreTv.setVisibility(View.VISIBLE);
        noSearchStationLl.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        addStations(stationsRes);
    }

    @Override
    public void showSearchResults(StationsRes stationsRes) {
        // Replaces moreStations on each response. A null or empty list leaves it empty. No view is
        // updated here.
        moreStations.clear();
        List<StationItem> stationItems = stationsRes.getData().getStations();
        if (null != stationItems && stationItems.size() > 0) {
            moreStations.addAll(stationItems);
        }
    }

    private void requestStations() {
        // Returns silently with no network, so the screen keeps whatever results it already shows.
        if (!TTApplication.isNetworkAvailable()) {
            return;
        }
        String lon, lat;
        AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
        // Uses the application's last known location, or the map fragment's default coordinates
        // when none is available yet.
        if (null != aMapLocation) {
            lon = String.valueOf(aMapLocation.getLongitude());
            lat = String.valueOf(aMapLocation.getLatitude());
        } else {
            lon = StationMapFragment.DEFAULT_LONGITUDE;
            lat = StationMapFragment.DEFAULT_LATITUDE;
        }


        StationsForm form = new StationsForm();
        StationsForm btsCitStatiForm = new StationsForm(); //站点
        form.setArea_code(cityCode);
        form.setLon(lon);
        form.setLat(lat);
        form.setSearchKey(searchKeyword);
        form.setOrgId(AppUrlUtil.snsAppSecret);
        form.setIsThirdParty("2");
        btsCitStatiForm.setIsThirdParty("2");
        // When no user is logged in, the user id is sent as the literal text "null".
        if (TTApplication.getInstance().isLogin()) {
            form.setUserId(TTApplication.getInstance().getLoginUserId());
        } else {
            form.setUserId("null");
        }
        form.setSortType(ViewUtils.asString(1));

        // The first form carries the keyword and drives the address search.
        mPresenter.searchAddress(form);


        // The local copy shadows the field. It is stored next so the "more" screens get the exact
        // form used for this search.
        StationsListForm stationsListForm = buildListForm(form);

        this.stationsListForm = stationsListForm;

        mPresenter.getStationList(stationsListForm);

        // The third form shares the city, location and sort settings but sends an empty search
        // key.
        btsCitStatiForm.setArea_code(cityCode);
        btsCitStatiForm.setLon(lon);
        btsCitStatiForm.setLat(lat);
        btsCitStatiForm.setSearchKey("");
        btsCitStatiForm.setOrgId(AppUrlUtil.snsAppSecret);
        if (TTApplication.getInstance().isLogin()) {
            btsCitStatiForm.setUserId(TTApplication.getInstance().getLoginUserId());
        } else {
            btsCitStatiForm.setUserId("null");
        }
        btsCitStatiForm.setSortType(ViewUtils.asString(1));
        mPresenter.getStations(btsCitStatiForm);
    }

    /**
     * Only lon and lat come from the given form. The city code and keyword are read from the
     * activity's fields, which hold the same values while requestStations runs.
     */
    private StationsListForm buildListForm(StationsForm form) {
        StationsListForm stationsListForm = new StationsListForm();
        stationsListForm.setArea_code(cityCode);
        stationsListForm.setLon(form.getLon());
        stationsListForm.setLat(form.getLat());
        stationsListForm.setSearchKey(searchKeyword);
        stationsListForm.setOrgId(AppUrlUtil.snsAppSecret);
        stationsListForm.setIsThirdParty("2");
        if (TTApplication.getInstance().isLogin()) {
            stationsListForm.setUserId(TTApplication.getInstance().getLoginUserId());
        } else {
            stationsListForm.setUserId("null");
        }
        stationsListForm.setSortType(ViewUtils.asString(1));
        return stationsListForm;
    }

    /**
     * 添加站点
     *
     * @param stationsRes
     */
    private void addStations(StationsRes stationsRes) {
        // stationList is replaced, not appended to. A null or empty response leaves it empty.
        stationList.clear();
        List<StationItem> stationItems = stationsRes.getData().getStations();

        if (null != stationItems && stationItems.size() > 0) {

            stationList.addAll(stationItems);
        }
        // The header count comes from the response's getSize value rather than from the length of
        // the returned list.
        Spanned stationContext = Html.fromHtml(String.format(getString(R.string.search_title_text2), "<font color=\"#007aff\"><b>" + String.valueOf(stationsRes.getData().getSize()) + "</b></font>"));
        searchStationTv.setText(stationContext);

        showStationList();
    }

    private void scheduleFinish() {
        // new Handler() binds to the calling thread's looper, so this relies on being called from
        // the UI thread, as the click handler does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StationSearchActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void showCityList(CityListEvent event) {

        // Takes the city from the event and updates the toolbar label. It then reruns the current
        // keyword through the same reset path as a new search.
        cityName = event.getCityName();
        cityCode = event.getKey();
        toolbar.setLeftTvOnly(cityName);

        showSearchKeyword(searchKeyword);
    }

    @Override
    public void onNameSelected() {
    }


}
