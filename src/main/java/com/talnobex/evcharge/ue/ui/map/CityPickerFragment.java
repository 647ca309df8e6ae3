/*
 * Shows a searchable, letter-indexed list of cities and reports the user's choice as a
 * CityListEvent on the event bus, whether it comes from a list row, one of up to three
 * recent-history rows, or the located-city row. onViewCreated attaches the presenter and calls
 * loadCityList. The presenter answers through showCityList, which builds letter-tagged copies into
 * areaList and then runs initViews, so every view except the location row is bound only after the
 * list arrives. areaList is then shared by the side bar, the filter and the code lookups, and it
 * is sorted in place. The location row shows the application's cached city; tapping the retry text
 * calls checkLocationAndLocate, and showLocation updates the row with the result.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.citypicker.adapter.SideBar;
import com.talnobex.evcharge.citypicker.utils.PinyinComparator;
import com.talnobex.evcharge.database.entity.CityHistory;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.mvp.view.LocationView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.response.CityListResp;
import com.talnobex.evcharge.network.response.entity.AreaList;
import com.talnobex.evcharge.ui.adapter.CityPickerAdapter;
import com.talnobex.evcharge.ue.ui.BaseFragment;
import com.talnobex.evcharge.util.BooleanCallback;
import com.talnobex.evcharge.util.CityHistoryDao;
import com.talnobex.evcharge.util.ClearEditText;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.PermissionUtil;
import com.talnobex.evcharge.util.PinyinUtil;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表
 */
public class CityPickerFragment extends BaseFragment<CityListPresenter> implements LocationView {

    /**
     * 定位城市
     */
    private LinearLayout locCityLayout;
    private RecyclerView recyclerView;
    /**
     * Holds whichever list is on screen, full or filtered, so positions from item clicks and
     * side-bar lookups refer to that list.
     */
    private CityPickerAdapter adapter;
    private ClearEditText filterEdit;
    /**
     * Set in onViewCreated; initViews looks up every other view through it.
     */
    private View rootView;
    private SideBar sideBar;
    private TextView dialogText;

    private TextView failLocText;
    private TextView cityText;

    /**
     * City shown in the location row, or "--" when the application had no cached location when
     * initViews ran; showLocation compares against "--" to choose between the row and the retry
     * text.
     */
    private String currentCity;
    private LinearLayoutManager layoutManager;
    private TextView historyCityCode1;
    private TextView historyCityCode2;
    private TextView historyCityCode3;

    private TextView historyCityText1;
    private TextView historyCityText2;
    private TextView historyCityText3;
    private LinearLayout historyCityLayout;

    /**
     * Starts empty and keeps its last value when the cached location is null, so a later tap on
     * the location row can resend the previous city.
     */
    private String selectedCity = "";
    /**
     * Code sent with selectedCity, or "0" when no area name matches it.
     */
    private String selectedCityCode = "";

    private LinearLayout historyCityLayout1;
    private LinearLayout historyCityLayout2;
    private LinearLayout historyCityLayout3;
    /**
     * Letter-tagged copies made by buildLetterList; null until showCityList runs, then sorted in
     * place by initViews and by filterCities on an empty query.
     */
    private List<AreaList> areaList;
    /**
     * Shared by initViews and filterCities, so the full and the filtered lists are ordered the
     * same way.
     */
    private PinyinComparator pinyinComparator;


    /**
     * 创建对应字符串数据的首个拼音的数据
     */
    private List<AreaList> buildLetterList(List<AreaList> cities) {
        // Returns new objects carrying only name, code and a one-character group key: the
        // uppercased first character of the name's pinyin if it is A to Z, otherwise "#". For
        // example, pinyin starting with "b" gives "B", and pinyin starting with a digit gives "#".
        // The pinyin must have at least one character, because substring(0, 1) needs one.
        List<AreaList> data = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            AreaList cityBean = new AreaList();
            cityBean.setAreaName(cities.get(i).getAreaName());//设置城市名字
            cityBean.setAreaCode(cities.get(i).getAreaCode());//设置城市代码
            String pinyin = PinyinUtil.toPinyin(cities.get(i).getAreaName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            if (sortString.matches("[A-Z]")) {//正则表达式，判断首字母是否是英文字母
                cityBean.setLetters(sortString.toUpperCase());
            } else {
                cityBean.setLetters("#");
            }
            data.add(cityBean);
        }
        return data;
    }

