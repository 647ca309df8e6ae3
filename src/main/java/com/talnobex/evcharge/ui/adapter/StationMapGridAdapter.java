/*
 * Shows station-map options in a grid of cells. One cell can be marked as selected by position,
 * and its look also depends on the item's checked flag. Views are reused through a holder kept in
 * the view tag. A select listener can be stored through setOnSelectListener.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.StationMapGridViewInfo;

import java.util.List;

public class StationMapGridAdapter extends BaseAdapter {

    private List<StationMapGridViewInfo> items;
    private GridViewHolder holder;
    private Context context;

    public StationMapGridAdapter(Context context, List<StationMapGridViewInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Starts at 99, so no cell gets the selected style until setSelectedPosition is called, unless
     * the list has at least 100 items.
     */
    private int selectedPosition = 99;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated and its holder stored as the tag. A recycled cell gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = View.inflate(context, R.layout.activity_station_map_gv_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.refund_feedback_tv);
            holder.container = (LinearLayout)convertView.findViewById(R.id.recharge_item);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

            holder.textView.setText(items.get(position).getContext());
            // Cells other than the selected one get the unselected style, so a recycled view drops
            // the selection it last had.
            if(position == selectedPosition){
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
                holder.container.setBackgroundResource(R.drawable.station_unsel_bg);
                // Inside the selected cell, an unchecked item turns blue on the white selected
                // background, while a checked one keeps the grey style set just above. With the
                // selected position at 2, an unchecked item 2 shows blue and a checked item 2
                // stays grey.
                if(!items.get(position).isChecked()){
                    holder.textView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));
                    holder.container.setBackgroundResource(R.drawable.station_white_sel_bg);
                }
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
                holder.container.setBackgroundResource(R.drawable.station_unsel_bg);
            }

        return convertView;
    }

    public class GridViewHolder {
        public TextView textView;
        public LinearLayout container;
    }

    private OnGridItemSelectListener selectListener;

    /**
     * Only stores the listener. Nothing in getView calls it.
     */
    public void setOnSelectListener(OnGridItemSelectListener l){
        selectListener = l;

    }

    public interface OnGridItemSelectListener {

        void onItemSelected(int position);

    }
}
