/*
 * Fills a grid of filter choices, drawn from any list of BaseEntity items. Each cell's highlight
 * comes from the item's own state flag, and a car icon shows only for CarBrand items that have an
 * image resource. Views are reused through a holder kept in the view tag, and both style branches
 * set every property, so a reused cell never keeps an old look.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.database.entity.BaseEntity;
import com.talnobex.evcharge.database.entity.CarBrand;
import com.talnobex.evcharge.util.DebugLog;

import java.util.List;

public class FilterGridAdapter extends BaseAdapter {

    /**
     * This is a raw list held by reference. setItems clears it and refills it in place, so the
     * list given to the constructor changes too.
     */
    private List items;
    private FilterViewHolder holder;
    private Context context;
    private static final String TAG = FilterGridAdapter.class.getSimpleName();

    public <T extends BaseEntity> FilterGridAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    private int selectedPosition = 0;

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
        // back from the tag, and the shared holder field is reset on every call.
        if (convertView == null) {
            holder = new FilterViewHolder();
            convertView = View.inflate(context, R.layout.filter_grid_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_tv);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        BaseEntity item = (BaseEntity) getItem(position);

        // The selected look depends only on the item's isState flag, not on the position stored by
        // setSelectedPosition.
        if (item.isState()) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));
            convertView.setBackgroundResource(R.drawable.filter_sel_bg);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC10));
            convertView.setBackgroundResource(R.drawable.filter_bg);

        }
        // The icon is always the fixed car drawable, never the item's own image resource. The
        // resource value only decides whether the icon shows.
        boolean isCarBrand = item instanceof CarBrand;
        if (item.getImgRes() > 0 && isCarBrand) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_item_mycar);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.textView.setText(item.getName());

        return convertView;
    }

    public <T extends BaseEntity> void setItems(List<T> list) {

        DebugLog.logError(TAG,"list****"+list.size());

        // Clears the held list and then copies from the argument. If the argument is the same list
        // object, it ends up empty.
        if (items != null) {
            items.clear();
        }
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every cell from the current items and their state flags.
     */
    public void refresh(String s) {
        notifyDataSetChanged();
    }


    public class FilterViewHolder {
        public TextView textView;
        public ImageView imageView;
    }
}
