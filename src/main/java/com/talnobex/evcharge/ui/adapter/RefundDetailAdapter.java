/*
 * Binds refund records to rows showing type, review status, refund time and a formatted amount,
 * reusing recycled rows through a tagged holder. Rows whose check result equals "不通过" show an
 * extra icon and, when tapped, open the failure detail page with that record's check reason; all
 * other rows, including those with no result, hide the icon and drop any click handler.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.entity.RefundDetailList;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.util.StringUtils;
import com.talnobex.evcharge.util.ViewUtils;

import java.util.ArrayList;

public class RefundDetailAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<RefundDetailList> items;

	public RefundDetailAdapter(Context context,
			ArrayList<RefundDetailList> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();

	}

	@Override
	public Object getItem(int position) {
		return items.get(position);

	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids stay stable only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RefundViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the root layout params of the row layout are not
			// applied.
			convertView = View.inflate(context, R.layout.refund_list_item, null);
			holder = new RefundViewHolder();
			holder.typeText = (TextView) convertView
					.findViewById(R.id.refund_type);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.refund_amount);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.refund_time);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.check_status);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.refund_list_img);
			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.refund_list_rl);
			convertView.setTag(holder);
		} else {
			holder = (RefundViewHolder) convertView.getTag();
		}

		// Every text field is reassigned on each bind, so a recycled row shows only the current
		// record.
		holder.typeText.setText(items.get(position).getType());
		holder.statusText
				.setText((items.get(position).getCheckStatus()));

		holder.timeText.setText(items.get(position).getRefundTime());
		holder.amountText.setText(StringUtils.formatPrice(ViewUtils.toPrice((Object) items.get(position).getRefundAmount())));
		// A null check result is handled like any result other than the failure text.
		if(items.get(position).getCheckResult()!=null){
			if (items.get(position).getCheckResult().equals("不通过")) {
				holder.iconView.setVisibility(View.VISIBLE);
				// The listener is set only in this branch and cleared in the others, so a recycled
				// row does not keep a previous row's click handler.
				holder.rowLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// position is captured as final, so a tap reads whatever item sits at that
						// index when the tap happens, not when the row was bound.
						ActivityNavigator.openRefundFailDetail(context, items.get(position).getCheck_reason());
					}
				});
			} else {
				holder.iconView.setVisibility(View.GONE);
				holder.rowLayout.setOnClickListener(null);
			}
		} else{
			holder.iconView.setVisibility(View.GONE);
			holder.rowLayout.setOnClickListener(null);
		}

		return convertView;
	}

	private final class RefundViewHolder {
		public TextView typeText;
		public TextView timeText;
		public TextView amountText;
		public TextView statusText;
		public ImageView iconView;
		public RelativeLayout rowLayout;
	}
}
