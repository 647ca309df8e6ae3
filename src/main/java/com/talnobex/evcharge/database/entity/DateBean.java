/*
 * Picker item whose fields are set only by the constructor. time is stored as an int narrowed from
 * the long argument, so only values within int range come back unchanged.
 */
package com.talnobex.evcharge.database.entity;

/**
 * 选择器的一项: time为数值, timeStr为显示文本, value为选中时回传的值
 */
public class DateBean {

    private int time;
    private String timeStr;
    private Object value;

    public DateBean(long time, String timeStr, Object value) {
        this.time = (int) time;
        this.timeStr = timeStr;
        this.value = value;
    }

    public int getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public Object getValue() {
        return value;
    }
}
