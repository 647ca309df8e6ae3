/*
 * Keeps the locally stored filter options in step with built-in defaults and server data: charge
 * types, charge speeds, cities, voltages and several fixed lists. loadLocalData fires tagged
 * network requests when a network is available, then syncs the built-in lists into the database
 * right away. The server replies arrive later through the event bus handlers on the main thread,
 * and each handler converts its items to entities before storing them. The constructor registers
 * with the event bus and unregister ends delivery. The context used by the handlers is assigned in
 * loadLocalData.
 */
package com.talnobex.evcharge.util.charge;

import android.content.Context;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.ChargePowerInfo;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.database.entity.CityBean;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.database.entity.IsHeight;
import com.talnobex.evcharge.database.entity.OpenAttrInfo;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.SortCondInfo;
import com.talnobex.evcharge.database.entity.UseStateInfo;
import com.talnobex.evcharge.database.entity.VoltageInfo;
import com.talnobex.evcharge.network.EventBusManager;
import com.talnobex.evcharge.network.response.ChargeTypeResp;
import com.talnobex.evcharge.network.response.ChargeVelocityResp;
import com.talnobex.evcharge.network.response.CityResp;
import com.talnobex.evcharge.network.response.VoltageResp;
import com.talnobex.evcharge.network.response.data.ChargeTypeDataResp;
import com.talnobex.evcharge.network.response.data.ChargeVelocityDataResp;
import com.talnobex.evcharge.network.response.data.CityDataResp;
import com.talnobex.evcharge.network.response.data.VoltageDataResp;
import com.talnobex.evcharge.network.response.entity.ChargeTypeItem;
import com.talnobex.evcharge.network.response.entity.ChargeVelocityItem;
import com.talnobex.evcharge.network.response.entity.CityItem;
import com.talnobex.evcharge.util.FilterHelper;
import com.talnobex.evcharge.util.ViewUtils;
import com.talnobex.evcharge.api.ApiClient;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeDataSyncer {

    /**
     * Assigned in loadLocalData and passed by the handlers to ViewUtils.handleError and getString,
     * so it stays null until loadLocalData has run.
     */
    private Context context;

    /**
     * Tags are this instance's hashCode plus a fixed offset (for example hashCode 1000 gives 1001
     * to 1005). The handlers compare a response's tag against them and ignore replies that belong
     * to other requesters on the shared event bus.
     */
    private int chargeTypeTag = hashCode() + 1;
    private int chargeVelocityTag = hashCode() + 2;
    private int sortCondTag = hashCode() + 3;
    private int cityTag = hashCode() + 4;
    private int voltageTag = hashCode() + 5;

    /**
     * Registration starts in the constructor, so every instance must later call unregister to stop
     * receiving events.
     */
    public ChargeDataSyncer() {
        EventBusManager.getInstance().register(this);
    }

    public void loadLocalData(CompositeDisposable compositeSubscription) {
        // The four requests are only sent when a network is available, while the local syncing
        // below runs in either case.
        if (TTApplication.isNetworkAvailable()) {
            // 加载充电类型
            ApiClient.getInstance().getChargeTypes(compositeSubscription, chargeTypeTag);
            // 获取充电速度
            ApiClient.getInstance().getChargeVelocity(compositeSubscription, chargeVelocityTag);
            ApiClient.getInstance().getCities(compositeSubscription, cityTag);
            ApiClient.getInstance().getVoltage(compositeSubscription, voltageTag);
        }
        context = TTApplication.getInstance().getApplicationContext();
        // 开放属性
        FilterHelper.syncEntities(FilterHelper.getOpenAttrFilters(context), FilterHelper
                .loadAll(OpenAttrInfo.class), false);

        // 智能排序
        FilterHelper.syncEntities(FilterHelper.getSortCondFilters(context), FilterHelper
                .loadAll(SortCondInfo.class), false);

        // 使用状态
        FilterHelper.syncEntities(FilterHelper.getUseStateFilters(context), FilterHelper
                .loadAll(UseStateInfo.class), false);

        // 电压
        FilterHelper.syncEntities(FilterHelper.getVoltageFilters(context), FilterHelper
                .loadAll(VoltageInfo.class), false);

        // 停车
        FilterHelper.syncEntities(FilterHelper.getParkingFilters(context), FilterHelper
                .loadAll(ParkingInfo.class), false);

        // 限高
        FilterHelper.syncEntities(FilterHelper.getHeightFilters(context), FilterHelper
                .loadAll(IsHeight.class), false);

        // Built-in cities are saved only when no CityInfo rows exist yet, so existing rows are
        // never overwritten here.
        List<CityInfo> cityInfos = FilterHelper.loadAll(CityInfo.class);
        if (null == cityInfos || cityInfos.size() == 0) {
            // 城市
            SugarRecord.saveInTx(FilterHelper.getCityFilters(context));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeTypeResp response) {
        // Each handler follows the same order of checks: it ignores a null response, then a tag it
        // did not issue, then any response that ViewUtils.handleError reports as handled.
        if (null == response) {
            return;
        }
        if (response.getTag() != chargeTypeTag) {
            return;
        }
        if (ViewUtils.handleError(context, response)) {
            return;
        }

        ChargeTypeDataResp dataResp = response.getData();
        if (null != dataResp) {

            List<ChargeTypeItem> chargeTypeItems = dataResp.getChargeTypes();
            // A missing or empty list skips the sync, so the stored charge types stay as they
            // were.
            if (chargeTypeItems != null && chargeTypeItems.size() > 0) {
                ArrayList<ChargeTypeInfo> list = new ArrayList<>();
                for (int i = 0, size = chargeTypeItems.size(); i < size; i++) {
                    ChargeTypeItem item = chargeTypeItems.get(i);
                    // The numeric charge type is stored as a string, the flag is set to true, and
                    // the item's maximum duration and one fixed icon are added after construction.
                    ChargeTypeInfo info = new ChargeTypeInfo(item.getId(), item.getDesc(), String
                            .valueOf(item.getChargeType()), "", true, "", 0);
                    info.setMaxChargeTime(item.getMaxDuration());

                    info.setImgRes(R.drawable.ic_add_yichongdian_blue);
                    list.add(info);
                }

                // The server-built list and all stored ChargeTypeInfo rows are handed to
                // FilterHelper.syncEntities together.
                FilterHelper.syncEntities(list, FilterHelper.loadAll(ChargeTypeInfo.class), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChargeVelocityResp response) {
        if (null == response) {
            return;
        }
        if (response.getTag() != chargeVelocityTag) {
            return;
        }
        if (ViewUtils.handleError(context, response)) {
            return;
        }
        ChargeVelocityDataResp dataResp = response.getData();
        if (null != dataResp) {

            List<ChargeVelocityItem> velocitys = dataResp.getChargeVelocitys();

            if (velocitys != null && velocitys.size() > 0) {
                ArrayList<ChargePowerInfo> list = new ArrayList<>();
                for (int i = 0, size = velocitys.size(); i < size; i++) {
                    ChargeVelocityItem item = velocitys.get(i);

                    // The speed value is stored as a string, and the same constructor shape as the
                    // charge types is used.
                    ChargePowerInfo info = new ChargePowerInfo(item.getId(), item
                            .getDesc(), String.valueOf(item.getVelocity()), "", true, "", 0);
                    list.add(info);
                }
                // An empty or missing speed list never reaches this call, so the stored rows are
                // kept.
                FilterHelper.syncEntities(list, FilterHelper.loadAll(ChargePowerInfo.class), false);

            }
        }
    }


    /**
     * This must be called for each instance created, because the constructor registered it.
     */
    public void unregister() {
        EventBusManager.getInstance().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityResp response) {
        if (null == response) {
            return;
        }
        if (response.getTag() != cityTag) {
            return;
        }
        if (ViewUtils.handleError(context, response)) {
            return;
        }
        CityDataResp dataResp = response.getData();
        if (null != dataResp) {
            List<CityItem> cityItems = dataResp.getAreaList();
            // The stored CityBean rows are counted here only to decide whether the server list is
            // larger.
            List<CityBean> localCityInfos = SugarRecord.listAll(CityBean.class);
            // Cities are only saved when the server returns more entries than are stored locally;
            // an equal or smaller list leaves the stored cities untouched, and a longer list
            // replaces the stored ones.
            if (cityItems != null && cityItems.size() > 0 && (localCityInfos == null
                    || localCityInfos.size() < cityItems.size())) {
                ArrayList<CityBean> list = new ArrayList<>();
                for (int i = 0, size = cityItems.size(); i < size; i++) {
                    CityItem item = cityItems.get(i);
                    CityBean info = new CityBean(item.getAreaName(), item.getAreaCode());
                    list.add(info);
                }

                // All stored cities are deleted before the new list is saved, so the table ends up
                // holding exactly the server's entries.
                SugarRecord.deleteAll(CityBean.class);
                SugarRecord.saveInTx(list);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoltageResp response) {
        if (null == response) {
            return;
        }
        if (response.getTag() != voltageTag) {
            return;
        }
        if (ViewUtils.handleError(context, response)) {
            return;
        }
        VoltageDataResp dataResp = response.getData();
        if (null != dataResp) {
            List<String> list = dataResp.getVoltages();
            if (list != null && list.size() > 0) {
                ArrayList<VoltageInfo> voltageInfos = new ArrayList<>();
                // The loop runs size + 1 times so that index 0 can add a leading no-limit entry.
                // For example, ["220", "380"] yields no-limit, then ("0", "220V", "220"), then
                // ("1", "380V", "380").
                for (int i = 0, size = list.size(); i < size + 1; i++) {

                    // 第一项为“不限”
                    if (i == 0) {
                        // The no-limit entry has an empty id and is the only one built with the
                        // flag set to true.
                        voltageInfos.add(new VoltageInfo("", context.getString(R.string
                                .not_limit_text), "", "", true, "", 0));
                    } else {
                        // Server entry i - 1 supplies both the raw value and the display text,
                        // which gets a "V" suffix.
                        String voltage = list.get(i - 1);
                        VoltageInfo info = new VoltageInfo(String.valueOf(i - 1), list.get(i -
                                1) + "V", voltage, "", false, "", 0);
                        voltageInfos.add(info);
                    }

                }
                // The synced list includes the leading no-limit entry, and it meets the stored
                // VoltageInfo rows that loadLocalData filled from the built-in voltage filters.
                FilterHelper.syncEntities(voltageInfos, FilterHelper.loadAll(VoltageInfo.class),
                        false);
            }
        }
    }
}
