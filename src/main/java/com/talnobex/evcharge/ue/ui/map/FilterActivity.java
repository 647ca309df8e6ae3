/*
 * Builds a filter screen from the shared filter state held by FilterHelper: a single-choice
 * spinner for voltage and toggle grids for charge type, power, use state, open attribute and
 * parking. Choices change those state objects in place, so the OK button posts an empty
 * FilterEvent and closes the screen through showCityEmpty. onCreate calls loadFilterInfo before
 * initView, which reads the state. The toolbar shows a city and a list or map icon taken from
 * intent extras, and tapping any part of it closes the screen. showCity moves a given area into
 * the second city slot of the shared list.
 */
package com.talnobex.evcharge.ue.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.ChargePowerInfo;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.database.entity.CityBean;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.database.entity.OpenAttrInfo;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.UseStateInfo;
import com.talnobex.evcharge.database.entity.VoltageInfo;
import com.talnobex.evcharge.injection.ActivityComponentImpl;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.presenter.CityPresenter;
import com.talnobex.evcharge.mvp.view.CityView;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.event.FilterEvent;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.FilterItemLayout;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

public class FilterActivity extends BaseIIActivity<CityPresenter> implements CityView {

    private final String tag = FilterActivity.class.getSimpleName();

    private TTToolbar toolbar;
    FilterItemLayout cityLayout;

    /**
     * loadFilterInfo must have run first. Each section is a new FilterItemLayout added to
     * content_ll in the order written here.
     */
    private void initView() {
        LinearLayout contentLayout = viewHelper.getView(R.id.content_ll);

        FilterItemLayout voltageLayout = new FilterItemLayout(mContext);
        // The spinner starts at the first voltage entry whose state is true, or at 0 if none is;
        // for example, states [false, true, true] select index 1.
        int selectIndex = 0;
        List<VoltageInfo> voltageInfos = FilterHelper.getFilterInfo().getVoltageInfos();
        int infoSize = voltageInfos.size();
        for (int i = 0; i < infoSize; i++) {
            if(voltageInfos.get(i).isState()){
                selectIndex = i;
                break;
            }
        }

        voltageLayout.setSpinnerItems(R.string.device_voltage_text, FilterHelper.getFilterInfo().getVoltageInfos(),selectIndex,  new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing position p leaves exactly one voltage entry true, the one at p; the
                // list is read again from FilterHelper on each selection.
                int size = FilterHelper.getFilterInfo().getVoltageInfos().size();
                for (int i = 0; i < size; i++) {
                    VoltageInfo voltageInfo = FilterHelper.getFilterInfo().getVoltageInfos().get(i);
                    if(position == i){
                        voltageInfo.setState(true);
                    }else{
                        voltageInfo.setState(false);
                    }
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        contentLayout.addView(voltageLayout);

        FilterItemLayout chargeTypeLayout = new FilterItemLayout(mContext);
        chargeTypeLayout.setGridItems(R.string.device_type_text, FilterHelper.getFilterInfo().getChargeTypes(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap flips only the tapped item, so several items can be on at once, and
                // notifyDataSetChanged redraws them. The cast expects the adapter to hold the type
                // passed to setGridItems; the four grids below follow the same pattern.
                ChargeTypeInfo chargeTypeInfo = (ChargeTypeInfo) chargeTypeLayout.getAdapter().getItem(position);
                chargeTypeInfo.setState(!chargeTypeInfo.isState());
                chargeTypeLayout.getAdapter().notifyDataSetChanged();
            }
        });
        contentLayout.addView(chargeTypeLayout);

        FilterItemLayout powerLayout = new FilterItemLayout(mContext);
        powerLayout.setGridItems(R.string.device_power_text, FilterHelper.getFilterInfo().getChargePowers(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChargePowerInfo powerInfo = (ChargePowerInfo) powerLayout.getAdapter().getItem(position);
                powerInfo.setState(!powerInfo.isState());
                powerLayout.getAdapter().notifyDataSetChanged();
            }
        });
        contentLayout.addView(powerLayout);

        FilterItemLayout stateLayout = new FilterItemLayout(mContext);
        stateLayout.setGridItems(R.string.filter_state_text, FilterHelper.getFilterInfo().getUseStates(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UseStateInfo useStateInfo = (UseStateInfo) stateLayout.getAdapter().getItem(position);
                useStateInfo.setState(!useStateInfo.isState());
                stateLayout.getAdapter().notifyDataSetChanged();
            }
        });
        contentLayout.addView(stateLayout);

