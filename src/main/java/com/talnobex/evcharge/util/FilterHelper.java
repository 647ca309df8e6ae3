/*
 * Provides static helpers for station filter options and for map marker icons. Each filter
 * category is a list of BaseEntity subclasses stored through SugarRecord. loadFilterInfo copies
 * the stored rows into the shared static filterInfo, syncFilterInfo reconciles the database with a
 * caller's lists through syncEntities, and resetFilterDefaults puts every entry back to its
 * default state. The join and allEnabled helpers turn a list's selection states into query text,
 * and saveFilterInfo keeps four categories as JSON in SharedPreferences. The icon methods map
 * status codes and station fields to drawable ids.
 */
package com.talnobex.evcharge.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.ChargePowerInfo;
import com.talnobex.evcharge.database.entity.ChargeTypeInfo;
import com.talnobex.evcharge.database.entity.CityInfo;
import com.talnobex.evcharge.database.entity.IsHeight;
import com.talnobex.evcharge.database.entity.OpenAttrInfo;
import com.talnobex.evcharge.database.entity.ParkingInfo;
import com.talnobex.evcharge.database.entity.SortCondInfo;
import com.talnobex.evcharge.database.entity.UseStateInfo;
import com.talnobex.evcharge.database.entity.VoltageInfo;
import com.talnobex.evcharge.network.response.entity.FilterInfo;
import com.talnobex.evcharge.network.response.entity.StationItem;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件实体处理类
 */
public class FilterHelper {
    /**
     * Log tag, used only by the two log lines in syncFilterInfo.
     */
    private static final String tag = "x";

    /**
     * Returns the stored rows of the given entity class as SugarRecord.listAll reports them.
     */
    public static <T extends BaseEntity> List<T> loadAll(Class<T> clazz) {
        return SugarRecord.listAll(clazz);
    }

    /**
     * Writes the whole list in one SugarRecord transaction; syncEntities uses it when no rows of
     * that class are stored.
     */
    public static <T extends BaseEntity> void saveAllInTx(List<T> entities) {
        SugarRecord.saveInTx(entities);
    }

    /**
     * Shared instance: loadFilterInfo refills its lists and returns it, getFilterInfo returns it,
     * and getChargeTypeName searches it. The methods that take a FilterInfo parameter named
     * filterInfo work on that argument, not on this field.
     */
    public static FilterInfo filterInfo = new FilterInfo();

    /**
     * 电压
     */
    public static List<VoltageInfo> getVoltageFilters(Context context) {
        // Builds a new list on every call, holding a single entry made from the not-limit string;
        // nothing is kept in the shared field.
        List<VoltageInfo> voltageInfos = new ArrayList<VoltageInfo>();
        voltageInfos.add(new VoltageInfo("", context.getString(R.string.not_limit_text), "", "", true, "", 0));
        return voltageInfos;
    }

    /**
     * 排序条件
     */
    public static List<SortCondInfo> getSortCondFilters(Context context) {
        List<SortCondInfo> sortCondInfos = new ArrayList<SortCondInfo>();
        sortCondInfos.add(new SortCondInfo("1", context.getString(R.string.sort_dis_text), "1", "", true, "", 0));
        sortCondInfos.add(new SortCondInfo("3", context.getString(R.string.sort_power_text), "3", "", false, "", 0));
        return sortCondInfos;
    }

    /**
     * 使用状态
     */
    public static List<UseStateInfo> getUseStateFilters(Context context) {
        List<UseStateInfo> useStates = new ArrayList<UseStateInfo>();
        useStates.add(new UseStateInfo("1", context.getString(R.string.filter_use_text), "1", "", true, "", 0));
        useStates.add(new UseStateInfo("2", context.getString(R.string.filter_unuse_text), "0", "", false, "", 0));
        return useStates;
    }

    /**
     * 开放属性
     */
    public static List<OpenAttrInfo> getOpenAttrFilters(Context context) {
        List<OpenAttrInfo> openAttrInfos = new ArrayList<OpenAttrInfo>();
        openAttrInfos.add(new OpenAttrInfo("1", context.getString(R.string.filter_public_text), "1", "", true, "", 0));
        openAttrInfos.add(new OpenAttrInfo("2", context.getString(R.string.filter_private_text), "0", "", true, "", 0));
        openAttrInfos.add(new OpenAttrInfo("3", context.getString(R.string.public_text1), "2", "", true, "", 0));
        return openAttrInfos;
    }

