/*
 * Sort-condition record with no fields of its own; the full constructor passes all seven values
 * unchanged to BaseEntity.
 */
package com.talnobex.evcharge.database.entity;

/**
 * 排序条件
 *
 */
public class SortCondInfo extends BaseEntity{

    public SortCondInfo() {
    }

    public SortCondInfo(String name, String code, String value, String remark,
                        boolean hot, String chinaName, int index) {
        super(name, code, value, remark, hot, chinaName, index);
    }
}
