/*
 * A mutable bean that holds one menu entry's id, display name, icon name, description, group, view
 * type and the umengActionName string, with a plain getter and setter per field and no checks, so
 * the string fields stay null and the int fields stay 0 until they are set.
 */
package com.talnobex.evcharge.ue.editHome.entity;

/**
 * One entry of the home shortcut menu; icon is a drawable name, group the category it belongs to.
 */
public class MenuItem {
    private int itemId;
    private String name;
    private String icon;
    private String desc;
    private String group;
    private int viewType;
    private String umengActionName;

    public int getItemId() { return itemId; }
    public void setItemId(int itemId) { this.itemId = itemId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public String getUmengActionName() { return umengActionName; }
    public void setUmengActionName(String umengActionName) { this.umengActionName = umengActionName; }
}