    /**
     * 更新历史访问城市记录的显示
     */
    private void updateHistoryCities() {
        // History keys are the city names saved by item clicks, and rows are filled in list order.
        // This method only makes rows visible and never hides them again. A size above 3 matches
        // no case, so the display stays as it was.
        List<CityHistory> cityHistories = new CityHistoryDao().getRecentHistory();
        int listSize = cityHistories.size();
        switch (listSize) {
            // An empty history hides the whole block, including its title area.
            case 0:
                historyCityLayout.setVisibility(View.GONE);
                break;
            case 1:
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityLayout1.setVisibility(View.VISIBLE);
                break;
            case 2:
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityText2.setText(cityHistories.get(1).getKey());
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityLayout1.setVisibility(View.VISIBLE);
                historyCityLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityText2.setText(cityHistories.get(1).getKey());
                historyCityText3.setText(cityHistories.get(2).getKey());
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityLayout1.setVisibility(View.VISIBLE);
                historyCityLayout2.setVisibility(View.VISIBLE);
                historyCityLayout3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //历史访问的城市
        historyCityCode1 = rootView.findViewById(R.id.history_city_code_1);
        historyCityCode2 = rootView.findViewById(R.id.history_city_code_2);
        historyCityCode3 = rootView.findViewById(R.id.history_city_code_3);
        historyCityText1 = rootView.findViewById(R.id.history_city_text_1);
        historyCityText2 = rootView.findViewById(R.id.history_city_text_2);
        historyCityText3 = rootView.findViewById(R.id.history_city_text_3);
        // historyCityLayout wraps the three rows; each historyCityLayoutN holds the matching
        // historyCityTextN.
        historyCityLayout = rootView.findViewById(R.id.history_city);
        historyCityLayout1 = rootView.findViewById(R.id.history_city_1);
        historyCityLayout2 = rootView.findViewById(R.id.history_city_2);
        historyCityLayout3 = rootView.findViewById(R.id.history_city_3);
        // History-row clicks go to onViewClicked, which reads the city name back from the row's
        // text.
        ViewUtils.setClickListener(historyCityLayout1, this);
        ViewUtils.setClickListener(historyCityLayout2, this);
        ViewUtils.setClickListener(historyCityLayout3, this);
        // All rows start hidden; the switch below reveals one row per stored entry, with the same
        // rules as updateHistoryCities.
        historyCityLayout.setVisibility(View.GONE);
        historyCityLayout1.setVisibility(View.GONE);
        historyCityLayout2.setVisibility(View.GONE);
        historyCityLayout3.setVisibility(View.GONE);


        CityHistory cityHistory = new CityHistory();
        CityHistoryDao cityHistoryDao = new CityHistoryDao();
        List<CityHistory> cityHistories = cityHistoryDao.getRecentHistory();
        int listSize = cityHistories.size();
        switch (listSize) {
            case 0:
                historyCityLayout.setVisibility(View.GONE);
                break;
            case 1:
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityLayout1.setVisibility(View.VISIBLE);
                break;
            case 2:
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityText2.setText(cityHistories.get(1).getKey());
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityLayout1.setVisibility(View.VISIBLE);
                historyCityLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                historyCityText1.setText(cityHistories.get(0).getKey());
                historyCityText2.setText(cityHistories.get(1).getKey());
                historyCityText3.setText(cityHistories.get(2).getKey());
                historyCityLayout.setVisibility(View.VISIBLE);
                historyCityLayout1.setVisibility(View.VISIBLE);
                historyCityLayout2.setVisibility(View.VISIBLE);
                historyCityLayout3.setVisibility(View.VISIBLE);
                break;
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        filterEdit = rootView.findViewById(R.id.filter_edit);
        //定位失败layout
        failLocText = rootView.findViewById(R.id.fial_loc_tv);
        // Tapping the retry text starts a new location attempt through onViewClicked.
        ViewUtils.setClickListener(failLocText, this);
        cityText = rootView.findViewById(R.id.city_tv);

        pinyinComparator = new PinyinComparator();
        sideBar = rootView.findViewById(R.id.sideBar);
        dialogText = rootView.findViewById(R.id.dialog);
        // The side bar shows the letter being touched in dialogText.
        sideBar.setTextView(dialogText);

        // Moves the list so the first city of the touched letter is at the top. This listener
        // reads adapter and layoutManager, which are assigned later in this method; that works
        // because it only runs on a touch. A result of -1 means no shown city has that letter, and
        // the list stays where it is.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // Sorting comes before the letter array and the adapter are built, so the side-bar letters
        // follow the same order as the rows and adapter positions match the sorted list.
        Collections.sort(areaList, pinyinComparator);// 根据a-z进行排序源数据

        String[] abc = new String[areaList.size()];

        for (int i = 0; i < abc.length; i++) {
            abc[i] = areaList.get(i).getLetters();

        }
        // Keeps the first occurrence of each letter, so [A, A, B, B, #] becomes [A, B, #] and the
        // side bar lists each group once.
        abc = removeDuplicates(abc);


        sideBar.setZimu(abc);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the areaList reference, so later in-place sorts of areaList reorder
        // its rows as well.
        adapter = new CityPickerAdapter(getContext(), areaList);
        recyclerView.setAdapter(adapter);
        // Saves the tapped name to history, posts its code and name, then redraws the history
        // rows. pos indexes the adapter's current data, which can be a filtered list.
        adapter.setOnItemClickListener(new CityPickerAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //保存历史选择
                CityHistory cityHistory = new CityHistory();
                CityHistoryDao cityHistoryDao = new CityHistoryDao();
                cityHistory.setKey(adapter.getItem(pos).getAreaName());
                List<CityHistory> recentHistory = cityHistoryDao.getRecentHistory();
                cityHistoryDao.saveHistory(cityHistory);
                CityListEvent event = new CityListEvent();
                event.setKey(adapter.getItem(pos).getAreaCode());
                event.setCityName(adapter.getItem(pos).getAreaName());
                EventBusManager.getInstance().post(event);
                updateHistoryCities();
            }


        });

        // Refilters on every text change, so clearing the box brings back the full list.
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //根据输入的值变化实时模糊查询
                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reads the location the application already holds rather than requesting a new one.
        // String.valueOf turns a null city into the text "null", which is not "--", so the city
        // row is still shown.
        AMapLocation location = TTApplication.getInstance().getLocation();
        if (location != null) {
            currentCity = String.valueOf(location.getCity());
        } else {
            currentCity = "--";
        }
        cityText.setText(currentCity);
        if (currentCity.equals("--")) {
            locCityLayout.setVisibility(View.GONE);
            failLocText.setVisibility(View.VISIBLE);
        } else {
            locCityLayout.setVisibility(View.VISIBLE);
            failLocText.setVisibility(View.GONE);
        }
    }