    /**
     * 城市筛选
     */
    public static List<CityInfo> getCityFilters(Context context) {
        List<CityInfo> cityInfos = new ArrayList<CityInfo>();
        cityInfos.add(new CityInfo("0", context.getString(R.string.default_all_city), "", "", false, "", 0));
        cityInfos.add(new CityInfo("1", context.getString(R.string.default_city), "440400", "", true, "", 0));
        return cityInfos;
    }

    /**
     * 停车费
     */
    public static List<ParkingInfo> getParkingFilters(Context context) {
        List<ParkingInfo> cityInfos = new ArrayList<ParkingInfo>();
        cityInfos.add(new ParkingInfo("1", context.getString(R.string.filter_parking_text2), "1", "", true, "", 0));
        cityInfos.add(new ParkingInfo("2", context.getString(R.string.filter_parking_text1), "0", "", true, "", 0));
        cityInfos.add(new ParkingInfo("3", context.getString(R.string.filter_parking_text3), "2", "", true, "", 0));
        cityInfos.add(new ParkingInfo("4", context.getString(R.string.filter_parking_text4), "3", "", true, "", 0));
        cityInfos.add(new ParkingInfo("5", context.getString(R.string.filter_parking_text5), "4", "", true, "", 0));
        return cityInfos;
    }

    /**
     * 限高
     */
    public static List<IsHeight> getHeightFilters(Context context) {
        List<IsHeight> cityInfos = new ArrayList<IsHeight>();
        cityInfos.add(new IsHeight("1", context.getString(R.string.filter_height_text1), "0", "", true, "", 0));
        cityInfos.add(new IsHeight("2", context.getString(R.string.filter_height_text2), "1", "", true, "", 0));
        return cityInfos;
    }

