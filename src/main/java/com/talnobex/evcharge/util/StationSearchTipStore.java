/*
 * Stores station map search tips through Sugar ORM, keeping one row per KEY and listing the newest
 * by id.
 */
package com.talnobex.evcharge.util;

import com.talnobex.evcharge.database.entity.StationMapSearchTips;

import java.util.List;

public class StationSearchTipStore {

    /**
     * 保存搜索提示，已存在时先删除旧记录再保存并返回-1
     */
    public long saveSearchTip(StationMapSearchTips key) {
        List<StationMapSearchTips> oldKeys = com.orm.SugarRecord.find(StationMapSearchTips.class, "KEY=?", key.getKey());
        // Any earlier rows with this key are deleted first; the -1 return tells the caller the tip
        // replaced old rows rather than being new.
        if (oldKeys != null && !oldKeys.isEmpty()) {
            for (StationMapSearchTips oldKey : oldKeys) {
                oldKey.delete();
            }
            key.save();
            return -1;
        } else {
            return key.save();
        }
    }

    public void clearSearchTips() {
        com.orm.SugarRecord.deleteAll(StationMapSearchTips.class);
    }

    public void deleteSearchTip(String deleteKey) {
        // Removes every row whose KEY equals deleteKey; with no match nothing changes.
        com.orm.SugarRecord.deleteAll(StationMapSearchTips.class, "KEY=?", deleteKey);
    }

    public List<StationMapSearchTips> findRecentSearchTips() {
        // The row limit is AppConstants.CHARGE_RECORD_LIMIT, 20, passed as text in Sugar's limit
        // argument.
        return com.orm.SugarRecord.find(StationMapSearchTips.class,
                null,
                null,
                null,
                "id desc",
                String.valueOf(AppConstants.CHARGE_RECORD_LIMIT));
    }
}
