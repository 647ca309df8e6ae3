/*
 * Stores each menu list as a JSON string in one private SharedPreferences file, keyed by its group
 * name. init() fills the four category lists from the ALL_ITEMS table and clears the home list,
 * and hasEverInit() tells whether that has happened. Every read parses a fresh list, and each
 * home-list edit reads, changes and writes back the whole list, so nothing is cached between
 * calls.
 */
package com.talnobex.evcharge.ue.editHome;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.talnobex.evcharge.ue.editHome.base.ContextUtil;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.util.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the home menu in preferences: every category list and the user's preferred home list.
 */
public class MenuHelper {
    /**
     * Name of the preferences file; each GROUP_ constant doubles as the key under which that
     * group's JSON list is stored.
     */
    private static final String PREFS = "menu_helper";
    /**
     * The home key holds the user's chosen entries; no ALL_ITEMS row carries this group, so init()
     * never fills it.
     */
    public static final String GROUP_HOME = "home";
    public static final String GROUP_FIND_PILE_SERVICE = "find_pile_service";
    public static final String GROUP_MY_CHARGE = "my_charge";
    public static final String GROUP_PAY_BAG_SERVICE = "pay_bag_service";
    public static final String GROUP_INFO = "info";

    // id, name, icon, group
    private static final String[][] ALL_ITEMS = {
            {"1", "扫码充电", "ic_scan", GROUP_FIND_PILE_SERVICE},
            {"2", "站点搜索", "ic_search_station", GROUP_FIND_PILE_SERVICE},
            {"3", "地图找站", "ic_map_station", GROUP_FIND_PILE_SERVICE},
            {"4", "预约充电", "ic_appointment", GROUP_FIND_PILE_SERVICE},
            {"5", "我的收藏", "ic_colection", GROUP_FIND_PILE_SERVICE},
            {"7", "申请建桩", "ic_apply_pile", GROUP_FIND_PILE_SERVICE},
            {"10", "充电订单", "ic_checklist", GROUP_MY_CHARGE},
            {"11", "我的记录", "ic_reser", GROUP_MY_CHARGE},
            {"12", "我的车辆", "ic_my_car", GROUP_MY_CHARGE},
            {"13", "充电设置", "ic_charge_setting", GROUP_MY_CHARGE},
            {"14", "我的卡包", "ic_card_bag", GROUP_PAY_BAG_SERVICE},
            {"15", "发票服务", "ic_invoice", GROUP_PAY_BAG_SERVICE},
            {"16", "实体卡", "ic_entity_card", GROUP_PAY_BAG_SERVICE},
            {"6", "充值中心", "ic_recharge", GROUP_INFO},
            {"17", "我的消息", "ic_message", GROUP_INFO},
            {"18", "大客户", "ic_customer", GROUP_INFO},
            {"19", "实名认证", "ic_auth", GROUP_INFO},
            {"20", "违章查询", "ic_violation", GROUP_INFO},
            {"21", "关于我们", "ic_about", GROUP_INFO},
            {"22", "联系客服", "ic_service", GROUP_INFO},
    };

    /**
     * Opened anew on each call from ContextUtil's context, so that context must be available
     * before any method here runs.
     */
    private static SharedPreferences prefs() {
        return ContextUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static List<MenuItem> getList(String group) {
        // A missing key gives a new empty list; otherwise Gson parses the stored JSON. Either way,
        // changes to the returned list persist only through saveList.
        String json = prefs().getString(group, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return GsonHelper.getGson().fromJson(json, new TypeToken<List<MenuItem>>() {
        }.getType());
    }

    private static void saveList(String group, List<MenuItem> list) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getList already sees the new JSON.
        prefs().edit().putString(group, GsonHelper.getGson().toJson(list)).apply();
    }

    public static boolean hasEverInit() {
        // The find-pile-service key serves as the marker because init() writes it; a home list
        // alone does not count.
        return prefs().contains(GROUP_FIND_PILE_SERVICE);
    }

    /**
     * Writes every category list afresh and empties the preferred home list.
     */
    public static void init() {
        String[] groups = {GROUP_FIND_PILE_SERVICE, GROUP_MY_CHARGE, GROUP_PAY_BAG_SERVICE, GROUP_INFO};
        for (String group : groups) {
            List<MenuItem> list = new ArrayList<>();
            // Rows keep table order within a group, so the info list comes out with ids 6, 17, 18,
            // 19, 20, 21, 22.
            for (String[] row : ALL_ITEMS) {
                if (row[3].equals(group)) {
                    MenuItem item = new MenuItem();
                    // The id column must parse as an int; the action name joins a prefix and the
                    // id, e.g. home_menu_10 for id 10.
                    item.setItemId(Integer.parseInt(row[0]));
                    item.setName(row[1]);
                    item.setIcon(row[2]);
                    item.setDesc("");
                    item.setGroup(group);
                    item.setUmengActionName("home_menu_" + row[0]);
                    list.add(item);
                }
            }
            saveList(group, list);
        }
        // Running init() again therefore also drops every entry the user placed on the home list.
        saveList(GROUP_HOME, new ArrayList<MenuItem>());
    }

    public static List<MenuItem> getPreferHomeList() {
        return getList(GROUP_HOME);
    }

    public static List<MenuItem> getPreferFindPileServiceList() {
        return getList(GROUP_FIND_PILE_SERVICE);
    }

    public static List<MenuItem> getPreferPayBagServiceList() {
        return getList(GROUP_PAY_BAG_SERVICE);
    }

    public static List<MenuItem> getPreferMyChargeList() {
        return getList(GROUP_MY_CHARGE);
    }

    public static List<MenuItem> getPreferInfoList() {
        return getList(GROUP_INFO);
    }

    public static boolean isPreferHomeItem(MenuItem item) {
        // Matches by item id only, and re-reads and parses the stored home list on every call.
        for (MenuItem prefer : getPreferHomeList()) {
            if (prefer.getItemId() == item.getItemId()) {
                return true;
            }
        }
        return false;
    }

    public static void addPreferHomeItem(MenuItem item) {
        // The id check keeps entries added through this method unique; a duplicate add neither
        // changes nor saves anything.
        if (isPreferHomeItem(item)) {
            return;
        }
        List<MenuItem> list = getPreferHomeList();
        list.add(item);
        saveList(GROUP_HOME, list);
    }

    public static void deletePreferHomeItem(MenuItem item) {
        List<MenuItem> list = getPreferHomeList();
        // Walking backwards means a removal shifts only entries already visited. Every entry with
        // the id goes, and the list is saved even when none matched.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getItemId() == item.getItemId()) {
                list.remove(i);
            }
        }
        saveList(GROUP_HOME, list);
    }

    public static void savePreferHomeList(List<MenuItem> list) {
        // Stores the list as given, in its order, with no duplicate check.
        saveList(GROUP_HOME, list);
    }
}
