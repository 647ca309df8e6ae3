/*
 * Holds the views of one grid cell in a RecyclerView, looking each child up once by id so the
 * adapter can set the name, icon, add marker and both unread flags without searching the layout
 * again.
 */
package com.talnobex.evcharge.ue.editHome.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.evcharge.R;

public class MenuRecyclerGridHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;

    public ImageView iv_icon,ivFlagUnread,ivFlagUnread1;

    public TextView addIcon;
    public RelativeLayout itemGrid;

    public MenuRecyclerGridHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.desc);
        iv_icon = itemView.findViewById(R.id.pic);
        addIcon = itemView.findViewById(R.id.add);
        itemGrid = itemView.findViewById(R.id.item_grid);
        // If the inflated layout lacks one of these ids, findViewById returns null and that field
        // stays null.
        ivFlagUnread = itemView.findViewById(R.id.iv_flag_unread);
        ivFlagUnread1 = itemView.findViewById(R.id.iv_flag_unread1);
    }
}
