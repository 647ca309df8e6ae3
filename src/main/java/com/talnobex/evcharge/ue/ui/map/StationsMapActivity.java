/*
 * Shows charging stations as either a map or a list inside one screen, and swaps the map, list and
 * city-picker fragments by posting SwitchFragmentInfo events that come back into switchFragment.
 * Filter state is split between FilterHelper's shared filter info (grouped entries with an enabled
 * state) and a horizontal row of quick-filter tips (filterItems) built from the server's station
 * labels; tapping a tip rewrites the matching group and then calls requestStations.
 * requestStations builds one StationsForm, derives a StationsListForm from it, and asks the
 * presenter for both map and list results. Those results arrive through showStations and
 * appendStations and are kept in mapStations or listStations by storeStations. Start-up runs in
 * order: onCreate resolves the city and asks for city info and labels, then showStationLabels
 * builds the tips and runs checkGpsEnabled, and showCity triggers the first station request.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.ChargePowerInfo;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.database.entity.IsHeight;
import com.talnobex.evcharge.database.entity.OpenAttrInfo;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.StationMapSearchTips;
import com.talnobex.evcharge.database.entity.UseStateInfo;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.StationListPresenter;
import com.talnobex.evcharge.mvp.view.StationListView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.event.StationSListFragmentEvent;
import com.talnobex.evcharge.network.request.CityInfoForm;
import com.talnobex.evcharge.network.request.StationsForm;
import com.talnobex.evcharge.network.request.StationsListForm;
import com.talnobex.evcharge.network.response.StationLabelResp;
import com.talnobex.evcharge.network.response.StationsRes;
import com.talnobex.evcharge.network.response.entity.CityItem;
import com.talnobex.evcharge.network.response.entity.CityName;
import com.talnobex.evcharge.network.response.entity.IsStateLabels;
import com.talnobex.evcharge.network.response.entity.RefreshInfo;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.talnobex.evcharge.network.response.entity.StationLabel;
import com.talnobex.evcharge.network.response.entity.StationMapGridViewInfo;
import com.talnobex.evcharge.network.response.entity.StationsInfo;
import com.talnobex.evcharge.network.response.entity.SwitchFragmentInfo;
import com.talnobex.evcharge.ui.adapter.StationMapTipsAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.ActivityStack;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.dialog.ListPopupDialog;
import com.talnobex.evcharge.util.AppUrlUtil;
import com.talnobex.evcharge.util.DebugLog;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.SpUtils;
import com.talnobex.evcharge.util.StationSearchTipStore;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StationsMapActivity extends BaseIIActivity<StationListPresenter> implements StationListView, StationMapTipsAdapter.OnTipClickListener {
    /**
     * distanceSearch values paired with the 5km, 10km, 20km and 50km entries of the range dialog;
     * that pairing shows they are metres, so 5km sends "5000".
     */
    private static final String RANGE_5KM = "5000";
    private static final String RANGE_10KM = "10000";
    private static final String RANGE_20KM = "20000";
    private static final String RANGE_50KM = "50000";
    private RecyclerView tipsRecyclerView;
    private StationMapTipsAdapter tipsAdapter;
    /**
     * Location fix read from TTApplication in onCreate only on the located-city path; when it
     * stays null, requestStations falls back to the map fragment's default coordinates and the
     * default city name.
     */
    private AMapLocation location;
    /**
     * Sent as isAct. requestStations sets it to 1 when the matching tip is checked, and onTipClick
     * resets it to 0 on deselect or sets it from the label value.
     */
    private int actValue;
    /**
     * Paging count reported by the list fragment's event and passed through to
     * requestListStations.
     */
    private int listCount;
    /**
     * Update flag reported by the list fragment's event and passed through to requestListStations
     * with the count above.
     */
    private boolean listUpdate;
    private StationsForm stationsForm;
    private TTToolbar toolbar;
    private String searchKey;
    private ImageView switchViewBtn;
    private LinearLayout selectCityLayout;
    private LinearLayout selectRangeLayout;
    private LinearLayout selectLayout;
    private LinearLayout selectContainer;
    private LinearLayout tipsContainer;
    private ImageView selectCityImg;
    private ImageView selectRangeImg;
    private ListPopupDialog rangeDialog;
    private ListPopupDialog areaDialog;
    private TextView cityTv;
    private TextView rangeTv;
    private RelativeLayout cityListLayout;
    /**
     * True while the list fragment is the visible content. It decides which fragment showLoading,
     * onResume, the picker-closing paths and toggleMapList act on.
     */
    private boolean showingList = false;
    /**
     * True while the city picker overlay is open. The left action toggles it, and the right
     * action, the range selector and city events close it.
     */
    private boolean cityPickerShown = false;
    /**
     * Lets onResume skip its repost the first time, because nothing has been loaded yet when the
     * activity first resumes.
     */
    private boolean firstResume = true;
    /**
     * Stations from map-type results (result type 0). showLoading clears it before each reload.
     */
    private List<StationItem> mapStations = new ArrayList<>();
    private List<StationItem> listStations = new ArrayList<>();
    private final String tag = StationsMapActivity.class.getSimpleName();
    /**
     * Area restriction for station queries. An empty or null value means the area_code field is
     * left unset on both forms. It is filled from launch extras, showCity and city events.
     */
    private String areaCode = "";
    private String stationId = "";
    /**
     * Shared open flag for both the range popup and the area popup; only one of them can be shown
     * at a time from the range selector.
     */
    private boolean rangeDialogShown = false;
    private boolean extraOptionShown = false;
    private String locationCity = "";
    private List<StationMapGridViewInfo> filterItems = new ArrayList<>();
    private String pileStatusValue = "";
    private String chargeVelocityValue = "";
    private String operateBufValue = "";
    private String chargeTypeValue = "";
    private String extraValue = "";
    private String publicBufValue = "";
    private String parkingFreeValue = "";
    private String heightValue = "";
    /**
     * One-shot flag: the next requestStations uses homeSearchKey instead of searchKey and then
     * clears this flag.
     */
    private boolean fromHomeSearch = false;
    /**
     * Distance limit in metres as text; "0" means all distances. It is only put on the form when
     * the shown city equals the located city.
     */
    private String distanceSearch = "0";
    private String homeSearchKey = "";
    private boolean showMap = false;
    private List<StationLabel> stationLabels = new ArrayList<>();
    private boolean tipsEnabled = true;
    /**
     * Cleared by the first showStations or appendStations call, which is when the isShowMap launch
     * extra is read.
     */
    private boolean firstResult = true;
    private boolean tipSelected = false;
    private boolean cityFromEvent = false;
    private String eventCityName = "";
    private String selCityPicker = "";
    /**
     * Value of the "from" launch extra; 99 is the value it has when that extra is absent. Any
     * other value forces the located-city path in onCreate even if an area code was passed.
     */
    private int fromType = 99;
    /**
     * True until the first requestStations completes; only that first call copies recent search
     * tips into the tip checks.
     */
    private boolean firstRequest = true;
    private int resultFlag = 0;
    private boolean locateEnabled = true;
    private boolean cityPicked = false;
    private String homeCityName = "";
    private boolean firstEnter = true;
    private String cityName = "";
    private List<IsStateLabels> stateLabels = new ArrayList<>();
    /**
     * Set just before closing the city picker from the right action or range selector, so the next
     * showStationMap skips posting the city name; showStationMap always resets it.
     */
    private boolean skipCityPost = false;
    // 0: map view, 1: list view
    private int viewMode = 0;
    private String pendingCityName = "";
    /**
     * Result type of the last appendStations call. When it is 1, showStationList also posts the
     * list under the map_view id.
     */
    private int lastResultType = 99;

    /**
     * Opens the picker overlay: the arrow turns blue, and switchFragment adds the
     * CityPickerFragment on first use or shows it and hides the current content fragment.
     */
    private void showCityPicker() {
        this.selectCityImg.setImageResource(R.drawable.bar_arrowup_blue);
        this.cityPickerShown = true;
        EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.citypicker, this.mapStations));
    }

    /**
     * Makes the list fragment the visible content and flips the toolbar icon to the map symbol.
     * The SwitchFragmentInfo post is what switchFragment acts on; the flags below only record the
     * new mode.
     */
    private void showStationList() {
        this.selectCityImg.setImageResource(R.drawable.bar_arrowup_black);
        EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.stations, this.listStations));
        // Extra post of the list under the map_view id, made only after a list-type append result.
        if (this.lastResultType == 1) {
            EventBusManager.getInstance().post(new StationsInfo(R.string.map_view, this.listStations));
        }
        this.showingList = true;
        this.toolbar.setRightIcon(R.drawable.ic_to_map, this);
        this.viewMode = 1;
    }

    /**
     * Makes the map fragment the visible content. It reloads cityName from TTApplication, so a
     * city chosen elsewhere in the app is picked up, then sends that city to the map fragment
     * unless skipCityPost is set.
     */
    private void showStationMap() {
        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(StationMapFragment.class.getSimpleName());
        this.selectCityImg.setImageResource(R.drawable.bar_arrowup_black);
        this.showingList = false;
        this.toolbar.setRightIcon(R.drawable.ic_to_list, this);
        this.viewMode = 0;
        this.cityName = TTApplication.getInstance().getCityName();
        EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.map_view, this.mapStations));
        Log.d("tqm", "gotoStationMap: " + this.cityName + "cur" + TTApplication.getInstance().getCityName());
        // skipCityPost suppresses only this one call, because the reset at the end of the method
        // runs on every path.
        if (!this.skipCityPost) {
            if (mapFragment == null) {
                // the map fragment is not attached yet, post the city once it exists
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusManager.getInstance().post(new CityName(StationsMapActivity.this.cityName));
                    }
                }, 100);
            } else {
                EventBusManager.getInstance().post(new CityName(this.cityName));
            }
        }
        this.skipCityPost = false;
    }

    /**
     * Wires the toolbar: title, list toggle, advanced search, search bar and back action. This
     * activity is the click listener for each, so every toolbar tap lands in onClickEffective.
     */
    private void initToolbar() {
        this.toolbar = (TTToolbar) this.viewHelper.getView(R.id.toolbar);
        this.toolbar.initTitle(R.string.evcharge_map, true, this);
        this.toolbar.setRightIcon(R.drawable.ic_to_list, this);
        this.toolbar.setSupportAdvanceSearch(this);
        // The clear button empties both the search box and searchKey before reloading, so the next
        // form carries an empty search key.
        this.toolbar.setSupportClear(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StationsMapActivity.this.toolbar.setSearchViewKey("");
                StationsMapActivity.this.searchKey = "";
                StationsMapActivity.this.tipSelected = false;
                ((StationListPresenter) StationsMapActivity.this.mPresenter).setLoadingEnabled(true);
                StationsMapActivity.this.requestStations();
            }
        });
        this.toolbar.setSupportSearchView(true);
        // cityName is still empty here because onCreate resolves the city after initToolbar; the
        // city label is set later through setLeftTvOnly.
        String str = this.cityName;
        this.toolbar.setSupportBack(this);
        this.toolbar.initSearchBar(str, this, this, getString(R.string.search_hide_text));
    }

    /**
     * Returns true unless the stored preference equals "1". The stored default is a different
     * string, so a missing preference also counts as the first visit.
     */
    private boolean isFirstGoToPileList() {
        return !"1".equals(SpUtils.getString(this, "firstGoToPileList", "first_to_pile"));
    }

    /**
     * Flips between the two content views. showMap records which one is now wanted, so later
     * result callbacks do not switch the view back.
     */
    private void toggleMapList() {
        Log.d("show", "show" + this.showMap);
        if (this.showingList) {
            this.showMap = true;
            showStationMap();
        } else {
            this.showMap = false;
            showStationList();
        }
    }

    @Override
    public void onStationListEvent(StationSListFragmentEvent stationSListFragmentEvent) {
        this.listUpdate = stationSListFragmentEvent.isUpdate();
        this.listCount = stationSListFragmentEvent.getCount();
        requestStations();
    }

    /**
     * Looks up the selector bar, city overlay and tip container and sends their clicks to
     * onClickEffective. The integer visibilities used in this class are View constants: 0 is
     * VISIBLE and 8 is GONE.
     */
    private void initView() {
        this.cityListLayout = (RelativeLayout) this.viewHelper.getView(R.id.city_list_rl);
        // The city picker overlay starts hidden; the left action toggles it.
        this.cityListLayout.setVisibility(8);
        this.cityTv = (TextView) this.viewHelper.getView(R.id.city_tv);
        this.rangeTv = (TextView) this.viewHelper.getView(R.id.range_tv);
        this.selectCityImg = (ImageView) this.viewHelper.getView(R.id.select_city_img);
        this.selectRangeImg = (ImageView) this.viewHelper.getView(R.id.select_range_img);
        this.selectCityLayout = (LinearLayout) this.viewHelper.getView(R.id.select_city_ll);
        this.selectRangeLayout = (LinearLayout) this.viewHelper.getView(R.id.select_range_ll);
        this.selectLayout = (LinearLayout) this.viewHelper.getView(R.id.select_ll);
        this.switchViewBtn = (ImageView) this.viewHelper.getView(R.id.appo_btn);
        this.selectContainer = (LinearLayout) this.viewHelper.getView(R.id.selectK);
        this.tipsContainer = (LinearLayout) this.viewHelper.getView(R.id.tipsK);
        ViewUtils.setClickListener(this.selectLayout, this);
        ViewUtils.setClickListener(this.switchViewBtn, this);
        ViewUtils.setClickListener(this.selectCityLayout, this);
        ViewUtils.setClickListener(this.selectRangeLayout, this);
    }

    /**
     * Flattens the six filter groups into IsStateLabels copies of name, state and value, in a
     * fixed order: charge types, charge powers, use states, open attributes, parking, heights. The
     * list is cleared first, so repeated calls do not accumulate entries.
     */
    public void collectStateLabels() {
        this.stateLabels.clear();
        ArrayList<ChargeTypeInfo> chargeTypes = FilterHelper.getFilterInfo().getChargeTypes();
        ArrayList<ChargePowerInfo> chargePowers = FilterHelper.getFilterInfo().getChargePowers();
        ArrayList<UseStateInfo> useStates = FilterHelper.getFilterInfo().getUseStates();
        ArrayList<OpenAttrInfo> openAttrs = FilterHelper.getFilterInfo().getOpenAttrs();
        ArrayList<ParkingInfo> parkingInfos = FilterHelper.getFilterInfo().getParkingInfos();
        ArrayList<IsHeight> isHeights = FilterHelper.getFilterInfo().getIsHeights();
        for (int i2 = 0; i2 < chargeTypes.size(); i2++) {
            IsStateLabels isStateLabels = new IsStateLabels();
            isStateLabels.setName(chargeTypes.get(i2).getName());
            isStateLabels.setState(chargeTypes.get(i2).isState());
            isStateLabels.setValue(chargeTypes.get(i2).getValue());
            this.stateLabels.add(isStateLabels);
        }
        for (int i3 = 0; i3 < chargePowers.size(); i3++) {
            IsStateLabels isStateLabels2 = new IsStateLabels();
            isStateLabels2.setName(chargePowers.get(i3).getName());
            isStateLabels2.setState(chargePowers.get(i3).isState());
            isStateLabels2.setValue(chargePowers.get(i3).getValue());
            this.stateLabels.add(isStateLabels2);
        }
        for (int i4 = 0; i4 < useStates.size(); i4++) {
            IsStateLabels isStateLabels3 = new IsStateLabels();
            isStateLabels3.setName(useStates.get(i4).getName());
            isStateLabels3.setState(useStates.get(i4).isState());
            isStateLabels3.setValue(useStates.get(i4).getValue());
            this.stateLabels.add(isStateLabels3);
        }
        for (int i5 = 0; i5 < openAttrs.size(); i5++) {
            IsStateLabels isStateLabels4 = new IsStateLabels();
            isStateLabels4.setName(openAttrs.get(i5).getName());
            isStateLabels4.setState(openAttrs.get(i5).isState());
            isStateLabels4.setValue(openAttrs.get(i5).getValue());
            this.stateLabels.add(isStateLabels4);
        }
        for (int i6 = 0; i6 < parkingInfos.size(); i6++) {
            IsStateLabels isStateLabels5 = new IsStateLabels();
            isStateLabels5.setName(parkingInfos.get(i6).getName());
            isStateLabels5.setState(parkingInfos.get(i6).isState());
            isStateLabels5.setValue(parkingInfos.get(i6).getValue());
            this.stateLabels.add(isStateLabels5);
        }
        for (int i7 = 0; i7 < isHeights.size(); i7++) {
            IsStateLabels isStateLabels6 = new IsStateLabels();
            isStateLabels6.setName(isHeights.get(i7).getName());
            isStateLabels6.setState(isHeights.get(i7).isState());
            isStateLabels6.setValue(isHeights.get(i7).getValue());
            this.stateLabels.add(isStateLabels6);
        }
        for (int i8 = 0; i8 < this.stateLabels.size(); i8++) {
        }
    }

    /**
     * Brings the tip checks in line with FilterHelper's groups. For each group, any tip whose text
     * matches a member name is first unchecked, and it is rechecked only when exactly one member
     * of that group is enabled. Example: charge types A and B both enabled gives a count of 2, so
     * tips A and B stay unchecked; with only A enabled the count is 1 and tip A is checked.
     */
    public void syncFilterChecks() {
        ArrayList<ChargeTypeInfo> chargeTypes = FilterHelper.getFilterInfo().getChargeTypes();
        ArrayList<ChargePowerInfo> chargePowers = FilterHelper.getFilterInfo().getChargePowers();
        ArrayList<UseStateInfo> useStates = FilterHelper.getFilterInfo().getUseStates();
        ArrayList<OpenAttrInfo> openAttrs = FilterHelper.getFilterInfo().getOpenAttrs();
        ArrayList<ParkingInfo> parkingInfos = FilterHelper.getFilterInfo().getParkingInfos();
        ArrayList<IsHeight> isHeights = FilterHelper.getFilterInfo().getIsHeights();
        int i3 = 0;
        for (int i4 = 0; i4 < chargeTypes.size(); i4++) {
            if (chargeTypes.get(i4).isState()) {
                i3++;
            }
        }
        for (int i5 = 0; i5 < this.filterItems.size(); i5++) {
            for (int i6 = 0; i6 < chargeTypes.size(); i6++) {
                if (this.filterItems.get(i5).getContext().equals(chargeTypes.get(i6).getName())) {
                    this.filterItems.get(i5).setChecked(false);
                }
            }
        }
        // A count of 1 means the user narrowed this group to a single entry, which is the only
        // case a tip can show as selected.
        if (i3 == 1) {
            for (int i7 = 0; i7 < this.filterItems.size(); i7++) {
                for (int i8 = 0; i8 < chargeTypes.size(); i8++) {
                    if (this.filterItems.get(i7).getContext().equals(chargeTypes.get(i8).getName()) & chargeTypes.get(i8).isState()) {
                        this.filterItems.get(i7).setChecked(true);
                    }
                }
            }
        }
        int i9 = 0;
        for (int i10 = 0; i10 < chargePowers.size(); i10++) {
            if (chargePowers.get(i10).isState()) {
                i9++;
            }
        }
        for (int i11 = 0; i11 < this.filterItems.size(); i11++) {
            for (int i12 = 0; i12 < chargePowers.size(); i12++) {
                if (this.filterItems.get(i11).getContext().equals(chargePowers.get(i12).getName())) {
                    this.filterItems.get(i11).setChecked(false);
                }
            }
        }
        if (i9 == 1) {
            for (int i13 = 0; i13 < this.filterItems.size(); i13++) {
                for (int i14 = 0; i14 < chargePowers.size(); i14++) {
                    if (this.filterItems.get(i13).getContext().equals(chargePowers.get(i14).getName()) & chargePowers.get(i14).isState()) {
                        this.filterItems.get(i13).setChecked(true);
                    }
                }
            }
        }
        int i15 = 0;
        for (int i16 = 0; i16 < useStates.size(); i16++) {
            if (useStates.get(i16).isState()) {
                i15++;
            }
        }
        for (int i17 = 0; i17 < this.filterItems.size(); i17++) {
            for (int i18 = 0; i18 < useStates.size(); i18++) {
                if (this.filterItems.get(i17).getContext().equals(useStates.get(i18).getName())) {
                    this.filterItems.get(i17).setChecked(false);
                }
            }
        }
        if (i15 == 1) {
            for (int i19 = 0; i19 < this.filterItems.size(); i19++) {
                for (int i20 = 0; i20 < useStates.size(); i20++) {
                    if (this.filterItems.get(i19).getContext().equals(useStates.get(i20).getName()) & useStates.get(i20).isState()) {
                        this.filterItems.get(i19).setChecked(true);
                    }
                }
            }
        }
        int i21 = 0;
        for (int i22 = 0; i22 < openAttrs.size(); i22++) {
            if (openAttrs.get(i22).isState()) {
                i21++;
            }
        }
        for (int i23 = 0; i23 < this.filterItems.size(); i23++) {
            for (int i24 = 0; i24 < openAttrs.size(); i24++) {
                if (this.filterItems.get(i23).getContext().equals(openAttrs.get(i24).getName())) {
                    this.filterItems.get(i23).setChecked(false);
                }
            }
        }
        if (i21 == 1) {
            for (int i25 = 0; i25 < this.filterItems.size(); i25++) {
                for (int i26 = 0; i26 < openAttrs.size(); i26++) {
                    if (this.filterItems.get(i25).getContext().equals(openAttrs.get(i26).getName()) & openAttrs.get(i26).isState()) {
                        this.filterItems.get(i25).setChecked(true);
                    }
                }
            }
        }
        for (int i27 = 0; i27 < parkingInfos.size(); i27++) {
            parkingInfos.get(i27).isState();
        }
        for (int i28 = 0; i28 < this.filterItems.size(); i28++) {
            for (int i29 = 0; i29 < parkingInfos.size(); i29++) {
                if (this.filterItems.get(i28).getContext().equals(parkingInfos.get(i29).getName())) {
                    this.filterItems.get(i28).setChecked(false);
                }
            }
        }
        // Parking works differently from the other groups: if any parking entry is enabled, tips
        // carrying either of the two fixed parking labels are checked, however many entries are
        // enabled.
        for (int i30 = 0; i30 < this.filterItems.size(); i30++) {
            for (int i31 = 0; i31 < parkingInfos.size(); i31++) {
                if (this.filterItems.get(i30).getContext().equals("停车免费") & parkingInfos.get(i31).isState()) {
                    this.filterItems.get(i30).setChecked(true);
                }
                if (this.filterItems.get(i30).getContext().equals("凭小票减免") & parkingInfos.get(i31).isState()) {
                    this.filterItems.get(i30).setChecked(true);
                }
            }
        }
        int i32 = 0;
        for (int i33 = 0; i33 < isHeights.size(); i33++) {
            if (isHeights.get(i33).isState()) {
                i32++;
            }
        }
        for (int i34 = 0; i34 < this.filterItems.size(); i34++) {
            for (int i35 = 0; i35 < isHeights.size(); i35++) {
                if (this.filterItems.get(i34).getContext().equals(isHeights.get(i35).getName())) {
                    this.filterItems.get(i34).setChecked(false);
                }
            }
        }
        if (i32 == 1) {
            for (int i36 = 0; i36 < this.filterItems.size(); i36++) {
                for (int i37 = 0; i37 < isHeights.size(); i37++) {
                    if (this.filterItems.get(i36).getContext().equals(isHeights.get(i37).getName()) & isHeights.get(i37).isState()) {
                        this.filterItems.get(i36).setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Without network it only shows a toast. With network but the GPS provider off, it loads
     * stations with whatever location is available, then shows a dialog that cannot be cancelled
     * and whose positive button opens the location source settings. When GPS is on, nothing
     * happens here; loading then comes from showCity.
     */
    public void checkGpsEnabled() {
        if (!TTApplication.isNetworkAvailable()) {
            ToastHelper.showShortToast(R.string.network_disconnect_text);
        } else if (!((LocationManager) this.mContext.getSystemService("location")).isProviderEnabled("gps")) {
            requestStations();
            new AlertDialog.Builder(this.mContext).setTitle("提示").setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The settings result comes back to onActivityResult, which only calls super,
                    // so returning from settings does not reload by itself.
                    StationsMapActivity.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
                }
            }).setCancelable(false).show();
            ToastHelper.showShortToast("请打开GPS");
        }
    }

    /**
     * Looks up city info by the name on the toolbar's left label with a blank area code; the
     * answer arrives in showCity, which sets areaCode and starts the station request.
     */
    public void loadCityInfo() {
        CityInfoForm cityInfoForm = new CityInfoForm();
        cityInfoForm.setArea_name(this.toolbar.getLeftText());
        cityInfoForm.setArea_code("");
        this.mPresenter.requestCityInfo(cityInfoForm);
    }

    public List<StationMapGridViewInfo> getFilterItems() {
        return this.filterItems;
    }

    @Override
    public void onSearch(String key) {
        this.tipSelected = false;
        this.showingList = true;
        this.toolbar.getRightIconIv().setImageResource(R.drawable.ic_navi_map_press);
        this.toolbar.setSearchViewKey(key);
        this.searchKey = key;
        this.mPresenter.setLoadingEnabled(true);
        requestStations();
    }

    /**
     * Builds the station query from shared filter state, tips, location, city and search key, and
     * issues both a map request and a page-1 list request. It does nothing while the network is
     * unavailable. Each FilterHelper join turns one filter group into a single string for the
     * form.
     */
    public void requestStations() {
        if (TTApplication.isNetworkAvailable()) {
            String joinIfAllEnabled = FilterHelper.joinIfAllEnabled(FilterHelper.getFilterInfo().getChargeTypes());
            String joinIfAllEnabled2 = FilterHelper.joinIfAllEnabled(FilterHelper.getFilterInfo().getChargePowers());
            String joinEnabledValues = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getUseStates());
            String joinEnabledValues2 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getOpenAttrs());
            String joinEnabledValues3 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getSortConds());
            String joinEnabledValues4 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getVoltageInfos());
            String joinEnabledValues5 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getCityInfos());
            String joinEnabledValues6 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getParkingInfos());
            String joinEnabledValues7 = FilterHelper.joinEnabledValues(FilterHelper.getFilterInfo().getIsHeights());
            List<StationMapSearchTips> searchTips = new StationSearchTipStore().findRecentSearchTips();
            // Only on the first request: tips carrying either of the two fixed labels are checked
            // when the recent search tips hold an entry with the same key.
            if (this.firstRequest) {
                for (int i2 = 0; i2 < this.filterItems.size(); i2++) {
                    for (int i3 = 0; i3 < searchTips.size(); i3++) {
                        if (this.filterItems.get(i2).getContext().equals("只看空闲") && searchTips.get(i3).getKey().equals("只看空闲")) {
                            this.filterItems.get(i2).setChecked(true);
                        }
                        if (this.filterItems.get(i2).getContext().equals("活动优惠") && searchTips.get(i3).getKey().equals("活动优惠")) {
                            this.filterItems.get(i2).setChecked(true);
                        }
                    }
                }
            }
            // Each loop stops at the first checked tip with the label. These lines only ever set
            // pileStatusValue and actValue; onTipClick is where they are cleared.
            for (int i4 = 0; i4 < this.filterItems.size(); i4++) {
                if (this.filterItems.get(i4).isChecked() && this.filterItems.get(i4).getContext().equals("只看空闲")) {
                    this.pileStatusValue = "1";
                    break;
                }
            }
            for (int i5 = 0; i5 < this.filterItems.size(); i5++) {
                if (this.filterItems.get(i5).isChecked() && this.filterItems.get(i5).getContext().equals("活动优惠")) {
                    this.actValue = 1;
                    break;
                }
            }
            DebugLog.logError("getStations", "voltageInfo********" + joinEnabledValues4);
            DebugLog.logError("getStations", "aode********" + joinEnabledValues5);
            String lon;
            String lat;
            // Without a location fix, both the coordinates and the located city fall back to
            // defaults, which also affects the distance check below.
            if (this.location != null) {
                this.locationCity = String.valueOf(this.location.getCity());
                lon = String.valueOf(this.location.getLongitude());
                lat = String.valueOf(this.location.getLatitude());
            } else {
                this.locationCity = getString(R.string.default_city);
                lon = StationMapFragment.DEFAULT_LONGITUDE;
                lat = StationMapFragment.DEFAULT_LATITUDE;
            }
            StationsForm form = new StationsForm();
            if (this.areaCode != null && !this.areaCode.equals("")) {
                form.setArea_code(this.areaCode);
            }
            form.setStationStatus("");
            form.setLon(lon);
            form.setLat(lat);
            // A search key passed from the launching screen wins once; clearing the flag right
            // after makes later requests use the toolbar's searchKey.
            if (this.fromHomeSearch) {
                form.setSearchKey(this.homeSearchKey);
            } else {
                form.setSearchKey(this.searchKey);
            }
            this.fromHomeSearch = false;
            form.setStationId(this.stationId);
            form.setCardBrands("");
            form.setMaxVoltages(joinEnabledValues4);
            form.setOrgId(AppUrlUtil.snsAppSecret);
            // The distance limit is attached only when the shown city is the located city; for
            // other cities the form keeps its constructed default.
            if (this.cityTv.getText().toString().equals(this.locationCity)) {
                form.setDistanceSearch(this.distanceSearch);
            }
            // Logged-out users are sent as the literal text "null", not as a missing value.
            if (TTApplication.getInstance().isLoggedIn()) {
                form.setUserId(TTApplication.getInstance().getLoginUserId());
            } else {
                form.setUserId("null");
            }
            // Open-attribute value "2" is moved out of the joined list into the isThirdParty flag.
            // Example: "1,2" becomes "1" with isThirdParty "1"; a lone "2" becomes "" with
            // isThirdParty "1"; a list without "2" is kept and isThirdParty is "2".
            if (joinEnabledValues2.contains("2")) {
                if (joinEnabledValues2.length() == 1) {
                    joinEnabledValues2 = joinEnabledValues2.replace("2", "");
                } else {
                    joinEnabledValues2 = joinEnabledValues2.replace(",2", "");
                }
                form.setIsThirdParty("1");
            } else {
                form.setIsThirdParty("2");
            }
            form.setPileInfoStatus(this.pileStatusValue);
            form.setIsAct(this.actValue);
            form.setChargeTypes(joinIfAllEnabled);
            form.setIsHeight(joinEnabledValues7);
            form.setIsParkingFree(joinEnabledValues6);
            form.setIsPublicBuf(joinEnabledValues2);
            form.setChargeVelocitys(joinIfAllEnabled2);
            form.setIsOperateBuf(joinEnabledValues);
            form.setMaxVoltages(joinEnabledValues4);
            // Sort type is the integer form of the joined sort values, converted by
            // ViewUtils.toInt.
            form.setSortType(ViewUtils.toInt((Object) joinEnabledValues3));
            form.setParkingLength(5);
            // The list form is derived only after the map form is complete, so both requests share
            // the same criteria.
            StationsListForm listForm = toListForm(form);
            this.mPresenter.requestMapStations(form);
            // The list request always starts at page 1 and forwards the flag and count from the
            // last list fragment event.
            this.mPresenter.requestListStations(listForm, 1, this.listUpdate, this.listCount);
            this.firstRequest = false;
        }
    }

    @Override
    public void showStations(StationsRes stationsRes, int i2) {
        if (this.firstResult) {
            // The first result reads the launch extras, which may be absent. This
            // runs once because firstResult is cleared.
            this.showMap = getIntent().getBooleanExtra("isShowMap", false);
            this.firstResult = false;
            this.resultFlag = 1;
        }
        Log.d("Zed", "stationsRes:::" + stationsRes.toString());
        storeStations(stationsRes, i2);
        if (this.showMap) {
            showStationMap();
        }
    }

    @Override
    public void appendStations(StationsRes stationsRes, int i2) {
        this.lastResultType = i2;
        if (this.firstResult) {
            this.showMap = getIntent().getBooleanExtra("isShowMap", false);
            this.firstResult = false;
            this.resultFlag = 1;
        }
        storeStations(stationsRes, i2);
        if (!this.showMap) {
            showStationList();
        }
    }

    /**
     * Replaces the list chosen by i2 with the response's stations: 0 fills mapStations, any other
     * value fills listStations. The list is cleared first, so a null or empty station list leaves
     * it empty rather than stale.
     */
    private void storeStations(StationsRes stationsRes, int i2) {
        if (i2 == 0) {
            this.mapStations.clear();
            List items = stationsRes.getData().getStations();
            if (items != null && items.size() > 0) {
                this.mapStations.addAll(items);
            }
            return;
        }
        this.listStations.clear();
        List items2 = stationsRes.getData().getStations();
        if (items2 != null && items2.size() > 0) {
            this.listStations.addAll(items2);
        }
    }

    /**
     * Replaces the reference itself; syncFilterChecks, requestStations and tip clicks then work on
     * the new list.
     */
    public void setFilterItems(List<StationMapGridViewInfo> list) {
        this.filterItems = list;
    }

    /**
     * Copies every query field of the map form into a list form so both requests match. Area code
     * and user id are recomputed from activity state rather than read from the map form.
     */
    private StationsListForm toListForm(StationsForm stationsForm) {
        StationsListForm stationsListForm = new StationsListForm();
        if (this.areaCode != null && !this.areaCode.equals("")) {
            stationsListForm.setArea_code(this.areaCode);
        }
        stationsListForm.setChargeTypes(stationsForm.getChargeTypes());
        stationsListForm.setChargeVelocitys(stationsForm.getChargeVelocitys());
        stationsListForm.setStationStatus(stationsForm.getStationStatus());
        stationsListForm.setLon(stationsForm.getLon());
        stationsListForm.setLat(stationsForm.getLat());
        stationsListForm.setSortType(stationsForm.getSortType());
        stationsListForm.setSearchKey(stationsForm.getSearchKey());
        stationsListForm.setStationId(stationsForm.getStationId());
        stationsListForm.setCardBrands(stationsForm.getCardBrands());
        stationsListForm.setIsPublicBuf(stationsForm.getIsPublicBuf());
        stationsListForm.setIsOperateBuf(stationsForm.getIsOperateBuf());
        stationsListForm.setMaxVoltages(stationsForm.getMaxVoltages());
        stationsListForm.setOrgId(stationsForm.getOrgId());
        stationsListForm.setDistanceSearch(stationsForm.getDistanceSearch());
        stationsListForm.setIsScope(stationsForm.getIsScope());
        stationsListForm.setIsParkingFree(stationsForm.getIsParkingFree());
        stationsListForm.setIsHeight(stationsForm.getIsHeight());
        stationsListForm.setPileInfoStatus(stationsForm.getPileInfoStatus());
        stationsListForm.setIsAct(stationsForm.getIsAct());
        stationsListForm.setIsThirdParty(stationsForm.getIsThirdParty());
        stationsListForm.setParkingLength(stationsForm.getParkingLength());
        if (TTApplication.getInstance().isLoggedIn()) {
            stationsListForm.setUserId(TTApplication.getInstance().getLoginUserId());
        } else {
            stationsListForm.setUserId("null");
        }
        return stationsListForm;
    }

    @Override
    public void showLoading() {
        this.mapStations.clear();
        if (this.showingList) {
            EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.stations, this.listStations));
        } else {
            EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.map_view, this.mapStations));
        }
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showEmpty() {
        finish();
    }

    @Override
    public void hideProgress() {
        FilterHelper.syncFilterInfo(FilterHelper.getFilterInfo());
        List list = new ArrayList<>();
        for (int i2 = 0; i2 < this.filterItems.size(); i2++) {
            list.add(this.filterItems.get(i2).getContext());
        }
        syncFilterChecks();
        this.tipsAdapter.setItems(this.filterItems);
        this.tipSelected = false;
        this.mPresenter.setLoadingEnabled(true);
        requestStations();
    }

    @Override
    public void showCity(CityItem cityItem) {
        if (cityItem != null) {
            this.areaCode = cityItem.getAreaCode();
            this.mPresenter.setLoadingEnabled(true);
            requestStations();
            TTApplication.getInstance().setCityName(cityItem.getAreaName());
            this.cityTv.setText(cityItem.getAreaName());
            this.toolbar.setLeftTvOnly(cityItem.getAreaName());
            CityListEvent cityListEvent = new CityListEvent();
            cityListEvent.setCityName(cityItem.getAreaName());
            cityListEvent.setKey(this.areaCode);
            EventBusManager.getInstance().post(cityListEvent);
            return;
        }
        this.mPresenter.setLoadingEnabled(false);
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.appo_btn:
                toggleMapList();
                return;
            case R.id.leftActionView:
                showEmpty();
                return;
            case R.id.left_icon:
                showEmpty();
                return;
            case R.id.left_ll:
                // Left action toggles the city picker. Closing it hides the overlay, shows the
                // tips again and re-shows whichever content view was active.
                if (this.cityPickerShown) {
                    this.cityListLayout.setVisibility(8);
                    this.tipsContainer.setVisibility(0);
                    if (this.showingList) {
                        showStationList();
                    } else {
                        showStationMap();
                    }
                    this.cityPickerShown = false;
                    return;
                }
                this.cityListLayout.setVisibility(0);
                this.tipsContainer.setVisibility(8);
                showCityPicker();
                return;
            case R.id.rightActionView:
                // With the picker closed, the right action toggles map and list. With it open, it
                // only closes the picker and restores the current view, without reposting the city
                // to the map.
                if (!this.cityPickerShown) {
                    this.tipsContainer.setVisibility(0);
                    toggleMapList();
                    return;
                }
                this.skipCityPost = true;
                this.cityListLayout.setVisibility(8);
                this.tipsContainer.setVisibility(0);
                if (this.showingList) {
                    showStationList();
                } else {
                    showStationMap();
                }
                this.cityPickerShown = false;
                return;
            case R.id.search_key_txt:
                this.selectCityImg.setImageResource(R.drawable.bar_arrowup_black);
                // Opens the search screen with the current city and area code.
                ActivityNavigator.openSearch(this.mContext, "false", this.cityName, this.areaCode, 0);
                return;
            case R.id.select_ll:
                this.selectCityImg.setImageResource(R.drawable.bar_arrowup_black);
                // Opens the filter screen, passing the current view mode and the toolbar label
                // text.
                ActivityNavigator.openFilter(this, this.viewMode, this.toolbar.getLeftIconText());
                return;
            case R.id.select_range_ll:
                // An open city picker is closed first, so the range popup never sits on top of it.
                if (this.cityPickerShown) {
                    this.skipCityPost = true;
                    this.cityListLayout.setVisibility(8);
                    this.tipsContainer.setVisibility(0);
                    if (this.showingList) {
                        showStationList();
                    } else {
                        showStationMap();
                    }
                    this.cityPickerShown = false;
                }
                this.rangeTv.setTextColor(ContextCompat.getColor(this.mContext, R.color.viewbgBlueC6));
                // Without a fix the located city becomes "", so the shown city never matches and
                // the area popup is used instead of the distance ranges.
                if (this.location != null) {
                    this.locationCity = String.valueOf(this.location.getCity());
                } else {
                    this.locationCity = "";
                }
                // distance ranges are offered only for the city the user is located in
                if (this.cityTv.getText().toString().equals(this.locationCity)) {
                    if (!this.rangeDialogShown) {
                        this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_blue);
                        this.rangeDialogShown = true;
                        showRangeDialog(view);
                        return;
                    }
                    this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_black);
                    this.rangeDialogShown = false;
                    this.rangeDialog.dismiss();
                    return;
                } else if (!this.rangeDialogShown) {
                    this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_blue);
                    this.rangeDialogShown = true;
                    showAreaDialog(view);
                    return;
                } else {
                    this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_black);
                    this.rangeDialogShown = false;
                    this.areaDialog.dismiss();
                    return;
                }
            default:
                return;
        }
    }

    private void showAreaDialog(View view) {
        // Created once and reused. Its single entry resets the distance to "0" and reloads. The
        // dismiss listener also runs after an item click, resetting the shared flag, arrow and
        // text color on every close.
        if (this.areaDialog == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("全部");
            // The popup takes the base activity's width and half its height.
            this.areaDialog = new ListPopupDialog(this, this.mWidth, this.mHeight / 2, arrayList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                    if (i == 0) {
                        StationsMapActivity.this.distanceSearch = "0";
                        StationsMapActivity.this.rangeTv.setText("全部");
                    }
                    StationsMapActivity.this.areaDialog.dismiss();
                    StationsMapActivity.this.tipSelected = false;
                    ((StationListPresenter) StationsMapActivity.this.mPresenter).setLoadingEnabled(true);
                    StationsMapActivity.this.requestStations();
                }
            });
            this.areaDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    StationsMapActivity.this.rangeDialogShown = false;
                    StationsMapActivity.this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_black);
                    StationsMapActivity.this.rangeTv.setTextColor(ContextCompat.getColor(StationsMapActivity.this.mContext, R.color.textColorBlackC10));
                }
            });
        }
        this.areaDialog.show(view);
    }

    private void showRangeDialog(View view) {
        // Created once and reused. Items map by index: 0 sets "0" (all), and 1 to 4 set 5000,
        // 10000, 20000 and 50000. Example: tapping index 2 shows "10km" and sets distanceSearch to
        // "10000", and the reload that follows sends it only if the shown city is the located
        // city.
        if (this.rangeDialog == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("全部");
            arrayList.add("5km");
            arrayList.add("10km");
            arrayList.add("20km");
            arrayList.add("50km");
            this.rangeDialog = new ListPopupDialog(this, this.mWidth, this.mHeight / 2, arrayList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                    if (i == 0) {
                        StationsMapActivity.this.distanceSearch = "0";
                        StationsMapActivity.this.rangeTv.setText("全部");
                    } else if (i == 1) {
                        StationsMapActivity.this.rangeTv.setText("5km");
                        StationsMapActivity.this.distanceSearch = StationsMapActivity.RANGE_5KM;
                    } else if (i == 2) {
                        StationsMapActivity.this.rangeTv.setText("10km");
                        StationsMapActivity.this.distanceSearch = StationsMapActivity.RANGE_10KM;
                    } else if (i == 3) {
                        StationsMapActivity.this.rangeTv.setText("20km");
                        StationsMapActivity.this.distanceSearch = StationsMapActivity.RANGE_20KM;
                    } else if (i == 4) {
                        StationsMapActivity.this.rangeTv.setText("50km");
                        StationsMapActivity.this.distanceSearch = StationsMapActivity.RANGE_50KM;
                    }
                    StationsMapActivity.this.rangeDialog.dismiss();
                    StationsMapActivity.this.tipSelected = false;
                    ((StationListPresenter) StationsMapActivity.this.mPresenter).setLoadingEnabled(true);
                    StationsMapActivity.this.requestStations();
                }
            });
            this.rangeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    StationsMapActivity.this.rangeDialogShown = false;
                    StationsMapActivity.this.selectRangeImg.setImageResource(R.drawable.bar_arrowup_black);
                    StationsMapActivity.this.rangeTv.setTextColor(ContextCompat.getColor(StationsMapActivity.this.mContext, R.color.textColorBlackC10));
                }
            });
        }
        this.rangeDialog.show(view);
    }

    /**
     * Sizes a GridView to show all rows without scrolling. Rows are ceil(count / columns), and the
     * height is the first item's measured height times the rows. Example: 7 items in 3 columns
     * gives 3 rows; with a 40 px item the grid becomes 120 px tall. It measures item 0, so it
     * needs a non-empty adapter, and its layout params must be MarginLayoutParams.
     */
    public static void adjustGridHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            int numColumns = gridView.getNumColumns();
            double d2 = (double) count;
            double d3 = (double) numColumns;
            Double.isNaN(d2);
            Double.isNaN(d3);
            int ceil = (int) Math.ceil(d2 / d3);
            View view = adapter.getView(0, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so the item reports its natural height.
            view.measure(0, 0);
            int measuredHeight = view.getMeasuredHeight() * ceil;
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.height = measuredHeight;
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(10, 10, 10, 10);
            gridView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("tqm", "onStart: ");
    }

    @Override
    public void onItemClickEffective(AdapterView adapterView, View view, int i2, long j2) {
    }

    @Override
    public void onTipClick(View view, StationMapGridViewInfo stationMapGridViewInfo, int i2) {
        this.tipSelected = true;
        for (int i3 = 0; i3 < this.stationLabels.size(); i3++) {
            if (this.stationLabels.get(i3).getName().equals(stationMapGridViewInfo.getContext())) {
                stationMapGridViewInfo.setCol(this.stationLabels.get(i3).getCol());
                stationMapGridViewInfo.setValue(this.stationLabels.get(i3).getValue());
            }
        }
        // Deselecting calls applyFilterItem, which re-enables every member of the groups
        // containing this name, so the shared filter goes back to unrestricted for them.
        if (stationMapGridViewInfo.isChecked()) {
            this.tipsAdapter.deselect(i2);
            if (stationMapGridViewInfo.getCol().equals("pileInfoStatus")) {
                this.pileStatusValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("isAct")) {
                this.actValue = 0;
            } else if (stationMapGridViewInfo.getCol().equals("isPublicBuf")) {
                this.publicBufValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("isHeight")) {
                this.heightValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("isParkingFree")) {
                this.parkingFreeValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("chargeTypes")) {
                this.chargeTypeValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("chargeVelocitys")) {
                this.chargeVelocityValue = "";
            } else if (stationMapGridViewInfo.getCol().equals("isOperateBuf")) {
                this.operateBufValue = "";
            }
            applyFilterItem(stationMapGridViewInfo);
            this.mPresenter.setLoadingEnabled(true);
            requestStations();
            return;
        }
        if (stationMapGridViewInfo.getCol().equals("pileInfoStatus")) {
            this.pileStatusValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("isAct")) {
            // isAct values are parsed as integers, so the label value for this column must be
            // numeric text.
            this.actValue = Integer.valueOf(stationMapGridViewInfo.getValue());
        } else if (stationMapGridViewInfo.getCol().equals("isPublicBuf")) {
            this.publicBufValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("isHeight")) {
            this.heightValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("isParkingFree")) {
            this.parkingFreeValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("chargeTypes")) {
            this.chargeTypeValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("chargeVelocitys")) {
            this.chargeVelocityValue = stationMapGridViewInfo.getValue();
        } else if (stationMapGridViewInfo.getCol().equals("isOperateBuf")) {
            this.operateBufValue = stationMapGridViewInfo.getValue();
        }
        this.tipsAdapter.select(i2);
        // selectExclusiveFilter narrows the matching groups to this tip, so later syncFilterChecks
        // counts exactly one enabled member and keeps the tip checked.
        selectExclusiveFilter(stationMapGridViewInfo);
        this.mPresenter.setLoadingEnabled(true);
        requestStations();
    }

    /**
     * Narrows the shared filter to the tapped tip. In each group, the first member whose name
     * equals the tip text becomes the only enabled member, and groups with no match are untouched.
     * Example: use states [A, B, C] with tip B become [off, on, off]. The result is then passed
     * through FilterHelper.syncFilterInfo.
     */
    public void selectExclusiveFilter(StationMapGridViewInfo stationMapGridViewInfo) {
        // The fixed parking label disables parking entry 0 and enables entries 1 to 4. This needs
        // at least five parking entries.
        if (stationMapGridViewInfo.getContext().equals("停车优惠")) {
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(0)).setState(false);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(1)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(2)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(3)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(4)).setState(true);
        }
        int i2 = 0;
        while (true) {
            if (i2 >= FilterHelper.getFilterInfo().getUseStates().size()) {
                break;
            } else if (((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i2)).getName().equals(stationMapGridViewInfo.getContext())) {
                for (int i3 = 0; i3 < FilterHelper.getFilterInfo().getUseStates().size(); i3++) {
                    ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i3)).setState(false);
                }
                ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i2)).setState(true);
                break;
            } else {
                i2++;
            }
        }
        int i4 = 0;
        while (true) {
            if (i4 >= FilterHelper.getFilterInfo().getOpenAttrs().size()) {
                break;
            } else if (((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i4)).getName().equals(stationMapGridViewInfo.getContext())) {
                for (int i5 = 0; i5 < FilterHelper.getFilterInfo().getOpenAttrs().size(); i5++) {
                    ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i5)).setState(false);
                }
                ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i4)).setState(true);
                break;
            } else {
                i4++;
            }
        }
        int i6 = 0;
        while (true) {
            if (i6 >= FilterHelper.getFilterInfo().getChargeTypes().size()) {
                break;
            } else if (((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i6)).getName().equals(stationMapGridViewInfo.getContext())) {
                for (int i7 = 0; i7 < FilterHelper.getFilterInfo().getChargeTypes().size(); i7++) {
                    ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i7)).setState(false);
                }
                ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i6)).setState(true);
                break;
            } else {
                i6++;
            }
        }
        int i8 = 0;
        while (true) {
            if (i8 >= FilterHelper.getFilterInfo().getIsHeights().size()) {
                break;
            } else if (((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i8)).getName().equals(stationMapGridViewInfo.getContext())) {
                for (int i9 = 0; i9 < FilterHelper.getFilterInfo().getIsHeights().size(); i9++) {
                    ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i9)).setState(false);
                }
                ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i8)).setState(true);
                break;
            } else {
                i8++;
            }
        }
        int i10 = 0;
        while (true) {
            if (i10 >= FilterHelper.getFilterInfo().getChargePowers().size()) {
                break;
            } else if (((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i10)).getName().equals(stationMapGridViewInfo.getContext())) {
                for (int i11 = 0; i11 < FilterHelper.getFilterInfo().getChargePowers().size(); i11++) {
                    ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i11)).setState(false);
                }
                ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i10)).setState(true);
                break;
            } else {
                i10++;
            }
        }
        FilterHelper.syncFilterInfo(FilterHelper.getFilterInfo());
    }

    /**
     * Undoes a tip selection. Every group that contains a member named like the tip has all its
     * members enabled. Membership is found first, for all five groups, before any state changes,
     * so one tip name can widen several groups.
     */
    public void applyFilterItem(StationMapGridViewInfo stationMapGridViewInfo) {
        boolean inUseStates = false;
        boolean inOpenAttrs = false;
        boolean inChargeTypes = false;
        boolean inHeights = false;
        boolean inChargePowers = false;
        // The fixed parking label enables all five parking entries, the inverse of
        // selectExclusiveFilter's parking case.
        if (stationMapGridViewInfo.getContext().equals("停车优惠")) {
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(0)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(1)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(2)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(3)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(4)).setState(true);
        }
        int i2 = 0;
        while (true) {
            if (i2 >= FilterHelper.getFilterInfo().getUseStates().size()) {
                break;
            } else if (((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i2)).getName().equals(stationMapGridViewInfo.getContext())) {
                inUseStates = true;
                break;
            } else {
                i2++;
            }
        }
        int i3 = 0;
        while (true) {
            if (i3 >= FilterHelper.getFilterInfo().getOpenAttrs().size()) {
                break;
            } else if (((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i3)).getName().equals(stationMapGridViewInfo.getContext())) {
                inOpenAttrs = true;
                break;
            } else {
                i3++;
            }
        }
        int i4 = 0;
        while (true) {
            if (i4 >= FilterHelper.getFilterInfo().getChargeTypes().size()) {
                break;
            } else if (((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i4)).getName().equals(stationMapGridViewInfo.getContext())) {
                inChargeTypes = true;
                break;
            } else {
                i4++;
            }
        }
        int i5 = 0;
        while (true) {
            if (i5 >= FilterHelper.getFilterInfo().getIsHeights().size()) {
                break;
            } else if (((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i5)).getName().equals(stationMapGridViewInfo.getContext())) {
                inHeights = true;
                break;
            } else {
                i5++;
            }
        }
        int i6 = 0;
        while (true) {
            if (i6 >= FilterHelper.getFilterInfo().getChargePowers().size()) {
                break;
            } else if (((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i6)).getName().equals(stationMapGridViewInfo.getContext())) {
                inChargePowers = true;
                break;
            } else {
                i6++;
            }
        }
        if (inUseStates) {
            for (int i7 = 0; i7 < FilterHelper.getFilterInfo().getUseStates().size(); i7++) {
                ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i7)).setState(true);
            }
        }
        if (inOpenAttrs) {
            for (int i8 = 0; i8 < FilterHelper.getFilterInfo().getOpenAttrs().size(); i8++) {
                ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i8)).setState(true);
            }
        }
        if (inChargeTypes) {
            for (int i9 = 0; i9 < FilterHelper.getFilterInfo().getChargeTypes().size(); i9++) {
                ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i9)).setState(true);
            }
        }
        if (inHeights) {
            for (int i10 = 0; i10 < FilterHelper.getFilterInfo().getIsHeights().size(); i10++) {
                ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i10)).setState(true);
            }
        }
        if (inChargePowers) {
            for (int i11 = 0; i11 < FilterHelper.getFilterInfo().getChargePowers().size(); i11++) {
                ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i11)).setState(true);
            }
        }
        FilterHelper.syncFilterInfo(FilterHelper.getFilterInfo());
    }

    /**
     * Applies a tip to each group holding a member with the same name. In heights and use states,
     * type 0 enables the whole group, and other types disable the group once and then enable each
     * matching member. In parking, powers, types and open attributes the disable-then-enable step
     * also runs after type 0, so both type values leave only the matching members enabled there.
     */
    public void applyFilterGroup(int type, StationMapGridViewInfo stationMapGridViewInfo) {
        boolean heightsCleared = false;
        for (int i3 = 0; i3 < FilterHelper.getFilterInfo().getIsHeights().size(); i3++) {
            if (((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i3)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i4 = 0; i4 < FilterHelper.getFilterInfo().getIsHeights().size(); i4++) {
                        ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i4)).setState(true);
                    }
                } else {
                    // The cleared flag makes the group reset happen once, so several members with
                    // the same name all stay enabled.
                    if (!heightsCleared) {
                        for (int i4 = 0; i4 < FilterHelper.getFilterInfo().getIsHeights().size(); i4++) {
                            ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i4)).setState(false);
                        }
                        heightsCleared = true;
                    }
                    ((IsHeight) FilterHelper.getFilterInfo().getIsHeights().get(i3)).setState(true);
                }
            }
        }
        boolean parkingCleared = false;
        for (int i5 = 0; i5 < FilterHelper.getFilterInfo().getParkingInfos().size(); i5++) {
            if (((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(i5)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i6 = 0; i6 < FilterHelper.getFilterInfo().getParkingInfos().size(); i6++) {
                        ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(i6)).setState(true);
                    }
                }
                if (!parkingCleared) {
                    for (int i6 = 0; i6 < FilterHelper.getFilterInfo().getParkingInfos().size(); i6++) {
                        ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(i6)).setState(false);
                    }
                    parkingCleared = true;
                }
                ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(i5)).setState(true);
            }
        }
        boolean powersCleared = false;
        for (int i7 = 0; i7 < FilterHelper.getFilterInfo().getChargePowers().size(); i7++) {
            if (((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i7)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i8 = 0; i8 < FilterHelper.getFilterInfo().getChargePowers().size(); i8++) {
                        ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i8)).setState(true);
                    }
                }
                if (!powersCleared) {
                    for (int i8 = 0; i8 < FilterHelper.getFilterInfo().getChargePowers().size(); i8++) {
                        ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i8)).setState(false);
                    }
                    powersCleared = true;
                }
                ((ChargePowerInfo) FilterHelper.getFilterInfo().getChargePowers().get(i7)).setState(true);
            }
        }
        boolean typesCleared = false;
        for (int i9 = 0; i9 < FilterHelper.getFilterInfo().getChargeTypes().size(); i9++) {
            if (((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i9)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i10 = 0; i10 < FilterHelper.getFilterInfo().getChargeTypes().size(); i10++) {
                        ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i10)).setState(true);
                    }
                }
                if (!typesCleared) {
                    for (int i10 = 0; i10 < FilterHelper.getFilterInfo().getChargeTypes().size(); i10++) {
                        ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i10)).setState(false);
                    }
                    typesCleared = true;
                }
                ((ChargeTypeInfo) FilterHelper.getFilterInfo().getChargeTypes().get(i9)).setState(true);
            }
        }
        boolean attrsCleared = false;
        for (int i11 = 0; i11 < FilterHelper.getFilterInfo().getOpenAttrs().size(); i11++) {
            if (((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i11)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i12 = 0; i12 < FilterHelper.getFilterInfo().getOpenAttrs().size(); i12++) {
                        ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i12)).setState(true);
                    }
                }
                if (!attrsCleared) {
                    for (int i12 = 0; i12 < FilterHelper.getFilterInfo().getOpenAttrs().size(); i12++) {
                        ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i12)).setState(false);
                    }
                    attrsCleared = true;
                }
                ((OpenAttrInfo) FilterHelper.getFilterInfo().getOpenAttrs().get(i11)).setState(true);
            }
        }
        boolean useStatesCleared = false;
        for (int i13 = 0; i13 < FilterHelper.getFilterInfo().getUseStates().size(); i13++) {
            if (((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i13)).getName().equals(stationMapGridViewInfo.getContext())) {
                if (type == 0) {
                    for (int i14 = 0; i14 < FilterHelper.getFilterInfo().getUseStates().size(); i14++) {
                        ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i14)).setState(true);
                    }
                } else {
                    if (!useStatesCleared) {
                        for (int i14 = 0; i14 < FilterHelper.getFilterInfo().getUseStates().size(); i14++) {
                            ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i14)).setState(false);
                        }
                        useStatesCleared = true;
                    }
                    ((UseStateInfo) FilterHelper.getFilterInfo().getUseStates().get(i13)).setState(true);
                }
            }
        }
        // The fixed parking label ends with entry 0 off and entries 1 and 2 on; entries 3 and 4
        // keep whatever the loops above left, so at least three parking entries are needed.
        if (stationMapGridViewInfo.getContext().equals("停车优惠")) {
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(0)).setState(false);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(1)).setState(true);
            ((ParkingInfo) FilterHelper.getFilterInfo().getParkingInfos().get(2)).setState(true);
        }
        FilterHelper.syncFilterInfo(FilterHelper.getFilterInfo());
    }

    @Override
    public void onCityListEvent(CityListEvent cityListEvent) {
        this.eventCityName = cityListEvent.getCityName();
        this.areaCode = cityListEvent.getKey();
        this.cityTv.setText(cityListEvent.getCityName());
        this.toolbar.setLeftTvOnly(cityListEvent.getCityName());
        Log.d("tqm_city", "event: " + cityListEvent.getCityName());
        this.cityName = cityListEvent.getCityName();
        if (this.cityPickerShown) {
            this.cityListLayout.setVisibility(8);
            this.tipsContainer.setVisibility(0);
            if (this.showingList) {
                showStationList();
            } else {
                this.cityFromEvent = true;
                showStationMap();
            }
            this.cityPickerShown = false;
        }
        this.tipSelected = false;
        this.mPresenter.setLoadingEnabled(true);
        requestStations();
    }

    @Override
    public void switchFragment(SwitchFragmentInfo switchFragmentInfo) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        String simpleName = StationMapFragment.class.getSimpleName();
        String simpleName2 = StationListFragment.class.getSimpleName();
        String simpleName3 = CityPickerFragment.class.getSimpleName();
        switch (switchFragmentInfo.getId()) {
            case R.string.citypicker:
                try {
                    if (supportFragmentManager.findFragmentByTag(simpleName3) == null) {
                        // The picker lives in its own container, so on first add it is placed over
                        // the content without hiding anything.
                        transaction.add(R.id.city_fragment, new CityPickerFragment(), simpleName3);
                        transaction.commit();
                    } else {
                        if (this.showingList) {
                            Fragment listFragment = supportFragmentManager.findFragmentByTag(simpleName2);
                            if (listFragment != null) {
                                transaction.hide(listFragment);
                            }
                        } else {
                            Fragment mapFragment = supportFragmentManager.findFragmentByTag(simpleName);
                            if (mapFragment != null) {
                                transaction.hide(mapFragment);
                            }
                        }
                        transaction.show((CityPickerFragment) supportFragmentManager.findFragmentByTag(simpleName3)).commit();
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case R.string.map_view:
                try {
                    if (supportFragmentManager.findFragmentByTag(simpleName) == null) {
                        StationMapFragment stationMapFragment = new StationMapFragment();
                        Bundle bundle = new Bundle();
                        stationMapFragment.setArguments(bundle);
                        // The bundle is filled after setArguments, which still works because the
                        // fragment holds this same Bundle object.
                        bundle.putSerializable("pileInfo", switchFragmentInfo);
                        transaction.add(R.id.map_content, stationMapFragment, simpleName);
                        // commitNow runs the add immediately, so findFragmentByTag finds the map
                        // fragment on the very next switch; showStationMap relies on that lookup
                        // to decide whether to delay the city post.
                        transaction.commitNow();
                    } else {
                        Fragment listFragment = supportFragmentManager.findFragmentByTag(simpleName2);
                        if (listFragment != null) {
                            transaction.hide(listFragment);
                        }
                        StationMapFragment stationMapFragment2 = (StationMapFragment) supportFragmentManager.findFragmentByTag(simpleName);
                        stationMapFragment2.showStations(switchFragmentInfo.getStationsList());
                        transaction.show(stationMapFragment2).commit();
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case R.string.stations:
                try {
                    if (supportFragmentManager.findFragmentByTag(simpleName2) == null) {
                        StationListFragment stationListFragment = new StationListFragment();
                        Bundle bundle2 = new Bundle();
                        stationListFragment.setArguments(bundle2);
                        bundle2.putSerializable("pileInfo", switchFragmentInfo);
                        transaction.add(R.id.map_content, stationListFragment, simpleName2);
                        transaction.commitNow();
                    } else {
                        Fragment mapFragment = supportFragmentManager.findFragmentByTag(simpleName);
                        if (mapFragment != null) {
                            transaction.hide(mapFragment);
                        }
                        StationListFragment stationListFragment2 = (StationListFragment) supportFragmentManager.findFragmentByTag(simpleName2);
                        stationListFragment2.refreshStationList(switchFragmentInfo.getStationsList());
                        transaction.show(stationListFragment2).commit();
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void showStationLabels(StationLabelResp stationLabelResp) {
        for (int i2 = 0; i2 < stationLabelResp.getData().getLabels().size(); i2++) {
            this.filterItems.add(new StationMapGridViewInfo(R.drawable.station_unsel_bg, ((StationLabel) stationLabelResp.getData().getLabels().get(i2)).getName(), false));
            this.stationLabels.add(stationLabelResp.getData().getLabels().get(i2));
        }
        this.tipsAdapter = new StationMapTipsAdapter(this, this.filterItems);
        this.tipsRecyclerView = (RecyclerView) findViewById(R.id.station_map_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 0 is LinearLayoutManager.HORIZONTAL, giving a single scrolling row of tips.
        linearLayoutManager.setOrientation(0);
        this.tipsRecyclerView.setLayoutManager(linearLayoutManager);
        this.tipsRecyclerView.setAdapter(this.tipsAdapter);
        this.tipsAdapter.setOnTipClickListener(this);
        new ArrayList<>();
        syncFilterChecks();
        this.tipsAdapter.setItems(this.filterItems);
        this.tipSelected = false;
        this.mPresenter.setLoadingEnabled(false);
        checkGpsEnabled();
    }

    @Override
    public void onResume() {
        if (this.firstResume) {
            this.firstResume = false;
        } else if (this.showingList) {
            EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.stations, this.listStations));
        } else {
            EventBusManager.getInstance().post(new SwitchFragmentInfo(R.string.map_view, this.mapStations));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (!this.showingList) {
            EventBusManager.getInstance().post(new RefreshInfo(R.string.map_view));
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder().appComponent(appComponent).build().injectStationsMapActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_map);
        if (this.mPresenter != null) {
            this.mPresenter.setView(this);
            this.mPresenter.setContext(this);
        }
        ActivityStack.addActivity(this, "StationsMap");
        // A blocking loading dialog is shown here; it is not dismissed anywhere in this activity.
        DialogManager.showBlockingLoadingDialog(this.mContext, R.string.loading);
        initView();
        initToolbar();
        FilterHelper.loadFilterInfo();
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("areaCode")) {
                this.areaCode = extras.getString("areaCode");
            }
            if (extras.containsKey("stationId")) {
                this.stationId = extras.getString("stationId");
            }
            if (extras.containsKey("selCityPicker")) {
                this.selCityPicker = extras.getString("selCityPicker");
            }
            if (extras.containsKey("from")) {
                this.fromType = extras.getInt("from");
            }
            // The extra key is spelled as it stands here; a caller must use the same spelling for
            // the home search key to be applied.
            if (extras.containsKey("homeSreachkey")) {
                this.homeSearchKey = extras.getString("homeSreachkey");
                this.fromHomeSearch = true;
            }
            if (extras.containsKey("fromHomeCityName")) {
                this.homeCityName = extras.getString("fromHomeCityName");
            }
            Log.d("tqmc", "c: " + this.areaCode + "-" + this.fromType + "-" + this.homeCityName + "-" + this.homeSearchKey);
        }
        // No area code, or any explicit "from" value, takes the located-city path: the name comes
        // from the app-wide city, then the location fix, then the default, and city info is looked
        // up by name. Otherwise the caller's area code is looked up directly and stations are
        // requested at once.
        if (this.areaCode == null || this.areaCode.equals("") || this.fromType != 99) {
            this.location = TTApplication.getInstance().getLocation();
            if (!ViewUtils.isEmpty(TTApplication.getInstance().getCityName())) {
                this.cityName = TTApplication.getInstance().getCityName();
            } else if (this.location != null) {
                this.cityName = String.valueOf(this.location.getCity());
            } else {
                this.cityName = getString(R.string.default_city);
            }
            this.cityTv.setText(this.cityName);
            this.toolbar.setLeftTvOnly(this.cityName);
            loadCityInfo();
        } else {
            CityInfoForm cityInfoForm = new CityInfoForm();
            cityInfoForm.setArea_name("");
            cityInfoForm.setArea_code(this.areaCode);
            this.mPresenter.requestCityInfo(cityInfoForm);
            requestStations();
        }
        this.mPresenter.queryStationLabels();
    }

    @Override
    public void onDestroy() {
        if (this.mPresenter != null) {
            this.mPresenter.setView(null);
            this.mPresenter.setContext(null);
        }
        super.onDestroy();
    }
}
