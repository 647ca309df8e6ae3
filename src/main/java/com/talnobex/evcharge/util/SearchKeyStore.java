/*
 * Keeps search keywords in the database through Sugar ORM, storing each keyword once and listing
 * the newest rows first.
 */
package com.talnobex.evcharge.util;

import com.talnobex.evcharge.database.entity.SearchKey;

import java.util.List;

public class SearchKeyStore {

    /**
     * 保存搜索关键字，已存在时先删除旧记录再保存并返回-1
     */
    public long saveSearchKey(SearchKey key) {
        List<SearchKey> oldKeys = com.orm.SugarRecord.find(SearchKey.class, "KEY=?", key.getKey());
        // All earlier rows with the same KEY are removed before saving, so a keyword never appears
        // twice.
        if (oldKeys != null && !oldKeys.isEmpty()) {
            for (SearchKey oldKey : oldKeys) {
                oldKey.delete();
            }
            key.save();
            return -1;
        } else {
            return key.save();
        }
    }

    public void clearSearchKeys() {
        com.orm.SugarRecord.deleteAll(SearchKey.class);
    }

    public List<SearchKey> findRecentSearchKeys(int count, int recentCount) {
        // Orders by id descending and limits the result to recentCount rows; for example, 10
        // returns the ten highest ids.
        return com.orm.SugarRecord.find(SearchKey.class,
                null,
                null,
                null,
                "id desc",
                String.valueOf(recentCount));
    }

}
