/*
 * Pairs an open or closed flag with an int tag; the only constructor sets both, and setters can
 * change them later.
 */
package com.talnobex.evcharge.network.response.entity;

public class WebSocketCon {

    /**
     * The false initializer is always replaced, because the only constructor assigns this field
     * from its argument.
     */
    private  boolean isOpen=false;
    private int tag;

    public WebSocketCon(boolean isOpen, int tag) {
        this.isOpen = isOpen;
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
