/*
 * Wraps an inner category list adapter and, while a header EditItem is set, inserts one extra row
 * at position 0 whose nested grid shows the header's items through a
 * MenuHeaderRecyclerGridAdapter. Positions below the header count go to the header; all others are
 * shifted down by that count and forwarded to the inner adapter. When the header row is bound, an
 * ItemTouchHelper driven by the inner DragDropManager is attached to its grid, and each move it
 * reports reorders the header adapter and sets hasDragChanged. addHeader reads maxSlots and both
 * listeners when it runs, so their setters must be called before it.
 */
package com.talnobex.evcharge.ue.editHome.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.ue.editHome.entity.EditItem;
import com.talnobex.evcharge.ue.editHome.entity.MenuItem;
import com.talnobex.evcharge.ue.editHome.recyclerview.OnRecyclerItemClickListener;

/**
 * Puts the preferred home grid as a header above the category list; the header entries can be
 * dragged while dragging is enabled.
 */
public class MenuRecyclerListHeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner adapter view types must differ from this value, because onCreateViewHolder sends any
     * viewType of 1000 to the header branch.
     */
    private static final int TYPE_HEADER = 1000;
    private final MenuRecyclerListAdapter innerAdapter;
    private EditItem header;
    private MenuHeaderRecyclerGridAdapter headerAdapter;
    /**
     * Defaults to no limit and is read only in addHeader, so a later change reaches the header
     * grid only after addHeader runs again.
     */
    private int maxSlots = Integer.MAX_VALUE;
    private OnRecyclerItemClickListener<MenuItem> onChildItemClickListener;
    private MenuHeaderRecyclerGridAdapter.OnDeleteClickListener onDeleteClickListener;
    private final DragDropManager mDragDropManager = new DragDropManager();
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mDragDropManager);
    /**
     * Set by onMove on the first accepted reorder and never cleared in this class, so it tells
     * whether any header item has been moved since construction.
     */
    private boolean hasDragChanged;

    public MenuRecyclerListHeaderWrapper(MenuRecyclerListAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void setMaxSlots(int maxSlots) {
        this.maxSlots = maxSlots;
    }

    public void setOnChildItemClickListener(OnRecyclerItemClickListener<MenuItem> listener) {
        this.onChildItemClickListener = listener;
    }

    public void setOnDeleteClickListener(MenuHeaderRecyclerGridAdapter.OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void addHeader(EditItem header) {
        this.header = header;
        headerAdapter = new MenuHeaderRecyclerGridAdapter(header.getMenuItemList(), maxSlots);
        // The listeners are copied into the new header adapter now; setter calls made after
        // addHeader do not reach it.
        headerAdapter.setOnChildItemClickListener(onChildItemClickListener);
        headerAdapter.setOnDeleteClickListener(onDeleteClickListener);
    }

    public void removeHeader() {
        // With header null, getHeaderCount returns 0 and every position goes to the inner adapter;
        // nothing is notified here, so the caller must refresh the list.
        header = null;
        headerAdapter = null;
    }

    public void notifyChildDataChanged() {
        // Each nested category grid adapter has to be refreshed as well as this outer list,
        // because notifyDataSetChanged on the outer adapter does not reach the adapters of the
        // grids inside its rows.
        for (MenuRecyclerGridAdapter adapter : innerAdapter.getMenAdapter()) {
            adapter.notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    public void notifyChildDataAdded(MenuItem item) {
        // The item is ignored; any add or remove triggers the same full refresh.
        notifyChildDataChanged();
    }

    public void notifyChildDataRemoved(MenuItem item) {
        notifyChildDataChanged();
    }

    public DragDropManager getmDragDropManager() {
        return mDragDropManager;
    }

    public void releaseDragManager() {
        // Detaching with null removes the touch helper from whichever header grid it was last
        // attached to, so long presses stop starting drags there.
        itemTouchHelper.attachToRecyclerView(null);
    }

    public boolean isHasDragChanged() {
        return hasDragChanged;
    }

    private int getHeaderCount() {
        // There is at most one header row, so the count is either 0 or 1.
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, position 0 is TYPE_HEADER and position 3 asks the inner adapter
        // for its position 2.
        return position < getHeaderCount() ? TYPE_HEADER : innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header row uses the same ListHolder class and item_menu_list layout as the
            // category rows, which lets onBindViewHolder cast every holder to ListHolder.
            return new MenuRecyclerListAdapter.ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list, parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuRecyclerListAdapter.ListHolder listHolder = (MenuRecyclerListAdapter.ListHolder) holder;
        if (position < getHeaderCount()) {
            listHolder.title.setText(header.getTitle());
            // The grid uses MenuRecyclerListAdapter.SPAN_COUNT columns, the same constant used for
            // the category grids; a new layout manager is created on every bind.
            listHolder.recycler.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), MenuRecyclerListAdapter.SPAN_COUNT));
            listHolder.recycler.setAdapter(headerAdapter);
            // ItemTouchHelper detaches from the RecyclerView it was previously attached to, so
            // after a rebind drags work only in the grid that is currently bound.
            itemTouchHelper.attachToRecyclerView(listHolder.recycler);
        } else {
            innerAdapter.onBindViewHolder(listHolder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + innerAdapter.getItemCount();
    }

    /**
     * Drag handling of the header grid; dragging starts on a long press while it is enabled.
     */
    public class DragDropManager extends ItemTouchHelper.Callback {
        /**
         * Enabled by default; after setDragEnabled(false), a long press no longer starts a drag.
         */
        private boolean dragEnabled = true;

        public void setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return dragEnabled;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drags may go in all four directions because the items sit in a grid; the swipe flags
            // are 0, so swiping is turned off.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // After removeHeader there is no header adapter, so the move is refused and the
            // dragged view is not reordered.
            if (headerAdapter == null) {
                return false;
            }
            // Both positions are adapter positions inside the header grid, the dragged item's
            // current slot and the slot it is being dragged over.
            headerAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            hasDragChanged = true;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
