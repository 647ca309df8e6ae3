/*
 * Generic BaseAdapter over a list of T. Rows are built through `CommonViewHolder.get` and filled
 * by `convert`, which by default delegates to `bindItem`. The data methods replace, append or
 * clear the held list, and the many one-line aliases all route to these. Two flags, "show empty"
 * and "loading", hide every row by making the count 0 without touching the data.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T whose rows are bound through a CommonViewHolder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected int layoutId;
    private boolean showEmpty;
    private boolean loading;

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // A null list is replaced by an empty one, so `data` is never null.
        this.data = data != null ? data : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /** Subclasses override convert or bindItem. */
    public void convert(CommonViewHolder holder, T item, int position) { bindItem(holder, item, position); }

    /**
     * Does nothing by default, so rows stay unbound unless a subclass overrides this or `convert`.
     */
    public void bindItem(CommonViewHolder holder, T item, int position) { }

    public void setData(List<T> list, boolean notify) {
        // Keeps the caller's list itself, not a copy, so later appends and clears also change the
        // caller's list.
        data = list != null ? list : new ArrayList<T>();
        showEmpty = false;
        if (notify) notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is held, which may be one the caller passed earlier. A null list
     * only resets the empty flag.
     */
    public void addData(List<T> list, boolean notify) {
        if (list != null) data.addAll(list);
        showEmpty = false;
        if (notify) notifyDataSetChanged();
    }

    public void clearData(boolean notify) {
        // Leaves the "show empty" and "loading" flags as they are.
        data.clear();
        if (notify) notifyDataSetChanged();
    }

    /** Page 0 refills the list that the adapter holds (a caller may keep editing that list); a later page appends to it. */
    public void setData(List<T> list, int page, boolean notify) {
        if (page == 0) {
            // Without this copy, clearing `data` would also empty `list` when they are the same
            // object. For example, passing the held 3-item list at page 0 copies it, clears, and
            // re-adds 3 items.
            if (list == data) list = new ArrayList<T>(list);
            data.clear();
        }
        addData(list, notify);
    }
    public void setItems(List<T> list, boolean notify) { setData(list, notify); }
    public void updateData(List<T> list, boolean notify) { setData(list, notify); }
    public void addItems(List<T> list, boolean notify) { addData(list, notify); }
    public void addAll(List<T> list, boolean notify) { addData(list, notify); }
    public void appendData(List<T> list, boolean notify) { addData(list, notify); }
    public void appendItems(List<T> list, boolean notify) { addData(list, notify); }
    public void clear(boolean notify) { clearData(notify); }
    public void clearItems(boolean notify) { clearData(notify); }
    public void setEmpty(boolean showEmpty) { setShowEmpty(showEmpty); }
    public void showEmpty(boolean showEmpty) { setShowEmpty(showEmpty); }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        // Notifies on every call, even when the flag is unchanged.
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Either flag hides all rows. With 5 items and loading true, the count is 0.
        return showEmpty || loading ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Reads the list directly and ignores the flags.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is obtained for the row's view type, with this adapter's single layout id.
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId, getItemViewType(position));
        convert(holder, getItem(position), position);
        return holder.getItemView();
    }
}
