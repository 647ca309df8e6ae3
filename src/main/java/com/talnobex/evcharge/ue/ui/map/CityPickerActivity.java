/*
 * Shows a searchable, letter-indexed list of areas, the device's located city and up to three
 * recent picks, and reports the chosen area by posting a CityListEvent before closing. onCreate
 * hides the list, asks the presenter for the city list and schedules checkGpsAndLocate 500 ms
 * later. The list arrives in showCityList, which stores it in areaList with a letter per entry and
 * calls initCityList to build the side bar, adapter, history rows and search filter. Location
 * results come back through showLocation, which fills the located-city row or switches to the
 * retry text. Each pick that posts an event then finishes the screen after a 200 ms delay.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.citypicker.adapter.SideBar;
import com.talnobex.evcharge.citypicker.utils.PinyinComparator;
import com.talnobex.evcharge.database.entity.CityHistory;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.CityListPresenter;
import com.talnobex.evcharge.mvp.view.LocationView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.ActivityToastEvent;
import com.talnobex.evcharge.network.event.CityListEvent;
import com.talnobex.evcharge.network.response.CityListResp;
import com.talnobex.evcharge.network.response.entity.AreaList;
import com.talnobex.evcharge.ui.adapter.CityPickerAdapter;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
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

public class CityPickerActivity extends BaseIIActivity<CityListPresenter> implements LocationView {
    private RecyclerView recyclerView;
    private ClearEditText filterEdit;
    private TextView dialogText;
    private LinearLayout locateLayout;
    private TTToolbar toolbar;
    private LinearLayoutManager layoutManager;
    private CityPickerAdapter adapter;
    private PinyinComparator pinyinComparator;
    /**
     * Entries with letters filled in by buildAreaLetters. It is null until showCityList runs.
     * initCityList sorts it in place, and an empty search hands this same list to the adapter.
     */
    private List<AreaList> areaList;
    private TextView locateFailText;
    private TextView locationText;
    private RelativeLayout listLayout;
    private LinearLayout historyLayout;
    private LinearLayout historyLayout1;
    private LinearLayout historyLayout2;
    private LinearLayout historyLayout3;
    private TextView historyCityText1;
    private TextView historyCityText2;
    private TextView historyCityText3;

    /**
     * The city name read from the application's location on a located-row click. It starts empty,
     * so a click before any location has arrived hits the empty check in onClickEffective and
     * returns.
     */
    private String locatedCityText = "";
    /**
     * The area code sent with locatedCityText. It is reset to "0" on each located-row click and
     * replaced only if areaList holds an entry with exactly that name.
     */
    private String locatedCityCode = "";

    /**
     * The text of the last tapped history row, sent as the event's city name.
     */
    private String cityName;

    private SideBar sideBar;

    /**
     * onCreate calls this after setContentView, so findViewById can find the toolbar;
     * setSupportBack wires back navigation to this activity.
     */
    private void initToolbar() {
        toolbar = findViewById (R.id.toolbar);
        toolbar.setTitle ("选择城市");
        toolbar.setSupportBack (this);
    }

    /**
     * This must run only after areaList is set, as showCityList does, because it sorts areaList
     * and builds the side bar and adapter from it. History rows are shown for as many recent
     * entries as exist; for example, two saved entries reveal the header and rows 1 and 2 while
     * row 3 stays hidden. A count above three matches no case, so the section stays hidden.
     */
    private void initCityList() {
        historyCityText1 = viewHelper.getView(R.id.history_city_text_1);
        historyCityText2 = viewHelper.getView(R.id.history_city_text_2);
        historyCityText3 = viewHelper.getView(R.id.history_city_text_3);

        historyLayout1 = viewHelper.getView(R.id.history_city_1);
        historyLayout2 = viewHelper.getView(R.id.history_city_2);
        historyLayout3 = viewHelper.getView(R.id.history_city_3);
        ViewUtils.setOnClick(historyLayout1, this);
        ViewUtils.setOnClick(historyLayout2, this);
        ViewUtils.setOnClick(historyLayout3, this);
        // Every row is hidden first, so the switch below only has to reveal rows for the current
        // count.
        historyLayout.setVisibility(View.GONE);
        historyLayout1.setVisibility(View.GONE);
        historyLayout2.setVisibility(View.GONE);
        historyLayout3.setVisibility(View.GONE);
        CityHistory cityHistory = new CityHistory();
        List<CityHistory> cityHistoryList = new CityHistoryDao().getRecentHistory();
        switch (cityHistoryList.size()) {
            case 0:
                historyLayout.setVisibility(View.GONE);
                break;
            case 1:
                historyLayout.setVisibility(View.VISIBLE);
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                historyLayout1.setVisibility(View.VISIBLE);
                break;
            case 2:
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                historyCityText2.setText(cityHistoryList.get(1).getKey());
                historyLayout.setVisibility(View.VISIBLE);
                historyLayout1.setVisibility(View.VISIBLE);
                historyLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                historyCityText2.setText(cityHistoryList.get(1).getKey());
                historyCityText3.setText(cityHistoryList.get(2).getKey());
                historyLayout.setVisibility(View.VISIBLE);
                historyLayout1.setVisibility(View.VISIBLE);
                historyLayout2.setVisibility(View.VISIBLE);
                historyLayout3.setVisibility(View.VISIBLE);
                break;
        }

        recyclerView = viewHelper.getView(R.id.recyclerView);
        pinyinComparator = new PinyinComparator();
        sideBar = viewHelper.getView(R.id.sideBar);
        dialogText = viewHelper.getView(R.id.dialog);
        sideBar.setTextView(dialogText);
        //设置右侧触摸监听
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

        // Sorting before collecting letters puts equal letters next to each other, and
        // removeDuplicates keeps the first of each, so the side bar follows list order; for
        // example, [B, B, C] becomes [B, C].
        Collections.sort(areaList, pinyinComparator);
        String[] zimu = new String[areaList.size()];
        for (int i = 0; i < zimu.length; i++) {
            zimu[i] = areaList.get(i).getLetters();
        }
        sideBar.setZimu(removeDuplicates(zimu));
        // Makes the side bar redraw with the new letter set.
        sideBar.postInvalidate();

        // The layout manager is kept in a field because the side bar listener scrolls through it.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityPickerAdapter(mContext, areaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CityPickerAdapter.OnCityClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                //保存历史记录
                CityHistory cityHistory = new CityHistory();
                CityHistoryDao cityHistoryDao = new CityHistoryDao();
                cityHistory.setKey(adapter.getItem(position).getAreaName());
                List<CityHistory> cityHistoryList = cityHistoryDao.getRecentHistory();
                // The save happens before refreshHistoryCities, so the refresh reads a history
                // that already includes this pick.
                cityHistoryDao.saveHistory(cityHistory);

                CityListEvent cityListEvent = new CityListEvent();
                cityListEvent.setCityName(adapter.getItem(position).getAreaName());
                cityListEvent.setKey(adapter.getItem(position).getAreaCode());
                EventBusManager.getInstance ().post (cityListEvent);

                refreshHistoryCities();
                // finish is posted on the main thread 200 ms later instead of being called at
                // once.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        });
        filterEdit.addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterCities (s.toString ());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * An entry is kept when its name contains filterStr, or when its pinyin initials start with
     * filterStr as returned, lowercased or uppercased. For example, typing "bj" matches a name
     * whose initials are "BJ" through the lowercase form. Empty input sends areaList itself to the
     * adapter.
     */
    private void filterCities(String filterStr) {
        List<AreaList> filterDateAreaList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateAreaList = areaList;
        } else {
            filterDateAreaList.clear();
            for (AreaList areaList : areaList) {

                String name = areaList.getAreaName();//数据源的name名
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtil.getPinyinInitials(name).startsWith(filterStr.toString())
                        || PinyinUtil.getPinyinInitials(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtil.getPinyinInitials(name).toUpperCase().startsWith(filterStr.toString())
                ) {    //名字或拼音首字母中出现搜索的字符则保留
                    filterDateAreaList.add(areaList);
                }
            }
        }
        // The result is sorted with the same comparator as the full list, so filtered rows keep
        // the side bar's order.
        Collections.sort(filterDateAreaList, pinyinComparator);
        adapter.setData(filterDateAreaList);
    }

    /**
     * This mirrors the history part of initCityList but never hides rows. It only reveals rows and
     * rewrites their texts for the current count, so rows shown earlier stay visible.
     */
    private void refreshHistoryCities() {
        List<CityHistory> cityHistoryList = new CityHistoryDao().getRecentHistory();
        switch (cityHistoryList.size()) {
            case 0:
                historyLayout.setVisibility(View.GONE);
                break;
            case 1:
                historyLayout1.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.VISIBLE);
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                break;
            case 2:
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                historyCityText2.setText(cityHistoryList.get(1).getKey());
                historyLayout.setVisibility(View.VISIBLE);
                historyLayout1.setVisibility(View.VISIBLE);
                historyLayout2.setVisibility(View.VISIBLE);
                break;
            case 3:
                historyCityText1.setText(cityHistoryList.get(0).getKey());
                historyCityText2.setText(cityHistoryList.get(1).getKey());
                historyCityText3.setText(cityHistoryList.get(2).getKey());
                historyLayout.setVisibility(View.VISIBLE);
                historyLayout1.setVisibility(View.VISIBLE);
                historyLayout2.setVisibility(View.VISIBLE);
                historyLayout3.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * This scans areaList for an exact name match and returns "" when nothing matches. Because the
     * loop does not stop early, the last match wins when names repeat.
     */
    private String findAreaCode(String areaName) {
        String code = "";
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getAreaName().equals(areaName)) {
                code = areaList.get(i).getAreaCode();
            }
        }
        return code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkGpsAndLocate();
    }

    @Override
    public void onClickEffective(View view) {

        switch (view.getId()) {
            case R.id.leftActionView:
                finish();
                break;
            case R.id.loc_city_ll:
                // The city is read from the application's stored location at click time, not from
                // the text shown in locationText. If that location is null, the previous value is
                // kept.
                AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
                if(aMapLocation!=null){
                    locatedCityText = String.valueOf(aMapLocation.getCity());
                }
                // "未知城市" is the fallback name that showLocation shows for an empty city, so a
                // click on an unknown or blank location does nothing.
                if (locatedCityText.equals("未知城市") ||locatedCityText.trim().length()==0) {
                    return;
                }
                locatedCityCode = "0";
                // The loop stops at the first exact name match and is skipped while the list has
                // not loaded, leaving the code "0".
                for (int i = 0; areaList != null && i < areaList.size(); i++) {
                    if (locatedCityText.equals(areaList.get(i).getAreaName())) {
                        locatedCityCode = areaList.get(i).getAreaCode();
                        break;
                    }
                }
                CityListEvent cityListEvent = new CityListEvent();
                cityListEvent.setKey(locatedCityCode);
                cityListEvent.setCityName(locatedCityText);
                EventBusManager.getInstance().post(cityListEvent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            // showLocation shows this text after a failed location, and tapping it repeats the
            // check.
            case R.id.fial_loc_tv:
                checkGpsAndLocate();
                break;

            case R.id.history_city_1:
                // History rows hold only a name, so the code is looked up in areaList by that
                // name; it is "" if the name is not found.
                cityName = historyCityText1.getText().toString();
                String cityCode = findAreaCode(historyCityText1.getText().toString());
                CityListEvent cityListEventHistory1 = new CityListEvent();
                cityListEventHistory1.setKey(cityCode);
                cityListEventHistory1.setCityName(cityName);
                EventBusManager.getInstance ().post (cityListEventHistory1);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            case R.id.history_city_2:
                cityName = historyCityText2.getText().toString();
                String cityCode2 = findAreaCode(historyCityText2.getText().toString());
                CityListEvent cityListEventHistory2 = new CityListEvent();
                cityListEventHistory2.setKey(cityCode2);
                cityListEventHistory2.setCityName(cityName);
                EventBusManager.getInstance ().post (cityListEventHistory2);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            case R.id.history_city_3:
                cityName = historyCityText3.getText().toString();
                String cityCode3 = findAreaCode(historyCityText3.getText().toString());
                CityListEvent cityListEventHistory3 = new CityListEvent();
                cityListEventHistory3.setKey(cityCode3);
                cityListEventHistory3.setCityName(cityName);
                EventBusManager.getInstance ().post (cityListEventHistory3);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_city_picker);
        // The activity is bound as the presenter's view and context, so the presenter's callbacks
        // reach this activity.
        if(mPresenter != null){
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // The location check runs 500 ms later, after the view setup below, so locationText and
        // locateFailText are assigned before checkGpsAndLocate or a location result touches them.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                checkGpsAndLocate();
            }
        }, 500);//延迟500毫秒启动
        initToolbar();
        locateFailText = viewHelper.getView(R.id.fial_loc_tv);
        ViewUtils.setOnClick(locateFailText,this);
        locateLayout = viewHelper.getView(R.id.loc_city_ll);
        listLayout = viewHelper.getView(R.id.recl_list);
        filterEdit = viewHelper.getView(R.id.filter_edit);
        historyLayout = viewHelper.getView(R.id.history_city);
        // The search box and the list stay hidden until showCityList fills them, while the
        // located-city row shows a locating placeholder.
        filterEdit.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
        locateLayout.setVisibility(View.VISIBLE);
        locateLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        locationText = viewHelper.getView(R.id.city_tv);
        locationText.setText("城市定位中...");
        ViewUtils.setOnClick(locateLayout, this);
        // The response comes back through showCityList.
        mPresenter.loadCityList ();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder ()
                .appComponent (appComponent)
                .build ()
                .inject (this);
    }

    @Override
    public void showCityList(CityListResp resp) {
        areaList = resp.getData().getAreaList();
        areaList = buildAreaLetters(areaList);
        filterEdit.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.VISIBLE);
        initCityList();

    }
    //检查网络和GPS后开始定位
    public void checkGpsAndLocate() {
        String openGPSTips = "不开启GPS,将无法使用导航定位功能!";
        if(!TTApplication.isNetworkAvailable()){
            mPresenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(R.string.network_disconnect_text,""));
            return;
        }else{
            mPresenter.expectLocation();
        }
        boolean mGPSState = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!mGPSState) {
            new androidx.appcompat.app.AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("当前应用需要打开定位功能。请点击'设置'定位服务-打开定位功能。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        mPresenter.createSslSocketFactory();
                        EventBusManager.getInstance().post(new ActivityToastEvent(0,openGPSTips));
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Returning from the settings screen triggers onActivityResult, which
                        // calls this method again.
                        startActivityForResult(gpsIntent, 10);
                        }
                    })
                    .setCancelable(false)
                    .show();

            mPresenter.createSslSocketFactory();
            EventBusManager.getInstance().post(new ActivityToastEvent(0,"请打开GPS"));
        } else {
            PermissionUtil.checkLocationPermission(this, new BooleanCallback() {
                @Override
                public void doCallBack (boolean aBoolean) {
                if (aBoolean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    TTApplication.getInstance().startLocation(true, false);
                } else {
                    locationText.setText("");
                }
                }
            });

        }
    }

    /**
     * Keeps the first occurrence of each string in order; for example, ["A","B","A"] gives
     * ["A","B"]. list.contains makes this quadratic in the array length.
     */
    public static String[] removeDuplicates(String[] arr) {
        List<String> list = new ArrayList<>();
        for (String a : arr) {
            if (!list.contains(a)) {
                list.add(a);
            }
        }
        String[] str = new String[list.size()];
        return list.toArray(str);
    }


    /**
     * 为城市列表生成带拼音首字母的数据
     */
    private List<AreaList> buildAreaLetters(List<AreaList> areaList) {

        // New AreaList objects are built rather than changing the input entries; only the name and
        // code are copied, along with the new letter.
        List<AreaList> areaLettersList = new ArrayList<>();
        for (int index = 0; index < areaList.size(); index++) {
            AreaList item = new AreaList();
            String areaName = areaList.get(index).getAreaName();
            item.setAreaName(areaName);
            item.setAreaCode(areaList.get(index).getAreaCode());
            //汉字转换成拼音
            String pinyin = PinyinUtil.toPinyin(areaList.get(index).getAreaName());
            // The letter is the uppercased first character of the pinyin, or "#" if that is not A
            // to Z; for example, pinyin "beijing" gives "B", and a name whose pinyin starts with a
            // digit gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                item.setLetters(sortString.toUpperCase());
            } else {
                item.setLetters("#");
            }
            areaLettersList.add(item);
        }

        return areaLettersList;
    }
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void showLocation (AMapLocation aMapLocation) {
        if(aMapLocation!=null){
            String cityName = aMapLocation.getCity().length()>0?aMapLocation.getCity():"未知城市";
            locationText.setText(cityName);
            locateLayout.setVisibility(View.VISIBLE);
            locateFailText.setVisibility(View.GONE);
        }else {
            locateLayout.setVisibility(View.GONE);
            locateFailText.setVisibility(View.VISIBLE);
            DialogManager.dismissLoadingDialog();
            ToastHelper.showShortToast(R.string.nav_fail_text);
        }
    }
}
