/*
 * Enumerates three invoice kinds. Each one pairs an idx of 0, 1 or 2 with three Android R.string
 * ids: resName and value, which are the same resource in every constant, and a context text. The
 * two paper kinds share the same context text.
 */
package com.talnobex.evcharge.network.response.entity;

import com.talnobex.evcharge.R;

public enum InvoiceTypeData {
    ONE(0,R.string.electronic_general_invoice,R.string.electronic_general_invoice,R.string.quick_releasee_text),
    TWO(1,R.string.paper_general_invoice,R.string.paper_general_invoice,R.string.invoice_postage_text),
    THREE(2,R.string.paper_special_invoice,R.string.paper_special_invoice,R.string.invoice_postage_text);

    /**
     * These fields are not final and have setters. Each constant is one shared instance, so a
     * setter call changes what every user of that constant sees for the rest of the process.
     */
    private int idx;
    private int resName;
    private int value;
    private int context;

    InvoiceTypeData(int idx, int resName,int value,int context) {
        this.idx = idx;
        this.resName = resName;
        this.value = value;
        this.context = context;
    }

    public int getContext() {
        return context;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getValue() {
        return value;
    }

    public void setContext(int context) {
        this.context = context;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
