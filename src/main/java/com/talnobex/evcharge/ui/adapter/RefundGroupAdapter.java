/*
 * Renders each refund application group as its own inflated view holding a child list of that
 * group's refund records, with a header showing the application time. Each getView call inflates a
 * new group view and header, and entries of data.getMap() are looked up by position and cast to
 * ActivityRefundLists.
 */
package com.talnobex.evcharge.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.network.response.data.ActivityRefundListDateResp;
import com.talnobex.evcharge.network.response.entity.ActivityRefundLists;

public class RefundGroupAdapter extends BaseAdapter {
	private Context context;
	private TextView timeView;
	private View headerView;
	private ActivityRefundListDateResp data;
	private ChildListView childListView;

	public RefundGroupAdapter(Context context, ActivityRefundListDateResp data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.getMap().size();
	}

	@Override
	public Object getItem(int position) {
		return data.getMap().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View groupView = View.inflate(context,
				R.layout.activity_refund_list1, null);
		childListView = (ChildListView) groupView
				.findViewById(R.id.lv_tab_item_listview);

		headerView = View.inflate(context, R.layout.refund_list_item_head,
				null);
		timeView = (TextView) headerView.findViewById(R.id.refund_head_time);
		timeView.setText(((ActivityRefundLists) data.getMap().get(position)).getApplicationTime());
		RefundDetailAdapter adapter = new RefundDetailAdapter(context,
				((ActivityRefundLists) data.getMap().get(position)).getRefunDetailList());
		// The header is attached only when an application time exists, and it is added before
		// setAdapter, because ListView on older platforms rejects headers added after an adapter
		// is set.
		if (((ActivityRefundLists) data.getMap().get(position)).getApplicationTime() != null) {
			childListView.addHeaderView(headerView);
		}
		childListView.setAdapter(adapter);

		return groupView;
	}

	private class GroupViewHolder {
		private View header;
		private ChildListView listView;
		private TextView timeText;
	}
}
