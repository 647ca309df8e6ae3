/*
 * Shows one titled, four-column grid per EditItem. The constructor builds a
 * MenuRecyclerGridAdapter for each item, in list order, and keeps those adapters for the adapter's
 * life. Listeners set here therefore reach every grid, and callers can reach a single grid through
 * getMenAdapter(). Binding a row only attaches the ready-made grid adapter at the same index.
 */
package com.talnobex.evcharge.ue.editHome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.editHome.entity.EditItem;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.editHome.recyclerview.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's categories, one titled grid each.
 */
public class MenuRecyclerListAdapter extends RecyclerView.Adapter<MenuRecyclerListAdapter.ListHolder> {

    /**
     * Columns per category grid.
     */
    static final int SPAN_COUNT = 4;
    private final List<EditItem> list;
    /**
     * Index i holds the grid for list item i; the two lists must stay the same length, since
     * binding looks up the grid by position.
     */
    private final List<MenuRecyclerGridAdapter> menAdapter = new ArrayList<>();

    public MenuRecyclerListAdapter(List<EditItem> list) {
        this.list = list;
        for (EditItem item : list) {
            // Each grid wraps the item's own menu list and type, so edits to that list show in the
            // grid once it is notified.
            menAdapter.add(new MenuRecyclerGridAdapter(item.getMenuItemList(), item.getType()));
        }
    }

    public void setChildItemClickListener(OnRecyclerItemClickListener<MenuItem> listener) {
        // Reaches every grid built in the constructor.
        for (MenuRecyclerGridAdapter adapter : menAdapter) {
            adapter.setOnRecyclerItemClickListener(listener);
        }
    }

    public void setOnAddClickListener(MenuRecyclerGridAdapter.OnAddClickListener listener) {
        for (MenuRecyclerGridAdapter adapter : menAdapter) {
            adapter.setOnAddClickListener(listener);
        }
    }

    public List<MenuRecyclerGridAdapter> getMenAdapter() {
        // Returns the live list, not a copy.
        return menAdapter;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        // A new layout manager is set on every bind, and setAdapter swaps in this row's grid when
        // a holder is reused.
        holder.recycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), SPAN_COUNT));
        holder.recycler.setAdapter(menAdapter.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ListHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView recycler;

        ListHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recycler = itemView.findViewById(R.id.recycler);
        }
    }
}
