/*
 * A SugarRecord entity whose single stored column, key, is read and written through plain
 * accessors.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

/**
 * 城市搜索历史, 表名为CITY_HISTORY, key为城市名
 */
public class CityHistory extends SugarRecord {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
