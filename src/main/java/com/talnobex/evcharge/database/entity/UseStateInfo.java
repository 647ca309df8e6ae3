/*
 * Use-state record with no fields of its own; the full constructor passes all seven values
 * unchanged to BaseEntity.
 */
package com.talnobex.evcharge.database.entity;

/**
 * 使用状态信息
 *
 */
public class UseStateInfo extends BaseEntity{

    public UseStateInfo() {
    }

    public UseStateInfo(String name, String code, String value, String remark,
                        boolean hot, String chinaName, int index) {
        super(name, code, value, remark, hot, chinaName, index);
    }
}
