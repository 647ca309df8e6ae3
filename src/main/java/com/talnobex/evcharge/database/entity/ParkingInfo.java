/*
 * Parking-type record with no fields of its own; the full constructor passes all seven values
 * unchanged to BaseEntity.
 */
package com.talnobex.evcharge.database.entity;

/**
 * 车位类型
 *
 */
public class ParkingInfo extends BaseEntity{

    public ParkingInfo() {
    }

    public ParkingInfo(String name, String code, String value, String remark,
                       boolean hot, String chinaName, int index) {
        super(name, code, value, remark, hot, chinaName, index);
    }
}
