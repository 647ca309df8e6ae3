/*
 * Adapts a list of strings to rows of the refund feedback item layout, one TextView per row,
 * reusing recycled rows through a tagged holder.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnobex.evcharge.R;

import java.util.List;

/**
 * 获取String 的 列表 适配器
 */
public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	private int selectedPosition = 0;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Storing the position and then calling notifyDataSetChanged makes the list rebind all visible
	 * rows.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and never calls getView.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		if (items != null) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	private ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.activity_refund_feedback_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.refund_feedback_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));

		return convertView;
	}

	public class ViewHolder {
		public TextView textView;
	}
}