    /**
     * An empty query shows the full areaList. Otherwise a city is kept when its name contains the
     * query, or when its pinyin initials start with the query as typed, lowercased or uppercased;
     * the query itself is never case-changed. For example, if the initials are "BJ", both "bj" and
     * "BJ" match, while "bJ" does not. The result is sorted and given to the adapter.
     */
    private void filterCities(String filterStr) {
        List<AreaList> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // Uses the areaList reference itself, so the sort below reorders the master list and
            // not a copy.
            filterDateList = areaList;
        } else {
            filterDateList.clear();
            for (AreaList sortModel : areaList) {
                String name = sortModel.getAreaName();
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtil.getPinyinInitials(name).startsWith(filterStr.toString()) || PinyinUtil.getPinyinInitials(name).toLowerCase().startsWith(filterStr.toString()) || PinyinUtil.getPinyinInitials(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.setData(filterDateList);
    }

    /**
     * 数组去除重复
     */
    public static String[] removeDuplicates(String[] a) {
        // Checks each element against the kept list with contains, which keeps first-seen order at
        // quadratic cost; equal strings count as duplicates.
        List lst = new ArrayList<String>();
        for (String c : a) {
            if (!lst.contains(c)) {
                lst.add(c);
            }
        }
        String[] b = (String[]) lst.toArray(new String[lst.size()]);
        return b;
    }


    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds an activity component on top of the app component and has it inject this
        // fragment's members before its presenter is used.
        ActivityComponentImpl.newBuilder()
                .appComponent(appComponent)
                .build()
                .injectCityPickerFragment(this);
    }

    @Override
    protected boolean supportEventBus() {
        // Tells BaseFragment that this fragment takes part in the event bus.
        return true;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            // The presenter gets this view and a context before loadCityList, whose answer comes
            // back through showCityList.
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        rootView = view;
        // The location row is bound here, not in initViews, and stays hidden until initViews
        // chooses between it and the retry text.
        locCityLayout = rootView.findViewById(R.id.loc_city_ll);
        ViewUtils.setClickListener(locCityLayout, this);
        locCityLayout.setVisibility(View.GONE);
        presenter.loadCityList();

    }

    private void runWhenReady(Runnable runnable) {

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.citypicker_fragment, null);
    }

    @Override
    public void onDestroy() {
        // Clears the view and context so the presenter keeps no reference to the destroyed
        // fragment.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the view and context again once the activity exists, as onViewCreated also does.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
    }

    /**
     * 检查定位权限，请求GPS权限
     */
    public void checkLocationAndLocate() {
        // Without a network it posts a toast event and stops. With GPS off it shows a dialog that
        // offers the system location settings. With GPS on it asks for permission and, once
        // permission is granted, starts a location through the application; the result arrives in
        // showLocation.
        if (!TTApplication.isNetworkAvailable()) {
            presenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(R.string.network_disconnect_text, ""));
            return;
        }

        presenter.expectLocation();

