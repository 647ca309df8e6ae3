/*
 * Binds one title string resource and one detail string into an invoice row view, using the values
 * stored by setData. setData must supply the context before getView runs, because inflation uses
 * it. The count, item and id methods return fixed values.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnobex.evcharge.R;

public class InvoiceItemAdapter extends BaseAdapter {

    private ViewHolder holder;
    private Context context;
    private int titleResId;
    private String detail;

    public class ViewHolder {
        TextView titleText, detailText;
    }

    /**
     * Every row reads these same values; setData sends no notify, so a redraw needs a separate
     * call.
     */
    public void setData(Context context, int titleResId, String detail) {
        this.context = context;
        this.titleResId = titleResId;
        this.detail = detail;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views reuse the holder in their tag; the holder field keeps only the last one
        // bound.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.invoice_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.invoice_item_text1);
            holder.detailText = (TextView) convertView.findViewById(R.id.invoice_item_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // titleResId is read as a string resource id.
        holder.titleText.setText(titleResId);
        holder.detailText.setText(detail);
        return convertView;
    }

}
