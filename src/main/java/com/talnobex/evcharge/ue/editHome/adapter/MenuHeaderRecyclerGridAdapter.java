/*
 * Shows at most maxSlots entries of a list it shares with its owner rather than copying. In edit
 * mode (EditHomeActivity.isShow) a tap goes to the delete listener, otherwise to the item click
 * listener. Drag moves swap entries in that same list and save it straight through MenuHelper.
 */
package com.talnobex.evcharge.ue.editHome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.editHome.EditHomeActivity;
import com.talnobex.evcharge.ue.editHome.MenuHelper;
import com.talnobex.evcharge.ue.editHome.adapter.holder.MenuRecyclerGridHolder;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.editHome.recyclerview.OnRecyclerItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Grid of the preferred home entries at the top of the editor; in edit mode a cell carries a
 * delete mark and the entries can be dragged into a new order.
 */
public class MenuHeaderRecyclerGridAdapter extends RecyclerView.Adapter<MenuRecyclerGridHolder> {

    /**
     * Receives the tapped entry and its adapter position as read at tap time.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View v, MenuItem item, int groupPosition);
    }

    private final List<MenuItem> list;
    /**
     * Upper bound on cells shown; entries past it stay in the list but get no cell.
     */
    private final int maxSlots;
    private OnRecyclerItemClickListener<MenuItem> onChildItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public MenuHeaderRecyclerGridAdapter(List<MenuItem> list, int maxSlots) {
        this.list = list;
        this.maxSlots = maxSlots;
    }

    public void setOnChildItemClickListener(OnRecyclerItemClickListener<MenuItem> listener) {
        this.onChildItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    /**
     * Moves an entry while dragging and saves the new order.
     */
    public void onItemMove(int from, int to) {
        // The swap happens before saving so the stored order matches; notifyItemMoved then shifts
        // the cell on screen.
        Collections.swap(list, from, to);
        MenuHelper.savePreferHomeList(list);
        notifyItemMoved(from, to);
    }

    @Override
    public MenuRecyclerGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_header_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuRecyclerGridHolder holder, int position) {
        final MenuItem item = list.get(position);
        // false selects the editor's badge flags instead of the home screen's.
        MenuRecyclerGridAdapter.bindItem(holder, item, false);
        View delete = holder.itemView.findViewById(R.id.delete);
        delete.setTag("del");
        // isShow is read at bind time, so switching edit mode shows or hides the marks only after
        // the cells are bound again.
        delete.setVisibility(EditHomeActivity.isShow ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time rather than captured at bind, because drags move
                // items after binding; it is -1 (NO_POSITION) if the cell is no longer in the
                // adapter.
                int index = holder.getAdapterPosition();
                // In edit mode the whole cell acts as the delete control. Each listener is
                // optional, and when it is missing the tap does nothing.
                if (EditHomeActivity.isShow) {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(v, item, index);
                    }
                } else if (onChildItemClickListener != null) {
                    onChildItemClickListener.onItemClick(v, item, 0, index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 10 saved entries with maxSlots 7 give 7 cells.
        return list == null ? 0 : Math.min(list.size(), maxSlots);
    }
}
