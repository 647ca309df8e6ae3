/*
 * Supplies a ListView as the pullable child of PullToRefreshBase. Its edge checks let a pull start
 * only when the list is scrolled fully to its top or bottom. Adapter, click and refresh calls are
 * passed on to the list or to the base.
 */
package com.talnobex.evcharge.ue.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The XML attributes go to the list too, so list styling set in the layout applies to it.
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // the pull-down header row: list positions start at 1, as the screens' item clicks expect
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        View first = listView.getChildAt(0);
        // An empty or not yet laid out list counts as at the top; otherwise the first row must be
        // at position 0 with its top not above the top padding.
        return first == null || (listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // getChildAt returns null when there are no children, so an empty list also counts as at
        // the bottom. getCount includes the header row.
        return last == null || (listView.getLastVisiblePosition() == listView.getCount() - 1
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * These four are aliases of setRefreshing, and finishRefresh is an alias of onRefreshComplete.
     */
    public void autoRefresh() { setRefreshing(); }
    public void startRefresh() { setRefreshing(); }
    public void startRefreshing() { setRefreshing(); }
    public void refresh() { setRefreshing(); }
    public void finishRefresh() { onRefreshComplete(); }
}