    /**
     * 如果实体都被选中则返回空,否则返回选中实体的拼接值
     */
    public static <T extends BaseEntity> String joinIfAllEnabled(ArrayList<T> entities) {
        // Joins the values of entries whose state is true with commas, and notes whether any entry
        // is false. States true, false, true with values a, b, c give "a,c". A null or empty list
        // gives "".
        String str = "";
        if (entities != null && entities.size() > 0) {
            boolean isAll = true;
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                BaseEntity entity = entities.get(i);
                if (entity.isState()) {
                    // Adds a comma only when text already precedes, so unselected leading entries
                    // leave no leading comma.
                    if (i != 0 && !str.equals("")) {
                        str += ",";
                    }
                    str += entity.getValue();
                }else{
                    isAll = false;
                }
            }
            // When every entry is selected, the joined text is dropped and "" is returned, the
            // same result as for an empty list.
            if (isAll) {
                str = "";
            }
        }
        return str;
    }

    /**
     * 拼接实体字段
     */
    public static <T extends BaseEntity> String joinEnabledValues(ArrayList<T> entities) {
        // Same join as joinIfAllEnabled without the all-selected rule, so states true, true with
        // values a, b give "a,b" rather than "".
        String str = "";
        if (entities != null && entities.size() > 0) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                BaseEntity entity = entities.get(i);
                if (entity.isState()) {
                    if (i != 0 && !str.equals("")) {
                        str += ",";
                    }
                    str += entity.getValue();
                }
            }

        }
        return str;
    }

    /**
     * 实体是否被全选择
     */
    public static <T extends BaseEntity> boolean allEnabled(ArrayList<T> entities) {
        // Starts true, so a null or empty list counts as fully selected.
        boolean isAll = true;
        if (entities != null && entities.size() > 0) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                BaseEntity entity = entities.get(i);
                // Stops at the first entry whose state is false.
                if (!entity.isState()) {
                    isAll = false;
                    break;
                }
                isAll = true;
            }
        }
        return isAll;
    }

    /**
     * 获取筛选项的名字
     */
    public static String getChargeTypeName(String value) {
        // Scans the shared filterInfo's charge types in order and returns the name of the first
        // entry whose value equals the argument. No match, including a null argument, gives "".
        for (ChargeTypeInfo chargeTypeInfo : filterInfo.getChargeTypes()) {
            if (chargeTypeInfo.getValue().equals(value)) {
                return chargeTypeInfo.getName();
            }
        }
        return "";
    }

    /**
     * For each of the nine categories, the shared list is replaced only when the database returns
     * at least one row. With no stored rows the list keeps its current contents, such as entries
     * from an earlier load. Returns the shared instance itself.
     */
    public static FilterInfo loadFilterInfo() {
        List<ChargePowerInfo> chargePowerInfos = FilterHelper.loadAll(ChargePowerInfo.class);
        if (chargePowerInfos != null && chargePowerInfos.size() > 0) {
            // Clears before adding, so the stored rows replace the old entries instead of being
            // appended to them.
            filterInfo.getChargePowers().clear();
            filterInfo.getChargePowers().addAll(chargePowerInfos);
        }

        List<ChargeTypeInfo> chargeTypeInfos = FilterHelper.loadAll(ChargeTypeInfo.class);
        if (chargeTypeInfos != null && chargeTypeInfos.size() > 0) {
            filterInfo.getChargeTypes().clear();
            filterInfo.getChargeTypes().addAll(chargeTypeInfos);
        }

        List<VoltageInfo> voltageInfos = FilterHelper.loadAll(VoltageInfo.class);
        if (voltageInfos != null && voltageInfos.size() > 0) {
            filterInfo.getVoltageInfos().clear();
            filterInfo.getVoltageInfos().addAll(voltageInfos);
        }

        List<SortCondInfo> sortCondInfos = FilterHelper.loadAll(SortCondInfo.class);
        if (sortCondInfos != null && sortCondInfos.size() > 0) {
            filterInfo.getSortConds().clear();
            filterInfo.getSortConds().addAll(sortCondInfos);
        }
        List<UseStateInfo> useStateInfos = FilterHelper.loadAll(UseStateInfo.class);
        if (useStateInfos != null && useStateInfos.size() > 0) {
            filterInfo.getUseStates().clear();
            filterInfo.getUseStates().addAll(useStateInfos);
        }
        List<OpenAttrInfo> openAttrInfos = FilterHelper.loadAll(OpenAttrInfo.class);
        if (openAttrInfos != null && openAttrInfos.size() > 0) {
            filterInfo.getOpenAttrs().clear();
            filterInfo.getOpenAttrs().addAll(openAttrInfos);
        }
        List<CityInfo> cityInfos = FilterHelper.loadAll(CityInfo.class);
        if (cityInfos != null && cityInfos.size() > 0) {
            filterInfo.getCityInfos().clear();
            filterInfo.getCityInfos().addAll(cityInfos);
        }
        List<ParkingInfo> parkingInfos = FilterHelper.loadAll(ParkingInfo.class);
        if (parkingInfos != null && parkingInfos.size() > 0) {
            filterInfo.getParkingInfos().clear();
            filterInfo.getParkingInfos().addAll(parkingInfos);
        }
        List<IsHeight> isHeights = FilterHelper.loadAll(IsHeight.class);
        if (isHeights != null && isHeights.size() > 0) {
            filterInfo.getIsHeights().clear();
            filterInfo.getIsHeights().addAll(isHeights);
        }
        return filterInfo;
    }

    /**
     * 保存筛选条件
     */
    public static void saveFilterInfo(Context context, FilterInfo filterInfo) {
        // Writes only the power, type, state and attr categories, each as a Gson JSON array under
        // that key in the private "filterInfo" preferences file. commit writes synchronously on
        // the calling thread, and its boolean result is ignored.
        SharedPreferences.Editor editor = context.getSharedPreferences("filterInfo", Context.MODE_PRIVATE).edit();
        editor.putString("power", GsonHelper.getGson().toJson(filterInfo.getChargePowers()));
        editor.putString("type", GsonHelper.getGson().toJson(filterInfo.getChargeTypes()));
        editor.putString("state", GsonHelper.getGson().toJson(filterInfo.getUseStates()));
        editor.putString("attr", GsonHelper.getGson().toJson(filterInfo.getOpenAttrs()));
        editor.commit();
    }

    /**
     * 同步筛选条件
     */
    public static void syncFilterInfo(FilterInfo filterInfo) {
        // Reconciles each category against a fresh load of its stored rows, with updateState true,
        // so the argument's selection states are written to the database as well.
        syncEntities(filterInfo.getChargePowers(), loadAll(ChargePowerInfo.class), true);
        syncEntities(filterInfo.getChargeTypes(), loadAll(ChargeTypeInfo.class), true);
        syncEntities(filterInfo.getUseStates(), loadAll(UseStateInfo.class), true);
        syncEntities(filterInfo.getOpenAttrs(), loadAll(OpenAttrInfo.class), true);
        syncEntities(filterInfo.getSortConds(), loadAll(SortCondInfo.class), true);
        syncEntities(filterInfo.getVoltageInfos(), loadAll(VoltageInfo.class), true);
        syncEntities(filterInfo.getCityInfos(), loadAll(CityInfo.class), true);
        syncEntities(filterInfo.getIsHeights(), loadAll(IsHeight.class), true);
        syncEntities(filterInfo.getParkingInfos(), loadAll(ParkingInfo.class), true);
        // Logs the argument's city entries, then a new load of the stored city rows taken after
        // the sync, so the two can be compared.
        DebugLog.logInfo(tag, "1*******" + GsonHelper.getGson().toJson(filterInfo.getCityInfos()));
        DebugLog.logInfo(tag, "2*******" + GsonHelper.getGson().toJson(loadAll(CityInfo.class)));

    }

    /**
     * Removes every key from the preferences file that saveFilterInfo writes; database rows are
     * not touched.
     */
    public static void clearFilterInfo(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("filterInfo", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static FilterInfo getFilterInfo() {
        return filterInfo;
    }

    /**
     * 重置筛选条件
     */
    public static void resetFilterDefaults(FilterInfo filterInfo) {
        // restoreDefaults saves every entry, so the reset is stored for all nine categories of the
        // argument.
        restoreDefaults(filterInfo.getChargePowers());
        restoreDefaults(filterInfo.getChargeTypes());
        restoreDefaults(filterInfo.getUseStates());
        restoreDefaults(filterInfo.getOpenAttrs());
        restoreDefaults(filterInfo.getSortConds());
        restoreDefaults(filterInfo.getVoltageInfos());
        restoreDefaults(filterInfo.getCityInfos());
        restoreDefaults(filterInfo.getParkingInfos());
        restoreDefaults(filterInfo.getIsHeights());
    }

    /**
     * 同步筛选条件实体
     */
    public static <T extends BaseEntity> void syncEntities(List<T> clientEntities, List<T> dbEntities, boolean updateState) {
        // Matches by tag. When rows are stored, three passes run: delete rows whose tag the client
        // list lacks, update rows whose fields differ, then insert client entries that have no
        // stored row. dbEntities is changed in place to mirror the result.
        if (dbEntities != null && dbEntities.size() > 0) {
            int dbCount = dbEntities.size();
            for (int i = 0; i < dbCount; i++) {
                BaseEntity dbEntity = dbEntities.get(i);
                boolean clientHas = false;
                for (BaseEntity clientEntity : clientEntities) {
                    if (clientEntity.getTag().equals(dbEntity.getTag())) {
                        clientHas = true;
                        break;
                    }
                }
                // Removing from the list shifts later rows left, so dbCount and i both step back
                // to check the row now in slot i. With tags A, B, C against client A, C, B is
                // deleted at i 1, and C is then tested at i 1.
                if (!clientHas) {
                    // delete removes the database row, and remove keeps the in-memory list in step
                    // so the later passes do not see it.
                    dbEntity.delete();
                    dbEntities.remove(dbEntity);
                    dbCount--;
                    i--;
                }
            }
            int index = 0;
            for (T clientEntity : clientEntities) {
                boolean dbHas = false;
                for (T dbEntity : dbEntities) {
                    if (clientEntity.getTag().equals(dbEntity.getTag())) {
                        // Equal in every compared field means no write happens for this row.
                        if (clientEntity.getName().equals(dbEntity.getName()) && clientEntity.getValue().equals(dbEntity.getValue()) && clientEntity.getImgUrl().equals(dbEntity.getImgUrl()) && clientEntity.getAlias().equals(dbEntity.getAlias()) && clientEntity.getImgRes() == dbEntity.getImgRes() && clientEntity.isState() == dbEntity.isState() && clientEntity.getMaxChargeTime() == dbEntity.getMaxChargeTime()) {
                        } else {
                            // With updateState false, the stored selection survives while the
                            // other fields follow the client.
                            if (updateState) {
                                dbEntity.setState(clientEntity.isState());
                            }
                            dbEntity.setAlias(clientEntity.getAlias());
                            dbEntity.setImgUrl(clientEntity.getImgUrl());
                            dbEntity.setName(clientEntity.getName());
                            dbEntity.setValue(clientEntity.getValue());
                            dbEntity.setMaxChargeTime(clientEntity.getMaxChargeTime());
                            // A client imgRes of zero or less leaves the stored imgRes unchanged.
                            if (clientEntity.getImgRes() > 0) {
                                dbEntity.setImgRes(clientEntity.getImgRes());
                            }
                            // Each changed row is saved on its own, not in one transaction.
                            dbEntity.save();
                        }
                        dbHas = true;
                        // Only the first stored row with a matching tag is compared and updated.
                        break;
                    }
                }
                // Saves the client entity itself as the new row and appends it to dbEntities.
                // index follows the loop position, so get(index) is clientEntity.
                if (!dbHas) {
                    clientEntities.get(index).save();
                    dbEntities.add(clientEntities.get(index));
                }
                index++;
            }
        } else {
            // With no stored rows, saves all client entries in one transaction and refills
            // dbEntities from them.
            saveAllInTx(clientEntities);
            if (dbEntities != null) {
                dbEntities.clear();
            }
            dbEntities.addAll(clientEntities);
        }
    }


    public static <T extends BaseEntity> void restoreDefaults(List<T> entities) {
        for (T entity : entities) {
            // Puts each state back to the value from isDefState and saves each entity in its own
            // write.
            entity.setState(entity.isDefState());
            entity.save();
        }
    }

    /**
     * Status codes 1 to 4 each pick a fixed icon family from pileStatus alone. Any other status
     * goes to getStationMarkerIcon, which receives the same pileStatus as its status argument and
     * also reads stationItem.
     */
    public static int getMarkerIcon(int status, int pileStatus, StationItem stationItem, String isCollection) {
        int markerIcon;
        switch (status) {
            case 1:
                markerIcon = getNationalIcon(pileStatus);
                break;
            case 2:
                markerIcon = getTeldIcon(pileStatus);
                break;
            case 3:
                markerIcon = getXinIcon(pileStatus);
                break;
            case 4:
                markerIcon = getOtherIcon(pileStatus);
                break;
            default:
                markerIcon = getStationMarkerIcon(pileStatus, stationItem, isCollection);
        }
        return markerIcon;
    }

    public static int getStatusIcon(int currentStatus, String isCollection) {
        int currentIcon;
        // Only the exact string "true" chooses the activity variants; any other value, such as
        // "TRUE", uses the plain set. In both sets, 3 and 4 share the red icon, and any code
        // outside 1 to 4 gets the plain blue icon.
        if (isCollection.equals("true")) {
            switch (currentStatus) {
                case 1:
                    currentIcon = R.drawable.ic_add_yichongdian_activity_green;
                    break;
                case 2:
                    currentIcon = R.drawable.ic_add_yichongdian_activity_blue1;
                    break;
                case 3:
                    currentIcon = R.drawable.ic_add_yichongdian_activity_red;
                    break;
                case 4:
                    currentIcon = R.drawable.ic_add_yichongdian_activity_red;
                    break;
                default:
                    currentIcon = R.drawable.ic_add_yichongdian_blue;
            }
        } else {
            switch (currentStatus) {
                case 1:
                    currentIcon = R.drawable.ic_add_yichongdian_green;
                    break;
                case 2:
                    currentIcon = R.drawable.ic_add_yichongdian_blue1;
                    break;
                case 3:
                    currentIcon = R.drawable.ic_add_yichongdian_red;
                    break;
                case 4:
                    currentIcon = R.drawable.ic_add_yichongdian_red;
                    break;
                default:
                    currentIcon = R.drawable.ic_add_yichongdian_blue;
            }
        }
        return currentIcon;
    }

    /**
     * 正常站点
     */
    public static int getStationMarkerIcon(int status, StationItem stationItem, String isCollection) {
        // Checks run in order. A status argument of 99 gives orange and 4 gives gray, before the
        // station's own pile status is read. Then pile status 1 is green, 2 is blue and any other
        // value gray. For example, status 0, pile status 2, parkingFees "0.0" and discount "1"
        // give ic_yichongidan_blue_cp.
        int currentIcon;
        int pileStatus = stationItem.getPileInfoStatus2();
        // parkingFees is compared as text, so only exactly "0.0" selects the _p and _cp variants,
        // while "0" or "0.00" count as other fees. A null parkingFees gets the same icons as a fee
        // that is not "0.0".
        String parkingFees = stationItem.getParkingFees();
        String chargeState = ViewUtils.nullToEmpty(stationItem.getCorDiscount());
        if (status == 99) {
            currentIcon = R.drawable.ic_yichongidan_orange;
        } else if (status == 4) {
            currentIcon = R.drawable.ic_yichongidan_gray;
        } else if (pileStatus == 1) {
            if (parkingFees != null) {
                if (parkingFees.equals("0.0")) {
                    // "1" selects the _c variants; a null chargeState counts as any other value.
                    if (chargeState.equals("1")) {
                        currentIcon = R.drawable.ic_yichongidan_green_cp;
                    } else {
                        currentIcon = R.drawable.ic_yichongidan_green_p;
                    }
                } else {
                    if (chargeState.equals("1")) {
                        currentIcon = R.drawable.ic_yichongidan_green_c;
                    } else {
                        currentIcon = R.drawable.ic_yichongidan_green;
                    }
                }
            } else {
                if (chargeState.equals("1")) {
                    currentIcon = R.drawable.ic_yichongidan_green_c;
                } else {
                    currentIcon = R.drawable.ic_yichongidan_green;
                }
            }
        } else if (pileStatus == 2) {
            if (parkingFees != null) {
                if (parkingFees.equals("0.0")) {
                    if (chargeState.equals("1")) {
                        currentIcon = R.drawable.ic_yichongidan_blue_cp;
                    } else {
                        currentIcon = R.drawable.ic_yichongidan_blue_p;
                    }
                } else {
                    if (chargeState.equals("1")) {
                        currentIcon = R.drawable.ic_yichongidan_blue_c;
                    } else {
                        currentIcon = R.drawable.ic_yichongidan_blue;
                    }
                }
            } else {
                if (chargeState.equals("1")) {
                    currentIcon = R.drawable.ic_yichongidan_blue_c;
                } else {
                    currentIcon = R.drawable.ic_yichongidan_blue;
                }
            }
        } else {
            currentIcon = R.drawable.ic_yichongidan_gray;
        }
        return currentIcon;
    }

    /**
     * 国家电网
     */
    public static int getNationalIcon(int pileStatus) {
        int currentIcon;
        // Pile status 1 gives green, 2 gives blue1, 3 or 4 give red, and any other value,
        // including 0, gives the plain blue.
        if (pileStatus == 1) {
            currentIcon = R.drawable.ic_add_guojia_green;
        } else if (pileStatus == 2) {
            currentIcon = R.drawable.ic_add_guojia_blue1;
        } else if (pileStatus == 3 || pileStatus == 4) {
            currentIcon = R.drawable.ic_add_guojia_red;
        } else {
            currentIcon = R.drawable.ic_add_guojia_blue;
        }
        return currentIcon;
    }

    /**
     * 星星
     */
    public static int getXinIcon(int pileStatus) {
        // Same status mapping as getNationalIcon, applied to this method's own icon family.
        int currentIcon;
        if (pileStatus == 1) {
            currentIcon = R.drawable.ic_add_xin_green;
        } else if (pileStatus == 2) {
            currentIcon = R.drawable.ic_add_xin_blue1;
        } else if (pileStatus == 3 || pileStatus == 4) {
            currentIcon = R.drawable.ic_add_xin_red;
        } else {
            currentIcon = R.drawable.ic_add_xin_blue;
        }
        return currentIcon;
    }

    /**
     * 特来电
     */
    public static int getTeldIcon(int pileStatus) {
        // Same status mapping as getNationalIcon, applied to this method's own icon family.
        int currentIcon;
        if (pileStatus == 1) {
            currentIcon = R.drawable.ic_add_teld_green;
        } else if (pileStatus == 2) {
            currentIcon = R.drawable.ic_add_teld_blue1;
        } else if (pileStatus == 3 || pileStatus == 4) {
            currentIcon = R.drawable.ic_add_teld_red;
        } else {
            currentIcon = R.drawable.ic_add_teld_blue;
        }
        return currentIcon;
    }

    /**
     * 其余站点
     */
    public static int getOtherIcon(int pileStatus) {
        // Same status mapping as getNationalIcon; getMarkerIcon calls it for status 4.
        int currentIcon;
        if (pileStatus == 1) {
            currentIcon = R.drawable.ic_add_other_green;
        } else if (pileStatus == 2) {
            currentIcon = R.drawable.ic_add_other_blue1;
        } else if (pileStatus == 3 || pileStatus == 4) {
            currentIcon = R.drawable.ic_add_other_red;
        } else {
            currentIcon = R.drawable.ic_add_other_blue;
        }
        return currentIcon;
    }
}
