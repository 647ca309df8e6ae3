/*
 * Shows invoice type entries in a grid, binding each row to an InvoiceTypeData's value and context
 * text. Rows can be disabled by position, which turns off their layout's clickability; other rows
 * keep the clickability their layout was inflated with. The background of every row depends only
 * on whether the states list holds 0, not on the row itself.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.InvoiceTypeData;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTypeAdapter extends BaseAdapter {

    private Context context;
    private List<InvoiceTypeData> types;
    /**
     * Read only by the background check in getView; a null list would throw there.
     */
    private List<Integer> states;
    private int selectedIndex = 0;
    private ViewHolder holder;
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    /**
     * Positions only build up here; duplicates do no harm because getView only checks contains.
     */
    private List<Integer> disabledPositions = new ArrayList<Integer>();

    public InvoiceTypeAdapter(Context context, List<InvoiceTypeData> types, List<Integer> sts) {
        super();
        this.context = context;
        this.types = types;
        this.states = sts;
    }

    /**
     * Same lookup as getItem.
     */
    public Object getType(int position) {
        if (types != null) {
            return types.get(position);
        } else {
            return null;
        }
    }

    /**
     * Marks the row at the given position as not clickable.
     */
    public void disableItem(int position) {
        disabledPositions.add(position);
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int i) {
        selectedIndex = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (types != null) {
            return types.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (types != null) {
            return types.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.activity_invoice_gv_item, null);
            holder.contextText = (TextView) convertView.findViewById(R.id.invoice_gv_item_context);
            holder.valueText = (TextView) convertView.findViewById(R.id.invoice_gv_item_text);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.invoice_gv_item);
            // The layout's inflated clickability is saved once per view, so a recycled view
            // becomes clickable again at a position that is not disabled.
            holder.clickable = holder.layout.isClickable();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvoiceTypeData item = (InvoiceTypeData) getItem(position);
        // Example: with position 2 disabled, row 2 becomes non-clickable and row 3 gets back its
        // saved value.
        holder.layout.setClickable(holder.clickable && !disabledPositions.contains(position));
        // Any 0 in the list gives every row the white background; otherwise every row gets the
        // green one.
        if (states.contains(0)) {
            convertView.setBackgroundResource(R.drawable.white_bg);
        } else {
            convertView.setBackgroundResource(R.drawable.green_bg_up);
        }
        holder.valueText.setText(item.getValue());
        holder.contextText.setText(item.getContext());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    public class ViewHolder {
        private LinearLayout layout;
        private boolean clickable;
        public TextView contextText, valueText;
    }
}
