/*
 * Voltage record with no fields of its own; the full constructor passes all seven values unchanged
 * to BaseEntity.
 */
package com.talnobex.evcharge.database.entity;

/**
 * 电压信息
 *
 */
public class VoltageInfo extends BaseEntity{

    public VoltageInfo() {
    }

    public VoltageInfo(String name, String code, String value, String remark,
                       boolean hot, String chinaName, int index) {
        super(name, code, value, remark, hot, chinaName, index);
    }
}
