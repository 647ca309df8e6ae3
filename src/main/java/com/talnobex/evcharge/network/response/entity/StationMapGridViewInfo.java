/*
 * Keeps the state of one selectable cell: an int background value, a text and a checked flag come
 * from the constructor, and col and value are filled in afterwards by setters. Unlike the other
 * entities here, it is not Serializable and has no key annotations.
 */
package com.talnobex.evcharge.network.response.entity;

public class StationMapGridViewInfo {
    private int backgroundResource;
    private String context;
    private boolean checked;

    private String col;
    private String value;

    /**
     * The constructor leaves col and value null until setCol and setValue are called, so code
     * reading those fields must handle null.
     */
    public StationMapGridViewInfo(int backgroundResource, String context, boolean checked) {
        this.backgroundResource = backgroundResource;
        this.context = context;
        this.checked = checked;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public String getCol() {
        return col;
    }

    public String getContext() {
        return context;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "StationMapGridViewInfo{" +
                "context='" + context + '\'' +
                ", checked=" + checked +
                ", backgroundResource=" + backgroundResource +
                ", col='" + col + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
