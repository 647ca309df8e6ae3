/*
 * Sugar ORM record for one search term: a match type, the term text and when it was last used,
 * each read and written through plain accessors. Persistence calls such as save and find come from
 * SugarRecord.
 */
package com.talnobex.evcharge.database.entity;

import com.orm.SugarRecord;

import java.util.Date;

/**
 * 搜索热词POJO, 表名为SEARCH_KEY, 字段根据属性名映射为大写
 * @see SugarRecord
 *
 */
public class SearchKey extends SugarRecord {

    //匹配类型
    private int type;

    //热词内容
    private String key;

    //最近时间
    private Date lastUseDate;

    public String getKey() {
        return key;
    }

    public Date getLastUseDate() {
        return lastUseDate;
    }

    public int getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastUseDate(Date lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds a debug string of the three fields, with only the key wrapped in quotes.
        return "SearchKey{" +
                "type=" + type +
                ", key='" + key + '\'' +
                ", lastUseDate=" + lastUseDate +
                '}';
    }
}
