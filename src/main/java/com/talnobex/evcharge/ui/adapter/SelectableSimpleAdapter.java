/*
 * Adds a selected-row marker on top of SimpleAdapter's map-to-view binding. For any layout other
 * than menu_item, the row at selectedPosition shows the arrow icon with dark text, and the other
 * rows hide the arrow but keep its space and use grey text. With the popmenu_pile_power layout, a
 * "power" value of 0 is shown as the "all" string and the tips view is hidden.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;

import java.util.List;
import java.util.Map;

public class SelectableSimpleAdapter extends SimpleAdapter {

    private Context context;
    private int[] textIds;
    /**
     * Defaults to 0, so the first row is styled as selected until a caller changes it.
     */
    private int selectedPosition;
    private int layoutRes;



    public SelectableSimpleAdapter(Context context, List<? extends Map<String, ?>> popMenuModes, int layoutRes, String[] power, int[] textViewIds) {
        super(context, popMenuModes, layoutRes, power, textViewIds);
        this.textIds = textViewIds;
        this.layoutRes = layoutRes;  // 显示菜单的布局
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // SimpleAdapter binds the mapped values first, and the changes below overwrite what it
        // set.
        View view = super.getView(position, convertView, parent);
        if (layoutRes == R.layout.popmenu_pile_power) {  // a power of 0 stands for all
            // The value is turned into a string and parsed. A value that isn't an integer throws
            // NumberFormatException, and a missing "power" key throws NullPointerException.
            int power = (int)(Integer.valueOf(((Map<String,Object>)getItem(position)).get("power").toString()));
            // Only 0 swaps the number for the "all" string. Any other value sets the power text
            // from the map entry.
            if (power == 0) {
                ((TextView)view.findViewById(R.id.power)).setText(R.string.all);
                ((TextView)view.findViewById(R.id.tips)).setVisibility(View.GONE);
            } else {
                ((TextView)view.findViewById(R.id.power)).setText(((Map<String,Object>)getItem(position)).get("power").toString());
            }

        }
        // menu_item rows never get the selection style, so their arrow and colors stay as the
        // layout defines them.
        if (layoutRes != R.layout.menu_item) {
            applySelectionStyle(view, position);
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    private void applySelectionStyle(View view, int position) {

        // The arrow visibility is set once per text id and comes out the same each time, while
        // each mapped TextView gets its own color. For example, with selectedPosition 2, only row
        // 2 shows the arrow.
        for (int id : textIds) {
            if (selectedPosition == position) {
                ((ImageView)view.findViewById(R.id.arrow_iv)).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(id)).setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC10));
            } else {
                ((ImageView)view.findViewById(R.id.arrow_iv)).setVisibility(View.INVISIBLE);
                ((TextView)view.findViewById(id)).setTextColor(ContextCompat.getColor(context, R.color.textColorGreyC15));
            }
        }
    }
}
