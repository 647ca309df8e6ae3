/*
 * Provides list rows for choosing a charging gun. Each row shows the gun's formatted name and a
 * radio button, which is checked only on the row at selectedIndex. Views are reused through a
 * holder kept in the view tag, and the inflation context and items list come from
 * BaseListAdapter2. setSelectedIndex stores the new index and redraws the whole list, so the check
 * moves to the chosen row.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.PileGunInfoItem;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class PileGunAdapter extends BaseListAdapter2<PileGunInfoItem> {

    private final String TAG = PileGunAdapter.class.getSimpleName();
    private Context context6;
    /**
     * Starts at 0, so the first gun is checked until a caller picks another.
     */
    private int selectedIndex = 0;

    public PileGunAdapter(Context context) {
        super(context);
        context6 = context;
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void setItems(ArrayList<PileGunInfoItem> items) {
        super.setItems(items);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    private class PileGunViewHolder {
        View spaceView;
        TextView gunNameTv;
        RadioButton radioButton;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PileGunViewHolder viewHolder;
        // Views are inflated and looked up once, when a row is new. A recycled row gets its cached
        // holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_pile_gun_item, parent, false);
            viewHolder = new PileGunViewHolder();

            viewHolder.gunNameTv = view.findViewById(R.id.pile_gun_name);
            viewHolder.radioButton = view.findViewById(R.id.pile_gun_rb);
            viewHolder.spaceView = view.findViewById(R.id.space_v);
            view.setTag(viewHolder);
        } else {

            viewHolder = (PileGunViewHolder) view.getTag();
        }

        PileGunInfoItem pileGunInfoItem = this.items.get(position);
        // A null entry binds nothing, so the row keeps whatever the recycled view showed before.
        if (pileGunInfoItem != null) {
            // 设置是否显示空白View
            if (position == (items.size() - 1)) {
                viewHolder.spaceView.setVisibility(View.GONE);
            }
            // 设置充电桩数据
            viewHolder.gunNameTv.setText(ViewUtils.formatText(pileGunInfoItem.getGunName()));
            // 设置Radio单选框状态
            if (position == selectedIndex) {
                // Exactly one row is checked when selectedIndex is inside the list. An index
                // outside the list leaves every row unchecked.
                viewHolder.radioButton.setChecked(true);
            } else {
                viewHolder.radioButton.setChecked(false);
            }

        }

        return view;

    }
}
