/*
 * Stores city history rows through Sugar ORM, keeps one row per key and reads back the three
 * newest by id.
 */
package com.talnobex.evcharge.util;

import com.talnobex.evcharge.database.entity.CityHistory;
import com.orm.SugarRecord;

import java.util.List;

/**
 * 城市历史数据操作类
 */
public class CityHistoryDao {

    /**
     * 保存历史记录 去重
     */
    public long saveHistory(CityHistory cityHistory) {
        // When the key already exists, every old row is deleted and the new row is saved with a
        // fresh id, so getRecentHistory lists it first; this path returns -1 rather than the new
        // id.
        List<CityHistory> list = SugarRecord.find(CityHistory.class, "KEY=?", cityHistory.getKey());
        if (null != list && list.size() > 0) {
            for (CityHistory history : list) {
                history.delete();
            }
            cityHistory.save();
            return -1L;
        }
        return cityHistory.save();
    }

    /**
     * 删除历史记录
     */
    public void deleteAll() {
        SugarRecord.deleteAll(CityHistory.class);
    }

    /**
     * 根据key删除历史记录
     */
    public void deleteByKey(String key) {
        SugarRecord.deleteAll(CityHistory.class, "KEY=?", key);
    }

    /**
     * 获取最新的三条历史记录
     */
    public List<CityHistory> getRecentHistory() {
        List<CityHistory> list = SugarRecord.find(CityHistory.class, null, null, null, "id desc", "3");
        return list;
    }
}
