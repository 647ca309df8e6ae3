/*
 * Tracks one selectable entry by its index, a cb flag and a selectNum counter, with no JSON
 * mapping annotations of its own.
 */
package com.talnobex.evcharge.network.response.entity;

import java.io.Serializable;

/**
 * Describe:充电模式
 */

public class OneCardChargeInfo implements Serializable {
    private int index;
    private boolean cb;
    private int selectNum = 0;

    public int getIndex() {
        return index;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public boolean isCb() {
        return cb;
    }

    public void setCb(boolean cb) {
        this.cb = cb;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * selectNum is left out, so two entries that differ only in selectNum print the same.
     */
    @Override
    public String toString() {
        return "OneCardChargeInfo{" +
                "index=" + index +
                ", cb=" + cb +
                '}';
    }
}
