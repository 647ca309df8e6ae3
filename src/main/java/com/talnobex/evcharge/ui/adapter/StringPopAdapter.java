/*
 * Shows a list of strings, one text view per row, each passed through ViewUtils.formatItemText
 * before display; the strings come from the base class setItems.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class StringPopAdapter extends BaseListAdapter2<String> {
    private final String tag = StringPopAdapter.class.getSimpleName();
    private ViewHolder holder;
    private Context context2;

    public StringPopAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public void setItems(ArrayList<String> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call, but recycled views drop it and use the one in
        // their tag.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_string_pop_item, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the base list directly; getCount reports zero for a null list, which keeps this
        // line from running then.
        String item = items.get(position);
        holder.nameText.setText(ViewUtils.formatItemText(item));
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
    }
}
