/*
 * Lists trading records for invoicing from its own records list, not the base class item list, so
 * getCount, getItem and getView all read records. The mode given to the constructor picks the row
 * layout. Mode 0 inflates a layout whose check box mirrors each record's checked flag; any other
 * mode uses an info layout without one. Each row shows the actual amount, start date, minutes, a
 * fixed success status and a name built from station, serial and gun.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.TradingRecord;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.List;

public class InvoiceRecordAdapter extends BaseListAdapter2<TradingRecord> {

    private Context context3;
    /**
     * Kept by reference, so clear also empties the caller's list.
     */
    private List<TradingRecord> records;
    private final String tag = InvoiceRecordAdapter.class.getSimpleName();
    private int mode;
    private Double total;
    private int selectedPosition2 = 0;

    public InvoiceRecordAdapter(Context context, List<TradingRecord> records, int mode) {
        super(context);
        this.context3 = context;
        this.records = records;
        this.mode = mode;
    }

    /**
     * A null list throws here, unlike getCount, which treats it as empty.
     */
    public void clear() {
        records.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (records != null) {
            return records.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (records != null) {
            return records.get(position);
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
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            holder = new ViewHolder();
            // The layout is chosen once per new view; mode is fixed at construction, so every
            // recycled view comes from the same layout.
            if (mode == 0) {
                rowView = LayoutInflater.from(context3).inflate(R.layout.list_invoice_select_item, parent, false);
                // Only the mode 0 layout has a check box; in other modes the holder's check box
                // stays null and is never touched.
                holder.checkBox = (CheckBox) rowView.findViewById(R.id.invoice_type_rb);
            } else {
                rowView = LayoutInflater.from(context3).inflate(R.layout.list_invoice_info_item, parent, false);
            }
            holder.nameText = (TextView) rowView.findViewById(R.id.invoice_name_tv);
            holder.statusText = (TextView) rowView.findViewById(R.id.invoice_status_tv);
            holder.chargeText = (TextView) rowView.findViewById(R.id.invoice_charge_tv1);
            holder.timeText = (TextView) rowView.findViewById(R.id.invoice_charge_time_tv);
            holder.amountText = (TextView) rowView.findViewById(R.id.invoice_amount_text);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // A null record leaves the recycled row's old text in place.
        TradingRecord item = records.get(position);
        if (item != null) {
            holder.amountText.setText(String.valueOf(item.getActualAmount()));
            holder.chargeText.setText(item.getStartDate());
            holder.timeText.setText(item.getMins() + "分钟");
            holder.statusText.setText(R.string.trad_success);
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.viewbgGreenC17));
            // Example: station "A", serial 3 and gun "B" give "A 3-B", after the station name
            // passes through toDisplayText.
            String name = ViewUtils.toDisplayText(item.getStationName()) + " " + item.getSerialInStation() + "-" + item.getGunName();
            holder.nameText.setText(name);
            if (mode == 0) {
                // The check box only shows the stored flag; this adapter adds no listener to
                // change it.
                holder.checkBox.setChecked(records.get(position).isChecked());
            }
        }

        return rowView;
    }

    public void setSelectedPosition2(int position) {
        selectedPosition2 = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView nameText;
        TextView statusText;
        TextView chargeText;
        TextView timeText;
        TextView amountText;
        CheckBox checkBox;

    }
}
