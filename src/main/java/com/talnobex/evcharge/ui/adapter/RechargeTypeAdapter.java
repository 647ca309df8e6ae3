/*
 * Shows the recharge options as rows with their resource name text, highlighting one row: the row
 * at selectedPosition gets the selected background and blue text, and the rest get the plain white
 * background and black text. setSelectedPosition moves the highlight and redraws the list.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.RechargeType;

import java.util.List;

/**
 * 充值金额 的 列表 适配器
 */
public class RechargeTypeAdapter extends BaseAdapter {

	private static final String TAG = RechargeTypeAdapter.class.getSimpleName();

	private Context context;
	private List<RechargeType> items;
	/**
	 * Starts at 0, so the first row is highlighted before any selection is made; a position
	 * outside the list highlights no row.
	 */
	private int selectedPosition = 0;

	public RechargeTypeAdapter(Context context, List<RechargeType> items) {
		this.context = context;
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
		return 0;
	}

	/**
	 * Shared field reassigned on every getView call, so it refers to the holder of the row most
	 * recently bound.
	 */
	private ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.activity_personalinfo_recharge_item, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.recharge_money_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RechargeType gb = (RechargeType) getItem(position);
		// Both branches set the background and the text color, so a recycled row never keeps a
		// previous row's highlight.
		if (position == selectedPosition) {
			convertView.setBackgroundResource(R.drawable.white_sel_bg);
			holder.textView
					.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue));
		} else {
			convertView.setBackgroundResource(R.drawable.white_bg);
			holder.textView
					.setTextColor(ContextCompat.getColor(context, R.color.textColorBlackC10));
		}
		holder.textView.setText(gb.getResName());

		return convertView;
	}

	public class ViewHolder {
		public TextView textView;
	}
}
