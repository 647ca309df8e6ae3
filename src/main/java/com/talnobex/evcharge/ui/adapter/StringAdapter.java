/*
 * Displays a list of strings, one TextView row each, on top of BaseListAdapter2, reading the
 * inherited items and context fields.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnobex.evcharge.R;

import java.util.ArrayList;

/**
 * 字符串列表的适配器
 * 
 */
public class StringAdapter extends BaseListAdapter2<String> {

	public StringAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * setData forwards to setItems, which defers to the base class.
	 */
	public void setData(ArrayList<String> items) { setItems(items); }

	@Override
	public void setItems(ArrayList<String> items) {
		super.setItems(items);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_string_item, parent, false);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.activity_context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With no items set, the row is returned still showing whatever text it had before.
		if (this.items != null) {
			holder.textView
					.setText(this.items.get(position));
		}
		return convertView;
	}

	class ViewHolder {
		TextView textView;
	}
}
