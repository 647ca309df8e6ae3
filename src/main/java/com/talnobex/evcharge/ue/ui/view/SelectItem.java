/*
 * Mutable holder for an entry's name, code, rank and flag, with a getter and a setter for each
 * field.
 */
package com.talnobex.evcharge.ue.ui.view;

public class SelectItem {

    private String name;
    private int flag;
    private int code;
    private int rank;

    /**
     * Arguments run name, code, rank, flag, which differs from the field order, so check the order
     * at call sites.
     */
    public SelectItem(String name, int code, int rank, int flag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

}