        FilterItemLayout attrLayout = new FilterItemLayout(mContext);
        attrLayout.setGridItems(R.string.filter_attr_text, FilterHelper.getFilterInfo().getOpenAttrs(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OpenAttrInfo openAttrInfo = (OpenAttrInfo) attrLayout.getAdapter().getItem(position);
                openAttrInfo.setState(!openAttrInfo.isState());
                attrLayout.getAdapter().notifyDataSetChanged();
            }
        });
        contentLayout.addView(attrLayout);

        FilterItemLayout parkingLayout = new FilterItemLayout(mContext);
        parkingLayout.setGridItems(R.string.stop_fee_tx, FilterHelper.getFilterInfo().getParkingInfos(), new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ParkingInfo openAttrInfo = (ParkingInfo) parkingLayout.getAdapter().getItem(position);
                openAttrInfo.setState(!openAttrInfo.isState());
                parkingLayout.getAdapter().notifyDataSetChanged();
            }
        });
        contentLayout.addView(parkingLayout);

        Button okBtn = viewHelper.getView(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The event has no fields set, because the choices already live in FilterHelper's
                // objects.
                FilterEvent filterEvent = new FilterEvent();
                EventBusManager.getInstance().post(filterEvent);
                showCityEmpty();
            }
        });
    }

    /**
     * Without extras, the position defaults to 2 and the city to empty. An "icon" of 0 picks
     * ic_to_list and any other value picks ic_to_map. An empty city name falls back to the
     * default_city string.
     */
    private void setupToolbar(){
        int currentPosition = 2;
        String currentCityText = "";
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras.containsKey("cityName")) {
                currentCityText = extras.getString("cityName");
            }
            if (extras.containsKey("icon")) {
                currentPosition = extras.getInt("icon");
            }
        }
        toolbar = findViewById(R.id.toolbar);

        ViewUtils.setOnClick(toolbar, this);
        String city = "";
        int drawableRes;
        if(currentCityText.equals("")){
            city = this.getString(R.string.default_city);
        }else{
            city = currentCityText;
        }
        if(currentPosition == 0){
            drawableRes = R.drawable.ic_to_list;
        }else {
            drawableRes = R.drawable.ic_to_map;
        }
        toolbar.setSearchToolbar(city, getString(R.string.search_hide_text), drawableRes, this,
                this, this);
    }

    @Override
    public void showCityEmpty() {
        finish();
    }

    @Override
    public void onClickEffective(View view) {
        // Every listed toolbar part closes the screen.
        switch (view.getId()){
            case R.id.search_layout:
            case R.id.rightActionView:
            case R.id.search_key_txt:
            case R.id.leftActionView:
            case R.id.toolbar:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_filter);
        if(mPresenter != null){
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // Filter state is loaded before initView, which reads it, and before setupToolbar.
        FilterHelper.loadFilterInfo();
        initView();
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        //解除presenter与页面的绑定
        if(mPresenter != null){
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        ActivityComponentImpl.newBuilder ()
                .appComponent (appComponent)
                .build ()
                .injectFilterActivity (this);
    }

    @Override
    public void onItemClickEffective (AdapterView parent, View view, int position, long id) {

    }

    @Override
    protected boolean supportEventBus(){
        return true;
    }

    /**
     * cityInfos needs at least two entries. Slot 0 is cleared. If the area already sits in slot 1,
     * it is selected there. Otherwise the old slot 1 moves to slot 2, appended with id "2" when
     * only two entries exist and overwritten when there are more, and slot 1 takes the new area as
     * selected. For example, [A, X] with new area Y gives [A off, Y on, X off].
     */
    @Override public void showCity(CityBean cityBean) {
        List<CityInfo> cityInfos = FilterHelper.getFilterInfo().getCityInfos();
        CityInfo firstCityInfo = cityInfos.get(0);
        firstCityInfo.setState(false);
        CityInfo secondCityInfo = cityInfos.get(1);
        if(secondCityInfo.getName().equals(cityBean.getAreaName())){
            secondCityInfo.setState(true);
        }else{
            if(cityInfos.size() == 2){
                cityInfos.add(new CityInfo("2", secondCityInfo.getName(), secondCityInfo.getValue(), "", false, "", 0));
            }else{
                CityInfo thirdCityInfo = cityInfos.get(2);
                thirdCityInfo.setValue(secondCityInfo.getValue());
                thirdCityInfo.setName(secondCityInfo.getName());
                thirdCityInfo.setState(false);
            }
            secondCityInfo.setValue(cityBean.getAreaCode());
            secondCityInfo.setName(cityBean.getAreaName());
            secondCityInfo.setState(true);
        }
        // Uses cityLayout only when assigned; initView never assigns it.
        if (cityLayout != null) {
            cityLayout.getAdapter().notifyDataSetChanged();
        }
    }
}
