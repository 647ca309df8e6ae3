package com.talnobex.evcharge.ue.editHome.entity;

import java.util.List;

/**
 * One category of the home menu editor: its group key, title, items and the grid type they show in.
 */
public class EditItem {
    private String group;
    private String title;
    private List<MenuItem> menuItemList;
    /**
     * 0 shows as the home grid; any other value is an editor category with add/delete marks.
     */
    private int type;

    public EditItem(String group, String title, List<MenuItem> menuItemList) {
        // Defaults to type 0, the home grid.
        this(group, title, menuItemList, 0);
    }

    public EditItem(String group, String title, List<MenuItem> menuItemList, int type) {
        this.group = group;
        this.title = title;
        this.menuItemList = menuItemList;
        this.type = type;
    }

    public String getGroup() { return group; }
    public String getTitle() { return title; }
    public List<MenuItem> getMenuItemList() { return menuItemList; }
    public int getType() { return type; }
}
