/*
 * Provides the shared list state for list adapters: an item list that getCount and getItem read,
 * plus a context and an inflater, made in the constructor, that subclasses use to inflate rows.
 * Both setItems overloads end in notifyDataSetChanged, so the attached view redraws after a swap;
 * the array overload copies into a new list first. The selection, style, list view and JSON fields
 * are only stored here for subclasses to read.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseListAdapter2<T> extends BaseAdapter {

    protected ArrayList<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    protected ListView listView;
    protected int selectedPosition = -1;
    protected int style = 0;
    protected JSONObject json = null;

    public BaseListAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another notify
     * call; a null list makes the adapter report zero rows.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public ListView getListView() {
        return listView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not follow its item when the list is
        // reordered.
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    /**
     * A null array throws before the list changes, because its length is read first.
     */
    public void setItems(T[] objs) {
        ArrayList<T> items2 = new ArrayList<T>(objs.length);
        for (T obj : objs) {
            items2.add(obj);
        }
        setItems(items2);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * A null argument is ignored, so once a JSON object is set it cannot be cleared through this
     * method.
     */
    public void setJson(JSONObject json) {
        if (null != json) {
            this.json = json;
        }
    }
}