        // context is the field inherited from BaseFragment.
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.createSslSocketFactory();
                            EventBusManager.getInstance().post(new ActivityToastEvent(0, "不开启GPS,将无法使用导航定位功能!"));
                        }
                    }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 10);
                        }
                    });
            // The dialog cannot be dismissed with back or an outside tap. show does not wait for
            // the user, so the toast below is posted right away, before any button is pressed.
            builder.setCancelable(false).show();
            presenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(0, "请打开GPS"));
        } else {
            PermissionUtil.requestPermission(getActivity(), new BooleanCallback() {
                @Override
                public void doCallBack(boolean isSuccess) {
                    if (isSuccess) {
                        runWhenReady(new Runnable() {
                            @Override
                            public void run() {
                                DialogManager.showLoadingDialog(getActivity(), R.string.loading);
                            }
                        });
                        // The result of this request is expected back in showLocation, which
                        // closes the loading dialog on failure.
                        TTApplication.getInstance().startLocation(true, false);
                    }
                }
            });
        }
    }


    /**
     * Scans all of areaList without stopping and returns the code of the last matching name, or ""
     * if none matches. For example, two areas with the same name and codes X then Y give Y.
     */
    private String getCityCode(String cityName) {
        String cityCode = "";
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getAreaName().equals(cityName))
                cityCode = areaList.get(i).getAreaCode();

        }
        return cityCode;
    }

    @Override
    public void showCityList(CityListResp cityListResp) {
        // areaList is replaced by letter-tagged copies before initViews, which sorts them and
        // builds the whole list, side bar and history UI from them.
        areaList = cityListResp.getData().getAreaList();
        areaList = buildLetterList(areaList);
        initViews();
    }

    @Override
    public void showLocation(AMapLocation location) {
        if (location != null) {
            // Shows the city from this location and replaces the retry text with the city row.
            currentCity = String.valueOf(location.getCity());
            cityText.setText(currentCity);
            locCityLayout.setVisibility(View.VISIBLE);
            failLocText.setVisibility(View.GONE);
        } else {
            // On a failed fix, row visibility keeps following the last known currentCity; then the
            // loading dialog closes and a failure toast is shown.
            if (currentCity.equals("--")) {
                locCityLayout.setVisibility(View.GONE);
                failLocText.setVisibility(View.VISIBLE);
            } else {
                locCityLayout.setVisibility(View.VISIBLE);
                failLocText.setVisibility(View.GONE);
            }
            //定位失败提示
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onViewClicked(View v) {
        // History rows send the name shown in the row with a code from getCityCode, which is ""
        // when the name is not found. The location row sends the cached city, and the retry text
        // starts a new location attempt.
        switch (v.getId()) {
            case R.id.leftActionView:
                //关闭界面
                getActivity().onBackPressed();
                break;
            case R.id.history_city_1:
                String cityName1 = historyCityText1.getText().toString();
                String cityCode1 = getCityCode(historyCityText1.getText().toString());
                CityListEvent event = new CityListEvent();
                event.setKey(cityCode1);
                event.setCityName(cityName1);
                EventBusManager.getInstance().post(event);
                break;
            case R.id.history_city_2:
                String cityName2 = historyCityText2.getText().toString();
                String cityCode2 = getCityCode(historyCityText2.getText().toString());
                CityListEvent event1 = new CityListEvent();
                event1.setKey(cityCode2);
                event1.setCityName(cityName2);
                EventBusManager.getInstance().post(event1);
                break;
            case R.id.history_city_3:
                String cityName3 = historyCityText3.getText().toString();
                String cityCode3 = getCityCode(historyCityText3.getText().toString());
                CityListEvent event2 = new CityListEvent();
                event2.setKey(cityCode3);
                event2.setCityName(cityName3);
                EventBusManager.getInstance().post(event2);
                break;
            case R.id.loc_city_ll:
                AMapLocation location = TTApplication.getInstance().getLocation();
                if (location != null) {
                    selectedCity = String.valueOf(location.getCity());
                }
                // Ignores the unknown-city text and blank names. A null location keeps the
                // previous selectedCity, so the check applies to that earlier value.
                if (selectedCity.equals("未知城市") || selectedCity.trim().length() == 0) {
                    return;
                }
                // Unlike getCityCode, this lookup stops at the first matching name and falls back
                // to "0" instead of an empty string.
                selectedCityCode = "0";
                for (int i = 0; i < areaList.size(); i++) {
                    if (selectedCity.equals(areaList.get(i).getAreaName())) {
                        selectedCityCode = areaList.get(i).getAreaCode();
                        break;
                    }
                }
                CityListEvent event3 = new CityListEvent();
                event3.setKey(selectedCityCode);
                event3.setCityName(selectedCity);
                EventBusManager.getInstance().post(event3);
                break;
            case R.id.fial_loc_tv:
                checkLocationAndLocate();
                break;
        }
    }


}
