/*
 * Binds each MenuItem to a cell through bindItem, which MenuHeaderRecyclerGridAdapter reuses for
 * its own cells. The add/delete mark depends on whether MenuHelper already holds the item in the
 * home list. Every tap is passed to both optional listeners, leaving it to them to act on edit
 * mode.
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
import com.talnobex.evcharge.ue.ui.home.HomeFragment;

import java.util.List;

/**
 * Grid of menu entries. Type 0 is the home screen grid; any other type is a category of the
 * editor, whose cells carry an add/delete mark while the editor is in edit mode.
 */
public class MenuRecyclerGridAdapter extends RecyclerView.Adapter<MenuRecyclerGridHolder> {

    /**
     * Called on every tap of a cell, before the item click listener, with the position read at tap
     * time.
     */
    public interface OnAddClickListener {
        void onAddClick(View view, MenuItem item, int groupPosition);
    }

    /**
     * Shared with the caller, not copied; changes to it show after the adapter is notified.
     */
    private final List<MenuItem> list;
    private final int type;
    private OnRecyclerItemClickListener<MenuItem> onRecyclerItemClickListener;
    private OnAddClickListener onAddClickListener;

    public MenuRecyclerGridAdapter(List<MenuItem> list, int type) {
        this.list = list;
        this.type = type;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener<MenuItem> listener) {
        this.onRecyclerItemClickListener = listener;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    @Override
    public MenuRecyclerGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuRecyclerGridHolder holder, int position) {
        final MenuItem item = list.get(position);
        // Only type 0 takes the home screen's badge flags.
        bindItem(holder, item, type == 0);
        // When the holder has no mark view, only the name, icon and badges are set.
        if (holder.addIcon != null) {
            // Reads and parses the stored home list once per bound cell.
            boolean prefer = MenuHelper.isPreferHomeItem(item);
            holder.addIcon.setVisibility(type != 0 && EditHomeActivity.isShow ? View.VISIBLE : View.GONE);
            // Tag and drawable both follow membership: "del" for an entry already on the home
            // list, "add" otherwise.
            holder.addIcon.setTag(prefer ? "del" : "add");
            holder.addIcon.setBackgroundResource(prefer ? R.drawable.ic_delect_icon : R.drawable.ic_add_icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Both listeners fire on every tap, the add listener first, whatever the type or
                // edit mode.
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(v, item, index);
                }
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(v, item, index, type);
                }
            }
        });
    }

    /**
     * Name, icon and the two badges: unread messages on "我的消息", a pending charge on "扫码充电".
     */
    static void bindItem(MenuRecyclerGridHolder holder, MenuItem item, boolean home) {
        holder.tv_name.setText(item.getName());
        // Looks the icon name up at runtime as a drawable of this package; 0 means there is no
        // such drawable, and then no image is set.
        int icon = holder.itemView.getResources().getIdentifier(item.getIcon(), "drawable",
                holder.itemView.getContext().getPackageName());
        if (icon != 0) {
            holder.iv_icon.setImageResource(icon);
        }
        // The flags are static fields read at bind time, so a badge changes only when the cell is
        // bound again.
        boolean unread = home ? HomeFragment.hasUnreadFlag : EditHomeActivity.isEditShowMsgTips;
        boolean chargeTips = home ? HomeFragment.dialogVisible : EditHomeActivity.isEditShowChargeTips;
        if (holder.ivFlagUnread != null) {
            // Badges match on the display name, not the item id.
            holder.ivFlagUnread.setVisibility(unread && "我的消息".equals(item.getName()) ? View.VISIBLE : View.GONE);
        }
        if (holder.ivFlagUnread1 != null) {
            holder.ivFlagUnread1.setVisibility(chargeTips && "扫码充电".equals(item.getName()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
