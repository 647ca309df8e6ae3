/*
 * Payment-method record with no fields of its own; the full constructor passes all seven values
 * unchanged to BaseEntity.
 */
package com.talnobex.evcharge.database.entity;

public class PayMethodInfo extends BaseEntity{

    public PayMethodInfo() {
    }

    public PayMethodInfo(String name, String code, String value, String remark,
                         boolean hot, String chinaName, int index) {
        super(name, code, value, remark, hot, chinaName, index);
    }
}
